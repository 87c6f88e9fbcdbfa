// Stand-in for AndEngine's HUD: a camera scene the camera steps and the engine touches before
// the scene; its children are placed relative to the camera.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {
}
