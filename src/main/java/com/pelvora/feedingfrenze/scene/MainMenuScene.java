/*
 * Main menu scene: on initialization it starts the looping menu music, attaches a background
 * sprite at the origin and shows a child menu with play and settings buttons, and once content
 * loads it opens a startup dialog. Clicks are routed by item ID, with play handed to the Android
 * UI thread and settings to the scene manager.
 */
package com.pelvora.feedingfrenze.scene;

import com.pelvora.feedingfrenze.MainGame;
import com.pelvora.feedingfrenze.base.BaseScene;
import com.pelvora.feedingfrenze.manager.SceneManager;
import com.pelvora.feedingfrenze.manager.SceneType;
import com.thirdparty.dialog.StartupDialog;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;

public class MainMenuScene extends BaseScene implements IOnMenuItemClickListener {
    private MenuScene menu;

    /**
     * Compile-time constants, so they can serve as switch case labels in onMenuItemClicked.
     */
    private final int playId = 0;
    private final int settingsId = 1;


    private void buildMenu() {
        menu = new MenuScene(camera);
        menu.setPosition(0,0);
        // Each item scales to 1.2 when selected and back to 1 otherwise.
        IMenuItem play = new ScaleMenuItemDecorator( new SpriteMenuItem(playId, resources.coverStartRegion, vbo),1.2f,1f);
        IMenuItem settings = new ScaleMenuItemDecorator( new SpriteMenuItem(settingsId, resources.coverSettingRegion, vbo),1.2f,1f);

        menu.addMenuItem(play);
        menu.addMenuItem(settings);

        // Positions set after buildAnimations override the layout the menu animator gives the
        // items.
        menu.buildAnimations();

        // Without this the child menu's background would cover the main scene's background sprite.
        menu.setBackgroundEnabled(false);

        // Right-aligned to the camera and vertically centred; for a 100-high item on a 480-high
        // camera, y is 240 - 50 = 190.
        play.setPosition(MainGame.CAMERA_WIDTH - play.getWidth(), MainGame.CAMERA_HEIGHT /2f - play.getHeight()/2);
        // The settings item uses play's width, which keeps the two right edges aligned.
        settings.setPosition(MainGame.CAMERA_WIDTH - play.getWidth(), 0);

        menu.setOnMenuItemClickListener(this);

        //set the main menu scene
        setChildScene(menu);
    }

    @Override
    public void initialize() {
        resources.audioManager.playSoundLooping("menubgm.ogg",true);
        addBackground();
        buildMenu();
    }

    @Override
    public void loadContent() {
        new StartupDialog(game).show();
    }

    @Override
    public SceneType getSceneType() {
        return SceneType.SCENE_MENU;
    }

    @Override
    public void releaseResources() {

    }

    /**
     * Main menu background build
     */
    public void addBackground()
    {
        final Sprite mainMenuBackground = new MenuBackground(this, 0,0 ,resources.coverBg,vbo);
        attachChild(mainMenuBackground);
    }

    @Override
    public boolean onMenuItemClicked(
            MenuScene pMenuScene,
            IMenuItem pMenuItem,
            float pMenuItemLocalX,
            float pMenuItemLocalY) {
        boolean result = true;
        switch (pMenuItem.getID())
        {
            case playId:
                // Posted to the UI thread rather than run inside the menu click callback.
                game.runOnUiThread(new ShowInfoRunnable(this));
                break;
            case settingsId:
                // The second item is the settings button; showSettings opens the settings scene.
                SceneManager.getInstance().showSettings(engine);
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

}
