/*
 * Plays level 1 and checks the power-up buttons' countdowns across pauses, the enlarge blink,
 * presses that must not use a charge, the combo's coin doubling, and the progress bar's
 * thresholds. openShop leads from the menu through level select to the shop. play starts the
 * level, waits for loading to finish, taps to begin, and then clears the scene's update handlers
 * so only the test moves time and the hero. Back toggles pause in these tests.
 * GameScene.doubleCoins is static and the item counts are saved in preferences, so both are set up
 * again before each run.
 */
package com.pelvora.feedingfrenze.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvora.feedingfrenze.GameDriver;
import com.pelvora.feedingfrenze.MainGame;
import com.pelvora.feedingfrenze.entity.LevelButton;
import com.pelvora.feedingfrenze.entity.ProgressBar;
import com.pelvora.feedingfrenze.manager.ResourceManager;
import com.pelvora.feedingfrenze.manager.SceneManager;

import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The power-up buttons and their countdowns, the combo and the progress bar, on level 1 (thresholds 36, 54, 54).
 */
@RunWith(RobolectricTestRunner.class)
public class PowerUpRulesTest {
    private GameDriver driver;
    private GameScene game;

    /** Menu, level select and the shop, with the saved items given (null: none saved yet). */
    private void openShop(String items) {
        driver = new GameDriver();
        // Static, so a combo from an earlier test would otherwise carry over.
        GameScene.doubleCoins = false;
        // Passing null leaves the saved items as they are.
        if (items != null) {
            MainGame.preferences.putString("Items", items);
        }
        driver.run(2.1f);
        SceneManager.getInstance().showSelect(driver.engine);
        // The level is chosen before the shop opens, as tapping a level button would do.
        LevelButton.currentLevel = 1;
        SceneManager.getInstance().showShop(driver.engine);
    }

    /** Level 1 started from the shop, with the waves stopped so nothing else touches the hero. */
    private void play(String items) {
        openShop(items);
        SceneManager.getInstance().showGame(driver.engine);
        game = (GameScene) SceneManager.getInstance().gameScene;
        // Waits at most 100 steps of 0.1 seconds (10 seconds) and stops as soon as loading reports
        // ready.
        for (int i = 0; i < 100 && !LoadingScene.ready; i++) {
            driver.run(0.1f);
        }
        // A tap at the screen centre starts the level from the loading screen.
        driver.tap(400, 240);
        // Removing the update handlers stops the waves, so no fish can touch the hero.
        game.clearUpdateHandlers();
    }

    private static String items() {
        return MainGame.preferences.getString("Items", null);
    }

    @Test
    public void pauseHoldsTheExplosionCountdown() {
        play(null);
        // 0.5 seconds of play, then 5 paused seconds. The explosion must still show with 2 seconds
        // left.
        driver.tap(game.rightButton);
        driver.run(0.5f);
        driver.back();
        driver.run(5f);
        assertTrue(GameScene.hero.explosionEffect.isVisible());
        assertEquals(2, game.rightButton.effectSecondsLeft);
        // Resuming for 2.5 seconds uses up the rest, and the button's alpha returns to 1, ready
        // again.
        driver.back();
        driver.run(2.5f);
        assertFalse(GameScene.hero.explosionEffect.isVisible());
        assertEquals(1f, game.rightButton.getAlpha(), 0);
    }

    @Test
    public void biteCountdownGoesOnAfterAPause() {
        play(null);
        driver.tap(game.leftButton);
        driver.back();
        driver.run(1.5f);
        assertTrue("held while paused", GameScene.hero.biteEffect.isVisible());
        driver.back();
        driver.run(2.5f);
        assertFalse("ended after the game went on", GameScene.hero.biteEffect.isVisible());
        assertEquals(1f, game.leftButton.getAlpha(), 0);
    }

    @Test
    public void enlargeBlinksOnceThoughPausedAtTenSecondsLeft() {
        play(null);
        driver.tap(game.middleButton);
        // 5.05 seconds after the press leaves 10 seconds, the point where the flash begins to
        // blink.
        driver.run(5.05f); // 10 seconds left: the flash starts to blink
        driver.back();
        driver.run(3);
        // After 3 paused seconds the flash holds one modifier, so the blink was not added again.
        assertEquals(1, ((List<?>) GameDriver.field(game.flashSprite, "mEntityModifiers")).size());
    }

    @Test
    public void pressesThatMustNotSpendACharge() {
        // The first saved count, 0, is the left button's. The string read back at the end shows
        // that none of the presses below spent a charge.
        play("0,2,2,2");
        driver.tap(game.leftButton); // no charge left
        assertFalse(GameScene.hero.biteEffect.isVisible());
        assertEquals(1f, game.leftButton.getAlpha(), 0);

        driver.back(); // paused
        // A press while paused changes nothing: maxLevel stays 1 and the alpha stays 1.
        driver.tap(game.middleButton);
        assertEquals(1, GameScene.hero.maxLevel);
        assertEquals(1f, game.middleButton.getAlpha(), 0);
        driver.back();

        GameScene.hero.grow();
        // Two grows from level 1 reach the full size, 3, where enlarge has no effect.
        GameScene.hero.grow(); // full size
        driver.tap(game.middleButton);
        assertEquals(3, GameScene.hero.maxLevel);
        assertEquals(1f, game.middleButton.getAlpha(), 0);
        assertEquals("0,2,2,2", items());
    }

    @Test
    public void comboDoublesCoinsFromTheTenthHitAndKeepsTheBest() {
        play(null);
        for (int i = 0; i < 9; i++) {
            game.addCoins(1);
        }
        assertEquals(9, game.combo.hitCount);
        assertFalse(GameScene.doubleCoins);
        // The tenth hit turns doubling on, so the eleventh adds 2 coins: 10 + 2 = 12.
        game.addCoins(1);
        assertTrue(GameScene.doubleCoins);
        game.addCoins(1);
        assertEquals("the eleventh coin counts twice", 12, game.coins);

        // 4.5 seconds with no hit ends the combo. The best is kept at 11, and doubling and the
        // combo display are switched off.
        driver.run(4.5f); // the ring turns once without a hit: the combo ends
        assertEquals(0, game.combo.hitCount);
        assertEquals(11, game.combo.bestCombo);
        assertFalse(GameScene.doubleCoins);
        assertFalse(game.combo.isVisible());

        for (int i = 0; i < 3; i++) {
            game.addCoins(1);
        }
        driver.run(4.5f);
        assertEquals("a shorter combo keeps the best", 11, game.combo.bestCombo);
    }

    @Test
    public void progressGrowsTheHeroAtEachThresholdAndWinsWhenFull() {
        play(null);
        ResourceManager resources = ResourceManager.getInstance();
        // A fresh bar is built here, so the count starts at 0 and each advance(1) is one step.
        ProgressBar bar = new ProgressBar(new Sprite(0, 0, resources.game1.getRegion(42), game.vbo), game.vbo, game);
        for (int step = 1; step <= 143; step++) {
            bar.advance(1);
            // The hero's size is checked on each side of 36 (the first threshold) and 90 (36 +
            // 54).
            if (step == 35 || step == 36 || step == 89 || step == 90) {
                int size = step < 36 ? 1 : step < 90 ? 2 : 3;
                assertEquals("after " + step, size, GameScene.hero.level);
                assertEquals("after " + step, size, GameScene.hero.maxLevel);
            }
            // The bar reports a win on step 142 and not on step 141.
            if (step == 141) {
                assertFalse("not full yet", game.won);
            }
            if (step == 142) {
                assertTrue("won as the bar fills", game.won);
            }
        }
        assertTrue(game.won);
    }
}
