// Stand-in for AndEngine's Engine. It has no thread of its own: time passes only when onUpdate
// is called, and touches are handled at once by onTouch.
package org.andengine.engine;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
    private final Camera mCamera;
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final List<Runnable> mUpdateThreadRunnables = new ArrayList<>();
    private Scene mScene;

    public Engine(EngineOptions pEngineOptions) {
        mCamera = pEngineOptions.getCamera();
    }

    public Camera getCamera() {
        return mCamera;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public FontManager getFontManager() {
        return mFontManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(Scene pScene) {
        mScene = pScene;
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    /** Queued; runs at the start of the next onUpdate. */
    public void runOnUpdateThread(Runnable pRunnable) {
        synchronized (mUpdateThreadRunnables) {
            mUpdateThreadRunnables.add(pRunnable);
        }
    }

    /**
     * One step of nanoseconds, as seconds (nanoseconds / 1e9): the queued runnables, then the
     * engine's update handlers, the scene (with its child scene) and the camera with its HUD.
     */
    public void onUpdate(long pNanosecondsElapsed) {
        float secondsElapsed = pNanosecondsElapsed / 1_000_000_000f;
        List<Runnable> runnables;
        synchronized (mUpdateThreadRunnables) {
            runnables = new ArrayList<>(mUpdateThreadRunnables);
            mUpdateThreadRunnables.clear();
        }
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) {
            if (mUpdateHandlers.contains(handler)) {
                handler.onUpdate(secondsElapsed);
            }
        }
        if (mScene != null) {
            mScene.onUpdate(secondsElapsed);
        }
        if (mCamera != null) {
            mCamera.onUpdate(secondsElapsed);
        }
    }

    /**
     * The MotionEvent is in camera pixels. It becomes a TouchEvent in scene coordinates (camera
     * corner plus pixel) that goes to the camera's HUD first and, if the HUD does not take it, to
     * the scene.
     */
    @Override
    public boolean onTouch(View pView, MotionEvent pMotionEvent) {
        int index = pMotionEvent.getActionIndex();
        // Pixels are taken as camera units with no scaling. AndEngine's Engine first scales the
        // touch by the surface size against the camera size, and only then offsets it by the
        // camera.
        float x = pMotionEvent.getX(index) + (mCamera == null ? 0 : mCamera.getXMin());
        float y = pMotionEvent.getY(index) + (mCamera == null ? 0 : mCamera.getYMin());
        TouchEvent touchEvent = TouchEvent.obtain(x, y, pMotionEvent.getActionMasked(),
                pMotionEvent.getPointerId(index), pMotionEvent);
        HUD hud = mCamera == null ? null : mCamera.getHUD();
        if (hud != null && hud.onSceneTouchEvent(touchEvent)) {
            return true;
        }
        return mScene != null && mScene.onSceneTouchEvent(touchEvent);
    }
}
