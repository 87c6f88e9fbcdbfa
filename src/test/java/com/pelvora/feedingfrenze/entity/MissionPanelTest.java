package com.pelvora.feedingfrenze.entity;

import static org.junit.Assert.assertEquals;

import com.pelvora.feedingfrenze.GameDriver;
import com.pelvora.feedingfrenze.MainGame;
import com.pelvora.feedingfrenze.manager.ResourceManager;
import com.pelvora.feedingfrenze.manager.SceneManager;
import com.pelvora.feedingfrenze.scene.GameScene;
import com.pelvora.feedingfrenze.scene.LevelSelectScene;
import com.pelvora.feedingfrenze.scene.LoadingScene;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Scoring of a level's three missions (StageConfigTable row: types at 0..2, slot/goal pairs at
 * 3/4, 5/6, 7/8) and what a result saves.
 */
@RunWith(RobolectricTestRunner.class)
public class MissionPanelTest {
    private GameDriver driver;
    private GameScene game;

    /** Menu, level select, shop, then level 1 started from the loading screen. */
    @Before
    public void startLevelOne() {
        driver = new GameDriver();
        // 2.1 s passes the 2 second splash timer, so the main menu is shown.
        driver.run(2.1f);
        SceneManager.getInstance().showSelect(driver.engine);
        // Set before the game is shown, so the loading screen prepares level 1.
        LevelButton.currentLevel = 1;
        SceneManager.getInstance().showShop(driver.engine);
        startFromShop();
    }

    private void startFromShop() {
        SceneManager.getInstance().showGame(driver.engine);
        game = (GameScene) SceneManager.getInstance().gameScene;
        // Waits at most 100 steps of 0.1 s, which is 10 s of game time, for the loading screen to
        // finish.
        for (int i = 0; i < 100 && !LoadingScene.ready; i++) {
            driver.run(0.1f);
        }
        // A tap at the centre of the 800 by 480 camera starts the level from the loading screen.
        driver.tap(400, 240);
        game.clearUpdateHandlers(); // no waves: the counters below are set by the test alone
    }

    /** The panel of a level, with that level's data and fish loaded as the loading screen does. */
    private MissionPanel panelFor(int level) {
        // currentLevel is set before loadLoadingScene, so the new panel reads that level's
        // missions.
        LevelButton.currentLevel = level;
        ResourceManager resources = ResourceManager.getInstance();
        resources.loadLoadingScene();
        return new MissionPanel(0, 0, resources.loadingSheet.getRegion(0), resources.vertexBufferManager);
    }

    private void counters(int schoolFishEaten, int slotCount, int coinsEarned, int seconds, int bestCombo, int coinPickups, int bonusFishEaten) {
        // Every counter is set, so nothing carries over from an earlier case in the same test.
        game.schoolFishEaten = schoolFishEaten;
        java.util.Arrays.fill(game.slotCounts, slotCount);
        game.coinsEarned = coinsEarned;
        game.elapsedSeconds = seconds;
        game.combo.bestCombo = bestCombo;
        game.combo.hitCount = 0;
        game.coinPickups = coinPickups;
        game.bonusFishEaten = bonusFishEaten;
    }

    private static String flags(int level) {
        // Mission holds three flags per level: level 1 is characters 0 to 2 and level 4 is 9 to
        // 11. It throws if no result has been saved yet.
        String all = MainGame.preferences.getString("Mission", null);
        return all.substring((level - 1) * 3, level * 3);
    }

    @Test
    public void fishMissionCountsItsSlotOrJumpsForSlotZero() {
        // level 1, mission 1: 10 fish of slot 1 (missions 2 and 3: 150 coins, a won run)
        counters(10, 0, 0, 0, 0, 0, 0);
        game.slotCounts[1] = 9;
        // The second argument true marks a lost run, so the time mission cannot count and only the
        // mission under test can.
        assertEquals(0, panelFor(1).updateProgress(game, true));
        game.slotCounts[1] = 10;
        // Setting schoolFishEaten back to 0 shows that a slot 1 mission counts slotCounts[1], not
        // schoolFishEaten.
        game.schoolFishEaten = 0;
        assertEquals(1, panelFor(1).updateProgress(game, true));
        assertEquals("100", flags(1));

        // level 4, mission 1: slot 0, so 40 jumps (mission 2: 300 coins)
        counters(39, 40, 0, 0, 0, 0, 0);
        assertEquals(0, panelFor(4).updateProgress(game, true));
        game.schoolFishEaten = 40;
        assertEquals(1, panelFor(4).updateProgress(game, true));
        assertEquals("100", flags(4));
    }

    @Test
    public void coinComboPhaseAndCatchMissionsAreMetFromTheirGoal() {
        // level 1, mission 2: 150 coins earned in the run, whatever the balance
        counters(0, 0, 149, 0, 0, 0, 0);
        // A balance of 5000 does not meet the coin mission; only coinsEarned counts.
        game.coins = 5000;
        assertEquals(0, panelFor(1).updateProgress(game, true));
        game.coinsEarned = 150;
        assertEquals(1, panelFor(1).updateProgress(game, true));
        assertEquals("010", flags(1));

        // level 2, mission 2: best combo of 10; the combo still running does not count
        counters(0, 0, 0, 0, 9, 0, 0);
        game.combo.hitCount = 10;
        assertEquals(0, panelFor(2).updateProgress(game, true));
        game.combo.bestCombo = 10;
        assertEquals(1, panelFor(2).updateProgress(game, true));
        assertEquals("010", flags(2));

        // level 3, mission 2: 2 bonus coins picked up
        counters(0, 0, 0, 0, 0, 1, 0);
        assertEquals(0, panelFor(3).updateProgress(game, true));
        game.coinPickups = 2;
        assertEquals(1, panelFor(3).updateProgress(game, true));
        assertEquals("010", flags(3));

        // level 9, mission 1: 1 fish of kind 6 caught
        counters(0, 0, 0, 0, 0, 0, 0);
        assertEquals(0, panelFor(9).updateProgress(game, true));
        game.bonusFishEaten = 1;
        assertEquals(1, panelFor(9).updateProgress(game, true));
        assertEquals("100", flags(9));
    }

    @Test
    public void timeMissionNeedsAWinWithinTheGoalTime() {
        // level 1, mission 3: goal 180000 ms, shown as 180 s; elapsedSeconds counts seconds
        counters(0, 0, 0, 181, 0, 0, 0);
        assertEquals("181 s is over the goal", 0, panelFor(1).updateProgress(game, false));
        game.elapsedSeconds = 180;
        assertEquals("lost", 0, panelFor(1).updateProgress(game, true));
        // 180 s equals the goal of 180000 ms / 1000 and counts as met; false marks the run won.
        assertEquals(1, panelFor(1).updateProgress(game, false));
        assertEquals("001", flags(1));
    }

    @Test
    public void winWritesTheMissionCountAsTheLevelDigitAndUnlocksTheNext() {
        // level 3 missions: 5 fish of slot 3, 2 bonus coins, 250 coins; the code is "044444444444"
        MissionPanel panel = panelFor(3);
        counters(0, 0, 0, 0, 0, 0, 0);
        // With no mission met, level 3's digit at index 2 becomes 0 and level 4's digit at index 3
        // goes from 4 to 0.
        panel.applyResult(game, false);
        assertEquals("040044444444", MainGame.preferences.getString("Level", null));
        game.slotCounts[3] = 5;
        // Counters are not reset between calls, so each step meets one more mission and level 3's
        // digit rises 0, 1, 2, 3.
        panel.applyResult(game, false);
        assertEquals("041044444444", MainGame.preferences.getString("Level", null));
        game.coinPickups = 2;
        panel.applyResult(game, false);
        assertEquals("042044444444", MainGame.preferences.getString("Level", null));
        game.coinsEarned = 250;
        panel.applyResult(game, false);
        assertEquals("043044444444", MainGame.preferences.getString("Level", null));

        // replayed once level 4 has stars: they stay
        LevelSelectScene.levelCode = "043244444444";
        // The result builds on LevelSelectScene.levelCode, so level 4's 2 is kept rather than
        // reset to 0.
        panel.applyResult(game, false);
        assertEquals("043244444444", MainGame.preferences.getString("Level", null));
    }

    @Test
    public void playingOnKeepsTheResultOfTheLevelWonBefore() {
        int textures = driver.loadedTextures();
        counters(0, 0, 0, 0, 0, 0, 0);
        game.slotCounts[1] = 10; // level 1: fish and time missions met
        game.showEndPanel(false);
        assertEquals("204444444444", MainGame.preferences.getString("Level", null));

        MissionPanel.selectedTab = 1; // the panel's next button
        // These are the same steps as a press on the panel's next button: the tab is set, then the
        // scene releases its resources.
        game.releaseResources();
        startFromShop();
        // Moving on to level 2 leaves the number of loaded textures unchanged.
        assertEquals("level 2 has level 1's fish", textures, driver.loadedTextures());
        counters(0, 0, 0, 0, 0, 0, 0); // level 2: time mission met
        game.showEndPanel(false);
        // Level 1 keeps its 2, level 2 gets 1, and level 3's digit goes from 4 to 0.
        assertEquals("210444444444", MainGame.preferences.getString("Level", null));
    }
}
