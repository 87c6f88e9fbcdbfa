/*
 * Abstract base scene that copies the engine, game, vertex buffer manager and camera from the
 * ResourceManager singleton, and leaves setup, loading, type reporting and release to subclasses.
 */
package com.pelvora.feedingfrenze.base;

import com.pelvora.feedingfrenze.MainGame;
import com.pelvora.feedingfrenze.manager.ResourceManager;
import com.pelvora.feedingfrenze.manager.SceneType;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{
    public ResourceManager resources = ResourceManager.getInstance();
    public Engine engine = resources.engine;
    public MainGame game = resources.game;
    public VertexBufferObjectManager vbo = resources.vertexBufferManager;
    protected BoundCamera camera = resources.camera;

    public BaseScene()
    {
        // This class's field initializers have already run here, so initialize() may use them, but
        // a subclass's own field initializers run only after this call returns.
        initialize();
    }
    public abstract void initialize();
    public abstract void loadContent();
    /**
     * 返回当前场景的类型
     */
    public abstract SceneType getSceneType();
    public abstract void releaseResources();

}
