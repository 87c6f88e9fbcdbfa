// Stand-in for AndEngine's BaseGameActivity: onCreate makes the engine from
// onCreateEngineOptions and then runs onCreateResources, onCreateScene (whose scene is set on the
// engine) and onPopulateScene, each once the previous one has called its callback.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
    protected Engine mEngine;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = onCreateEngine(onCreateEngineOptions());
        // The whole setup chain runs inside onCreate in this stub, whereas AndEngine starts it
        // only once its render surface has been created.
        onCreateResources(this::onCreateResourcesFinished);
    }

    public Engine onCreateEngine(EngineOptions pEngineOptions) {
        return new Engine(pEngineOptions);
    }

    private void onCreateResourcesFinished() {
        onCreateScene(this::onCreateSceneFinished);
    }

    private void onCreateSceneFinished(Scene pScene) {
        mEngine.setScene(pScene);
        // The populate callback does nothing in this stub, whereas in AndEngine it marks the game
        // as created and goes on to resume it.
        onPopulateScene(pScene, () -> { });
    }

    public Engine getEngine() {
        return mEngine;
    }

    public TextureManager getTextureManager() {
        return mEngine.getTextureManager();
    }

    public FontManager getFontManager() {
        return mEngine.getFontManager();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }

    public void runOnUpdateThread(Runnable pRunnable) {
        mEngine.runOnUpdateThread(pRunnable);
    }

    public void runOnUpdateThread(Runnable pRunnable, boolean pOnlyWhenEngineRunning) {
        mEngine.runOnUpdateThread(pRunnable);
    }
}
