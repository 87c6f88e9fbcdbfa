/*
 * Covers the path into the shop on a fresh install, the waves chosen for level 1 and level 48, the
 * glow map kept or dropped between levels, and the saved level code after finishing level 12 and
 * going on to 13. @Before builds a GameDriver and runs it to the main menu. play sets the level,
 * opens level select and then the shop, and startFromShop waits for loading and taps to begin,
 * asserting that the level really started. Level numbers are 1-based, while LevelTable.levels is
 * indexed from 0.
 */
package com.pelvora.feedingfrenze.scene;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelvora.feedingfrenze.GameDriver;
import com.pelvora.feedingfrenze.MainGame;
import com.pelvora.feedingfrenze.entity.ShopItemSprite;
import com.pelvora.feedingfrenze.entity.LevelButton;
import com.pelvora.feedingfrenze.entity.MissionPanel;
import com.pelvora.feedingfrenze.level.LevelConfig;
import com.pelvora.feedingfrenze.level.LevelTable;
import com.pelvora.feedingfrenze.manager.ResourceManager;
import com.pelvora.feedingfrenze.manager.SceneManager;
import com.pelvora.feedingfrenze.manager.SceneType;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Slips mended earlier: each test takes the path that used to fail. */
@RunWith(RobolectricTestRunner.class)
public class SlipsTest {
    private GameDriver driver;

    @Before
    public void showMenu() {
        driver = new GameDriver();
        // 2.1 seconds carries the driver past the splash to the main menu.
        driver.run(2.1f);
    }

    /** From the level select through the shop into the level, started from the loading screen. */
    private GameScene play(int level) {
        SceneManager.getInstance().showSelect(driver.engine);
        LevelButton.currentLevel = level;
        SceneManager.getInstance().showShop(driver.engine);
        return startFromShop();
    }

    private GameScene startFromShop() {
        SceneManager.getInstance().showGame(driver.engine);
        GameScene game = (GameScene) SceneManager.getInstance().gameScene;
        // At most 100 steps of 0.1 seconds, ending early once loading is ready.
        for (int i = 0; i < 100 && !LoadingScene.ready; i++) {
            driver.run(0.1f);
        }
        driver.tap(400, 240);
        assertTrue(game.started);
        return game;
    }

    @Test
    public void shopOpensOnAFreshInstallWithTwoOfEachItem() {
        // Filling with 9 means the check below passes only if opening the shop rewrote every count
        // to 2.
        Arrays.fill(ShopItemSprite.purchased, 9);
        SceneManager.getInstance().showSelect(driver.engine);
        SceneManager.getInstance().showShop(driver.engine);
        assertEquals(SceneType.SCENE_SHOP, SceneManager.getInstance().getSceneType());
        assertArrayEquals(new int[] { 2, 2, 2, 2 }, ShopItemSprite.purchased);
    }

    @Test
    public void levelOnePlaysTheWavesOfLevelOne() {
        GameScene game = play(1);
        // Level 1 uses the first wave table of index 0, the very same object.
        assertSame(LevelTable.levels[0][0], game.waves);
        driver.run(3.2f);
        // level 1 sends a single fish of slot 2, level 2 would send two
        assertEquals(1, game.aliveCounts[1]);
    }

    @Test
    public void lastLevelStarts() {
        // levels past 12 keep the fish of the level played before them
        new LevelConfig().loadLevel(11, driver.game);
        GameScene game = play(48);
        // Level 48 is index 47.
        assertSame(LevelTable.levels[47][0], game.waves);
        // Running 2 seconds only has to pass without an exception.
        driver.run(2f);
    }

    @Test
    public void levelWithoutASecondMapDropsTheOneBefore() {
        ResourceManager resources = ResourceManager.getInstance();
        // Loading level 1 first gives level 25 a level loaded before it.
        LevelButton.currentLevel = 1; // level 25 keeps the fish of the level loaded before it
        resources.loadLoadingScene();
        LevelButton.currentLevel = 25; // tiles 31, 30, 33, 32: a second map
        resources.loadLoadingScene();
        resources.loadGameScene();
        // Level 25 leaves a glow region loaded, and switching back to level 1 must clear it to
        // null.
        assertNotNull(resources.mapGlowRegion);
        LevelButton.currentLevel = 1; // tile 0: none
        resources.loadLoadingScene();
        resources.loadGameScene();
        assertNull(resources.mapGlowRegion);
    }

    @Test
    public void winningLevelTwelveAndPlayingOnPastItSaveWithoutError() {
        GameScene game = play(12);
        // The saved code is 12 characters long. The first 11 are "0" followed by ten "4"s, and the
        // last is a digit from 0 to 3.
        game.showEndPanel(false);
        String code = MainGame.preferences.getString("Level", null);
        assertEquals(12, code.length());
        assertEquals("04444444444", code.substring(0, 11));
        assertTrue(code.charAt(11) >= '0' && code.charAt(11) <= '3');

        // With tab 1 selected, releasing the scene moves currentLevel from 12 to 13.
        MissionPanel.selectedTab = 1; // the panel's next button
        game.releaseResources();
        assertEquals(13, LevelButton.currentLevel);
        GameScene next = startFromShop();
        next.showEndPanel(false);
        // Ending level 13 keeps the saved code at 12 characters.
        assertEquals(12, MainGame.preferences.getString("Level", null).length());
    }
}
