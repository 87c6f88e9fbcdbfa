package com.pelvora.feedingfrenze.scene;

import com.pelvora.feedingfrenze.base.BaseScene;
import com.pelvora.feedingfrenze.entity.MissionPanel;
import com.pelvora.feedingfrenze.manager.ResourceManager;
import com.pelvora.feedingfrenze.manager.SceneManager;
import com.pelvora.feedingfrenze.manager.SceneType;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class LoadingScene extends BaseScene {

    /**
     * Static so the progress ticker can raise it; touches only act once it is true.
     */
    public static boolean ready = false;
    Sprite marker;
    public MissionPanel missionPanel;
    private Sprite progressBackground;
    TimerHandler timer;
    int progress;
    float barWidth;

    private void buildMissionPanel() {
        missionPanel = new LoadingMissionPanel(this, progressBackground.getX() - 30, 0, resources.loadingSheet.getRegion(0), vbo);
        missionPanel.setScale(0.8f);
        attachChild(missionPanel);
    }

    @Override
    public void initialize() {
        // Clears the ready flag before the bar is rebuilt, so an earlier load cannot let a touch
        // through early.
        System.gc();
        ready = false;
        // The progress background must exist before the mission panel, which is placed 30 units to
        // its left.
        buildProgress();
        buildMissionPanel();
    }

    @Override
    public void loadContent() {
        // Game resources are released before the shop is shown.
        ResourceManager.getInstance().unloadGame();
        SceneManager.getInstance().showShop(engine);
    }

    @Override
    public SceneType getSceneType() {
        return SceneType.SCENE_LOADING;
    }

    @Override
    public void releaseResources() {
        clearEntityModifiers();
        clearUpdateHandlers();
    }

    /**
     * Build the progress status
     */
    public void buildProgress() {
        setBackgroundEnabled(false);

        //progress bar
        progressBackground = new ProgressBackground(this, 100, 400, resources.loadingPattern, vbo);
        progressBackground.setZIndex(3);

        //marker for the knob
        Sprite knob = new ProgressKnob(this, (progressBackground.getX() + progressBackground.getWidth() - 10), progressBackground.getY() + 11, resources.loadingBox, vbo);
        attachChild(knob);

        //progress fill section
        Sprite fill = new ProgressFill(this, (knob.getX() - 20), knob.getY() + 9, resources.loadingBar, vbo);
        fill.setZIndex(1);
        attachChild(fill);
        // Width is captured before the ticker starts widening the fill.
        barWidth = fill.getWidth(); //preserve fill size

        //start timer on the update thread
        game.runOnUpdateThread(new ProgressStarter(this, fill, knob), false);
        attachChild(progressBackground);

        // The marker begins at the knob, 13 units above it; the ticker moves it to the end of the
        // fill.
        marker = new ProgressMarker(this, knob.getX(), knob.getY() - 13, resources.loadingFish, vbo);
        attachChild(marker);
    }

    /**
     * Finish the touch event and move on once the loading is complete
     * @param pSceneTouchEvent  Touch event to consume
     * @return always true
     */
    @Override
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent)
    {
        if (pSceneTouchEvent.isActionDown())
        {
            // Touches before loading finishes are still consumed but do nothing.
            if(ready)
            {
                //clear scene
                ((GameScene) SceneManager.getInstance().gameScene).clearChildScene();

                //reset variables
                ((GameScene) SceneManager.getInstance().gameScene).startGame();

                //detach all children
                clearEntityModifiers();
                clearUpdateHandlers();
                detachChildren();
            }
        }
        // Returns true even when not ready, so touches never pass through this scene.
        return true;
    }
}
