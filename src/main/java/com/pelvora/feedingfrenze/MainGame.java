package com.pelvora.feedingfrenze;

import android.view.KeyEvent;

import com.pelvora.feedingfrenze.manager.ResourceManager;
import com.pelvora.feedingfrenze.manager.SceneManager;
import com.pelvora.feedingfrenze.resources.PrefsStore;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The game's activity: sets up the engine and its camera, the preferences and the resource
 * manager, shows the splash and then the main menu; the back key goes to the current scene.
 */
public class MainGame extends BaseGameActivity
{
    /**
     * The layout is built for an 800 by 480 landscape camera; the screen, camera and edge fields
     * below all start from these values.
     */
    public static final int CAMERA_WIDTH = 800;
    public static final int CAMERA_HEIGHT = 480;
    public static int screenWidth = CAMERA_WIDTH;
    public static int screenHeight = CAMERA_HEIGHT;
    public static int cameraWidth = CAMERA_WIDTH;
    public static int cameraHeight = CAMERA_HEIGHT;
    /** Where falling items start: the bottom edge of the screen. */
    public static int topY = CAMERA_HEIGHT;
    /** Where the hero swims off to after a win: the right edge of the screen. */
    public static int rightX = CAMERA_WIDTH;

    public static PrefsStore preferences;

    private BoundCamera camera;

    @Override
    public EngineOptions onCreateEngineOptions()
    {
        camera = new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        // Full screen and fixed landscape; RatioResolutionPolicy keeps the 800:480 ratio and
        // leaves bars on screens of another shape.
        return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
                new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)
    {
        // Created first, so anything loaded from here on can read the saved preferences.
        preferences = new PrefsStore(this);
        // Must come before SceneManager is first used, which reads the engine from here.
        ResourceManager.init(mEngine, this, camera, getVertexBufferObjectManager());
        // The engine moves on to onCreateScene only after this call.
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
    {
        // The callback is not finished here, so the splash creation has to report its scene
        // through it.
        SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback)
    {
        // Two seconds of engine time after the splash is populated, the main menu replaces it;
        // this timer does not repeat.
        mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback()
        {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler)
            {
                SceneManager.getInstance().showMainMenu();
            }
        }));
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key is consumed and never reaches the default handling, so it does not close
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            SceneManager.getInstance().getCurrentScene().loadContent();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
