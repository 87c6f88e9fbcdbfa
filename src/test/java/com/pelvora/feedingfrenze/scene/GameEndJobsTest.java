/*
 * Tests how a level ends: pausing and resuming, winning, losing, and the buttons on the end panel.
 * Each test reuses the static helpers of GamePlayJobsTest to launch the game and enter level 1. It
 * then moves time with GameDriver.run and acts with tap or back. It checks the static GameScene
 * flags (paused, hero), the parent of the loading scene's mission panel and the values saved in
 * preferences. The panel's parent tells which state is showing: the pause menu while paused, the
 * game scene once the level has ended.
 */
package com.pelvora.feedingfrenze.scene;

import static com.pelvora.feedingfrenze.scene.GamePlayJobsTest.feed;
import static com.pelvora.feedingfrenze.scene.GamePlayJobsTest.find;
import static com.pelvora.feedingfrenze.scene.GamePlayJobsTest.launch;
import static com.pelvora.feedingfrenze.scene.GamePlayJobsTest.named;
import static com.pelvora.feedingfrenze.scene.GamePlayJobsTest.nearest;
import static com.pelvora.feedingfrenze.scene.GamePlayJobsTest.play;
import static com.pelvora.feedingfrenze.scene.GamePlayJobsTest.pref;
import static com.pelvora.feedingfrenze.scene.GamePlayJobsTest.start;
import static com.pelvora.feedingfrenze.scene.GamePlayJobsTest.steer;
import static com.pelvora.feedingfrenze.scene.GamePlayJobsTest.swimIntoMouthOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.pelvora.feedingfrenze.GameDriver;
import com.pelvora.feedingfrenze.MainGame;
import com.pelvora.feedingfrenze.entity.FishSprite;
import com.pelvora.feedingfrenze.entity.LevelButton;
import com.pelvora.feedingfrenze.entity.MissionPanel;
import com.pelvora.feedingfrenze.level.LevelTable;
import com.pelvora.feedingfrenze.manager.SceneManager;

import org.andengine.engine.camera.hud.HUD;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pause, win, loss and the end panel's tabs, driven through touches, back and time. */
@RunWith(RobolectricTestRunner.class)
public class GameEndJobsTest {

    /**
     * Read anew from the scene manager on each call, so every assertion sees the panel's current
     * parent.
     */
    static MissionPanel panel() {
        return SceneManager.getInstance().loadingScene.missionPanel;
    }

    /** Fills the progress bar and waits for the end panel. */
    static MissionPanel win(GameDriver d, GameScene gs) {
        // Feeding ends as soon as the scene reports the win. The panel may appear later, so up to
        // 400 steps of 0.05 s (20 s of game time) are run until it hangs under the game scene.
        feed(d, gs, () -> gs.won);
        for (int i = 0; i < 400 && panel().getParent() != gs; i++) d.run(0.05f);
        assertSame(gs, panel().getParent());
        return panel();
    }

    /** Play stands still: no clock, no fish moving. */
    static void assertFrozen(GameDriver d, GameScene gs) {
        // Needs a visible, uneaten level-1 fish near the hero. Both the clock and that fish's x
        // must stay exactly the same over 2 s.
        int clock = gs.elapsedSeconds;
        FishSprite fish = nearest(gs, 1);
        float x = fish.getX();
        d.run(2);
        assertEquals(clock, gs.elapsedSeconds);
        assertEquals(x, fish.getX(), 0);
    }

    /**
     * A 3 s run must add at least two whole seconds: one second of slack covers where inside a
     * second the sample starts, e.g. clock 5 must reach 7.
     */
    static void assertRunning(GameDriver d, GameScene gs) {
        int clock = gs.elapsedSeconds;
        d.run(3);
        assertTrue("clock " + clock + " -> " + gs.elapsedSeconds, gs.elapsedSeconds >= clock + 2);
    }

    // ---------------------------------------------------------------- pause

    @Test
    public void pauseButtonOrBackOpensMissionPanelAndResumeTabOrBackContinues() {
        // Saved item counts; the fourth value is the extra lives, as the revive test shows, and 9
        // keeps the hero from losing here.
        GameDriver d = launch("2,2,2,9", null);
        GameScene gs = play(d, 0);
        d.run(2.05f);
        HUD hud = d.engine.getCamera().getHUD();

        // Taps the first PauseButton found in the HUD tree.
        d.tap(find(hud, PauseButton.class).get(0));
        assertTrue(GameScene.paused);
        assertSame(gs.pauseMenu, panel().getParent());
        assertTrue(named(panel(), "ResumeButton").isVisible());
        assertFrozen(d, gs);
        d.tap(named(panel(), "ResumeButton")); // resume tab
        assertFalse(GameScene.paused);
        assertRunning(d, gs);

        // Back opens the same pause panel as the button.
        d.back();
        assertTrue(GameScene.paused);
        assertSame(gs.pauseMenu, panel().getParent());
        assertFrozen(d, gs);
        // A second back resumes, like the resume tab.
        d.back();
        assertFalse(GameScene.paused);
        assertRunning(d, gs);
    }

    // ---------------------------------------------------------------- win

    @Test
    public void fullProgressBarWinsHeroSwimsOffAndPanelScoresPaysAndSaves() {
        GameDriver d = launch("2,2,2,9", null);
        GameScene gs = play(d, 0);
        // Running 181 s passes the 180 s limit, so the time mission is missed; the Mission check
        // below expects its third flag to be 0.
        d.run(181); // slower than the level's 180 s time mission
        feed(d, gs, () -> gs.won);
        assertFalse(gs.lost);
        FishSprite hero = GameScene.hero;
        // the hero swims after the coins (and fish) the won level leaves, if any, and eats one a
        // moment later; it pays, and 5 s after the win the hero sets off to the right all the same
        boolean left = nearest(gs, 1) != null || nearest(gs, 2) != null || nearest(gs, 3) != null
                || find(gs, CollectibleSprite.class).stream().anyMatch(c -> c.isVisible());
        // With nothing left to pick up, pickedAt starts at 0.3 and the loop is skipped. Otherwise
        // -1 marks that no pickup has happened yet.
        float t = 0, pickedAt = left ? -1 : 0.3f;
        // Runs for at most 4.5 s. A pickup before 0.25 s sets pickedAt below 0.3, so the loop
        // keeps going; a later pickup overwrites it.
        for (; t < 4.5f && pickedAt < 0.3f; t += 0.05f) {
            FishSprite fish = nearest(gs, 1);
            // Falls back to level-2 and then level-3 fish when no level-1 fish is left.
            for (int level = 2; fish == null && level <= 3; level++) fish = nearest(gs, level);
            if (fish != null) {
                float x = fish.getX() - hero.getWidth() / 2;
                // Aims the same way as chase: the fish goes under half the hero's width, or a
                // sixth of it when the hero must turn left.
                steer(d, x < hero.getX() ? fish.getX() - hero.getWidth() / 6 : x, fish.getY() - hero.getHeight() / 2);
            } else {
                for (CollectibleSprite coin : find(gs, CollectibleSprite.class)) {
                    if (coin.isVisible()) {
                        steer(d, coin.getX() - hero.getWidth() / 2, coin.getY() - hero.getHeight() / 4);
                        break;
                    }
                }
            }
            int earned = gs.coinsEarned;
            d.run(0.05f);
            // A gain of 1 to 19 coins counts as a pickup. A jump of 20 or more matches the tapped
            // coin item's payout.
            if (gs.coinsEarned > earned && gs.coinsEarned < earned + 20) pickedAt = t + 0.05f; // not a tap
        }
        assertTrue(pickedAt >= 0);
        // Runs until max(5.1, pickedAt + 4.8) s after the loop started. For example, with pickedAt
        // 0.3 and t 0.3 it runs 4.8 s more.
        d.run(Math.max(5.1f, pickedAt + 4.8f) - t);
        float x = hero.getX(), y = hero.getY();
        d.run(0.15f);
        // Over 0.15 s the hero moves more than 40 px right, or it has already stopped at the right
        // edge.
        assertTrue(hero.getX() > x + 40 || hero.getX() == MainGame.rightX);
        assertEquals(y, hero.getY(), 0.01f);
        // Aims left and down; the asserts below show the hero ignores it.
        steer(d, hero.getX() - 100, y + 50); // touches no longer steer it
        MissionPanel panel = win(d, gs);
        assertEquals(MainGame.rightX, hero.getX(), 0.5f);
        assertEquals(y, hero.getY(), 0.01f);
        assertTrue(GameScene.paused);
        assertTrue(named(panel, "NextLevelButton").isVisible()); // next level
        assertTrue(named(panel, "FirstTabButton").isVisible());
        assertTrue(named(panel, "SecondTabButton").isVisible());

        // missions of level 1: eat 10 small fish, earn 150 coins, finish within 180 s
        assertTrue(gs.slotCounts[1] >= 10);
        assertTrue(gs.coinsEarned >= 150);
        assertTrue(gs.elapsedSeconds > 180);
        // The first three flags of level 1's missions are eat, coins and time; only the time
        // mission failed.
        assertEquals("110", pref("Mission").substring(0, 3));
        // Checked again after ten more seconds, so the win saves this code once.
        assertEquals("204444444444", pref("Level"));
        // the reward coins fly in: 150 a new mission and 150 for the level, paid once
        int coins = gs.coins, earned = gs.coinsEarned; // eaten fish count in coinsEarned
        // The reward is the rise in coins minus the rise in coinsEarned, which removes what eating
        // paid meanwhile. Two missions met at 150 each plus 150 for the level give 450.
        for (int i = 0; i < 200 && gs.coins - coins - (gs.coinsEarned - earned) < 450; i++) d.run(0.05f);
        assertEquals(450, gs.coins - coins - (gs.coinsEarned - earned));
        // The wallet is saved as it stands.
        assertEquals(gs.coins, MainGame.preferences.getInt("Coins", -1));
        d.run(10);
        assertEquals(450, gs.coins - coins - (gs.coinsEarned - earned));
        assertEquals("204444444444", pref("Level"));
    }

    // ---------------------------------------------------------------- loss

    @Test
    public void lostGameShowsEndPanelAndSavesCoins() {
        // Seeds 300 saved coins before launch, so the loss can be checked not to lose them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("Coins", 300).commit();
        // Zero extra lives, so one bite by a bigger fish ends the game.
        GameDriver d = launch("2,2,2,0", null);
        GameScene gs = play(d, 0);
        // After the first tick one level-2 fish is in the sea.
        d.run(1.1f);
        assertTrue(swimIntoMouthOf(d, gs, 2, () -> GameScene.hero.eaten));
        assertTrue(gs.lost);
        assertTrue(GameScene.paused);
        assertSame(gs, panel().getParent());
        assertTrue(named(panel(), "FirstTabButton").isVisible());
        assertTrue(named(panel(), "SecondTabButton").isVisible());
        // After a loss the panel hides next level and resume.
        assertFalse(named(panel(), "NextLevelButton").isVisible());
        assertFalse(named(panel(), "ResumeButton").isVisible());
        assertTrue(gs.coins >= 300);
        assertEquals(gs.coins, MainGame.preferences.getInt("Coins", -1));
        // A loss saves no level code.
        assertNull(pref("Level"));

        int clock = gs.elapsedSeconds;
        d.run(3);
        // Back changes nothing here: the clock stays put and the panel stays on the game scene.
        d.back(); // no pause menu after a loss
        assertEquals(clock, gs.elapsedSeconds);
        assertTrue(gs.lost);
        assertSame(gs, panel().getParent());
    }

    // ---------------------------------------------------------------- end-panel tabs

    @Test
    public void endPanelTabsLeadToNextLevelShopShopAndLevelSelect() {
        GameDriver d = launch("2,2,2,9", null);
        GameScene gs = play(d, 0);
        // Next level goes through the shop of level 2, and the game HUD is removed.
        d.tap(named(win(d, gs), "NextLevelButton")); // next level
        assertTrue(d.scene() instanceof ShopScene);
        assertEquals(2, LevelButton.currentLevel);
        assertNull(d.engine.getCamera().getHUD());
        // The shop's first BuyButton is its play button, as toGame also uses it.
        d.tap(find((ShopScene) d.scene(), BuyButton.class).get(0));
        gs = start(d, (GameScene) d.scene());
        // Level 2 starts on the first wave of the second row of the level table.
        assertSame(LevelTable.levels[1][0], gs.waves);

        // The shop tab replays the current level, so currentLevel stays 2.
        d.tap(named(win(d, gs), "SecondTabButton")); // shop
        assertTrue(d.scene() instanceof ShopScene);
        assertEquals(2, LevelButton.currentLevel);
        d.tap(find((ShopScene) d.scene(), BuyButton.class).get(0));
        gs = start(d, (GameScene) d.scene());

        // Level select shows all 12 level tiles and no HUD.
        d.tap(named(win(d, gs), "FirstTabButton")); // level select
        assertTrue(d.scene() instanceof LevelSelectScene);
        assertNull(d.engine.getCamera().getHUD());
        assertEquals(12, find((LevelSelectScene) d.scene(), LevelButton.class).size());
    }
}
