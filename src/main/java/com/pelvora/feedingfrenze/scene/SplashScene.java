/*
 * Splash scene with empty setup, loading and release hooks; getSceneType reports SCENE_SPLASH.
 */
package com.pelvora.feedingfrenze.scene;

import com.pelvora.feedingfrenze.base.BaseScene;
import com.pelvora.feedingfrenze.manager.SceneType;

public class SplashScene extends BaseScene {

    @Override
    public void initialize() {
    }

    @Override
    public void loadContent() {
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public SceneType getSceneType() {
        return SceneType.SCENE_SPLASH;
    }
}
