package com.pelvora.feedingfrenze.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelvora.feedingfrenze.GameDriver;
import com.pelvora.feedingfrenze.MainGame;
import com.pelvora.feedingfrenze.entity.FishSprite;
import com.pelvora.feedingfrenze.entity.ItemSprite2;
import com.pelvora.feedingfrenze.entity.LevelButton;
import com.pelvora.feedingfrenze.entity.ProgressBar;
import com.pelvora.feedingfrenze.level.EnemyFactory;
import com.pelvora.feedingfrenze.level.LevelConfig;
import com.pelvora.feedingfrenze.manager.ResourceManager;
import com.pelvora.feedingfrenze.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Shop purchase, the power-up buttons and their countdowns, the combo, the hero being eaten and
 * the progress bar, on level 1 (thresholds 36, 54, 54).
 */
@RunWith(RobolectricTestRunner.class)
public class PowerUpRulesTest {
    private GameDriver driver;
    private GameScene game;

    /** Menu, level select and the shop, with the saved items given (null: none saved yet). */
    private void openShop(String items, int coins) {
        driver = new GameDriver();
        GameScene.doubleCoins = false;
        if (items != null) {
            MainGame.preferences.putString("Items", items);
        }
        MainGame.preferences.putInt("Coins", coins);
        driver.run(2.1f);
        SceneManager.getInstance().showSelect(driver.engine);
        LevelButton.currentLevel = 1;
        SceneManager.getInstance().showShop(driver.engine);
    }

    /** Level 1 started from the shop, with the waves stopped so nothing else touches the hero. */
    private void play(String items) {
        openShop(items, 0);
        SceneManager.getInstance().showGame(driver.engine);
        game = (GameScene) SceneManager.getInstance().mainScene;
        for (int i = 0; i < 100 && !LoadingScene.ready; i++) {
            driver.run(0.1f);
        }
        driver.tap(400, 240);
        game.clearUpdateHandlers();
    }

    private static String items() {
        return MainGame.preferences.getString("Items", null);
    }

    @Test
    public void shopBuysOnlyWhenTheCoinsCoverThePrice() {
        openShop(null, ItemSprite2.PRICES[1] - 1);
        ResourceManager resources = ResourceManager.getInstance();
        ITextureRegion row = resources.shopFish.getRegion(2);
        ITextureRegion button = resources.shopFish.getRegion(3);
        // item 1's row is at x 400, 30 below the backpack; its buy button left of the row's middle
        float x = 400 + row.getWidth() / 2 - button.getWidth() / 2;
        float y = resources.shopFish.getRegion(1).getHeight() + 30 + row.getHeight() / 2 - 10;
        driver.tap(x, y);
        ShopScene shop = (ShopScene) SceneManager.getInstance().getCurrentScene();
        assertEquals(ItemSprite2.PRICES[1] - 1, shop.coins);
        assertEquals(2, ItemSprite2.purchased[1]);
        assertEquals(null, items());

        MainGame.preferences.putInt("Coins", ItemSprite2.PRICES[1]);
        driver.back();
        SceneManager.getInstance().showShop(driver.engine);
        driver.tap(x, y);
        shop = (ShopScene) SceneManager.getInstance().getCurrentScene();
        assertEquals(0, shop.coins);
        assertEquals(0, MainGame.preferences.getInt("Coins", -1));
        assertEquals(3, ItemSprite2.purchased[1]);
        assertEquals("2,3,2,2", items());
    }

    @Test
    public void biteSpendsAChargeAndEndsAfterOneSecond() {
        play(null);
        driver.tap(game.leftButton);
        assertEquals("1,2,2,2", items());
        assertEquals(0f, game.leftButton.getAlpha(), 0);
        driver.run(0.8f);
        assertTrue(GameScene.hero.biteEffect.isVisible());
        driver.run(0.4f);
        assertFalse(GameScene.hero.biteEffect.isVisible());
        assertEquals(1f, game.leftButton.getAlpha(), 0);
        assertFalse(game.leftButton.absorbed);
    }

    @Test
    public void enlargeGrowsTheHeroForFifteenSeconds() {
        play(null);
        driver.tap(game.middleButton);
        assertEquals("2,1,2,2", items());
        assertEquals(2, GameScene.hero.maxLevel);
        driver.run(14.6f);
        assertTrue(game.flashSprite.isVisible());
        assertEquals(0f, game.middleButton.getAlpha(), 0);
        assertEquals(2, GameScene.hero.maxLevel);
        driver.run(0.8f);
        assertFalse(game.flashSprite.isVisible());
        assertEquals(1f, game.middleButton.getAlpha(), 0);
        assertFalse(game.middleButton.absorbed);
        assertEquals("shrunk back", 1, GameScene.hero.maxLevel);
    }

    @Test
    public void explosionEndsAfterTwoSeconds() {
        play(null);
        driver.tap(game.rightButton);
        assertEquals("2,2,1,2", items());
        driver.run(1.5f);
        assertTrue(GameScene.hero.explosionEffect.isVisible());
        assertEquals(0f, game.rightButton.getAlpha(), 0);
        driver.run(1.0f);
        assertFalse(GameScene.hero.explosionEffect.isVisible());
        assertEquals(1f, game.rightButton.getAlpha(), 0);
        assertFalse(game.rightButton.absorbed);
    }

    @Test
    public void pauseHoldsTheExplosionCountdown() {
        play(null);
        driver.tap(game.rightButton);
        driver.run(0.5f);
        driver.back();
        driver.run(5f);
        assertTrue(GameScene.hero.explosionEffect.isVisible());
        assertEquals(2, game.rightButton.effectKind);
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
    public void pressesThatMustNotSpendACharge() {
        play("0,2,2,2");
        driver.tap(game.leftButton); // no charge left
        assertFalse(GameScene.hero.biteEffect.isVisible());
        assertEquals(1f, game.leftButton.getAlpha(), 0);

        driver.back(); // paused
        driver.tap(game.middleButton);
        assertEquals(1, GameScene.hero.maxLevel);
        assertEquals(1f, game.middleButton.getAlpha(), 0);
        driver.back();

        GameScene.hero.grow();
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
        assertEquals(9, game.coinBar.hitCount);
        assertFalse(GameScene.doubleCoins);
        game.addCoins(1);
        assertTrue(GameScene.doubleCoins);
        game.addCoins(1);
        assertEquals("the eleventh coin counts twice", 12, game.coins);

        driver.run(4.5f); // the ring turns once without a hit: the combo ends
        assertEquals(0, game.coinBar.hitCount);
        assertEquals(11, game.coinBar.bestCombo);
        assertFalse(GameScene.doubleCoins);
        assertFalse(game.coinBar.isVisible());

        for (int i = 0; i < 3; i++) {
            game.addCoins(1);
        }
        driver.run(4.5f);
        assertEquals("a shorter combo keeps the best", 11, game.coinBar.bestCombo);
    }

    private FishSprite biggerFishAtTheHero() {
        FishSprite enemy = EnemyFactory.createEnemy(LevelConfig.slots[2], game, 2, null);
        game.attachChild(enemy);
        enemy.setPosition(GameScene.hero);
        return enemy;
    }

    @Test
    public void extraLifeRevivesTheHero() {
        play(null);
        FishSprite enemy = biggerFishAtTheHero();
        GameScene.hero.eat(enemy);
        assertEquals(1, ItemSprite2.purchased[3]);
        assertEquals("2,2,2,1", items());
        assertFalse(game.lost);
        assertFalse(GameScene.paused);
        assertTrue(enemy.eaten);
        driver.run(5.5f);
        assertFalse("revived", GameScene.hero.eaten);
        assertFalse(game.lost);
    }

    @Test
    public void withoutExtraLifeTheHeroLoses() {
        play("2,2,2,0");
        MainGame.preferences.putInt("Coins", -1);
        game.coins = 321;
        GameScene.hero.eat(biggerFishAtTheHero());
        assertTrue(game.lost);
        assertTrue(GameScene.paused);
        assertSame(game, SceneManager.getInstance().childScene.icon.getParent());
        assertEquals(321, MainGame.preferences.getInt("Coins", -1));
        driver.run(3f);
        assertTrue(GameScene.hero.eaten);
        assertEquals("2,2,2,0", items());
    }

    @Test
    public void progressGrowsTheHeroAtEachThresholdAndWinsWhenFull() {
        play(null);
        ResourceManager resources = ResourceManager.getInstance();
        ProgressBar bar = new ProgressBar(new Sprite(0, 0, resources.game1.getRegion(42), game.vbo), game.vbo, game);
        for (int step = 1; step <= 143; step++) {
            bar.advance(1);
            if (step == 35 || step == 36 || step == 89 || step == 90) {
                int size = step < 36 ? 1 : step < 90 ? 2 : 3;
                assertEquals("after " + step, size, GameScene.hero.level);
                assertEquals("after " + step, size, GameScene.hero.maxLevel);
            }
            if (step == 141) {
                assertFalse("not full yet", game.won);
            }
        }
        assertTrue(game.won);
    }
}
