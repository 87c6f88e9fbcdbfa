/*
 * Tests loading and play of a level, and holds static helpers that GameEndJobsTest also uses.
 * launch writes preferences and walks the main menu to level select. toGame, start and play then
 * enter a level in that order, and start waits for the static LoadingScene.ready flag. find and
 * named search the entity tree depth-first. steer, chase, swimIntoMouthOf and feed step the engine
 * in 0.05 s until a condition holds, while nearest and live read the scene's units list. The tests
 * share the static GameScene.hero, paused and doubleCoins fields and the game's SharedPreferences.
 */
package com.pelvora.feedingfrenze.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Gallery;

import com.pelvora.feedingfrenze.GameDriver;
import com.pelvora.feedingfrenze.MainGame;
import com.pelvora.feedingfrenze.R;
import com.pelvora.feedingfrenze.entity.SchoolFish;
import com.pelvora.feedingfrenze.entity.FishGroup;
import com.pelvora.feedingfrenze.entity.FishSprite;
import com.pelvora.feedingfrenze.entity.FloatingSprite;
import com.pelvora.feedingfrenze.entity.ItemSprite;
import com.pelvora.feedingfrenze.entity.ShopItemSprite;
import com.pelvora.feedingfrenze.entity.LevelButton;
import com.pelvora.feedingfrenze.level.LevelTable;
import com.pelvora.feedingfrenze.manager.SceneManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Game loading and play, driven through touches and the engine's update step. */
@RunWith(RobolectricTestRunner.class)
public class GamePlayJobsTest {

    // ---------------------------------------------------------------- route and helpers

    /** Starts the game with saved items (and level code, if given) and goes to level select. */
    static GameDriver launch(String items, String levelCode) {
        // "Items" is written into the default preferences before the driver exists, so the game
        // reads it at start.
        SharedPreferences.Editor prefs = PreferenceManager
                .getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("Items", items);
        if (levelCode != null) prefs.putString("Level", levelCode);
        // commit writes at once, before the driver is built.
        prefs.commit();
        GameDriver d = new GameDriver();
        d.run(2.5f);
        // Screen point of the main menu's play item.
        d.tap(795, 240); // play item of the main menu
        ((Gallery) ShadowDialog.getLatestDialog().findViewById(R.id.gallery)).performItemClick(null, 0, 0);
        assertTrue(d.scene() instanceof LevelSelectScene);
        return d;
    }

    /** Level select: taps tile (0-based) and then the shop's play button; returns the loading game. */
    static GameScene toGame(GameDriver d, int tile) {
        // Tiles are counted 0-based in tree order, so tile 9 is level 10.
        d.tap(find((IEntity) d.scene(), LevelButton.class).get(tile));
        assertTrue(d.scene() instanceof ShopScene);
        d.tap(find((IEntity) d.scene(), BuyButton.class).get(0));
        // After the play tap the current scene is the game scene, still behind the loading screen.
        return (GameScene) d.scene();
    }

    /** Waits for the ready banner and taps to start. */
    static GameScene start(GameDriver d, GameScene gs) {
        // Waits at most 200 × 0.05 s (10 s) for ready; the tap then starts play and must set
        // started.
        for (int i = 0; i < 200 && !LoadingScene.ready; i++) d.run(0.05f);
        d.tap(400, 240);
        assertTrue(gs.started);
        return gs;
    }

    static GameScene play(GameDriver d, int tile) {
        return start(d, toGame(d, tile));
    }

    /**
     * Pre-order walk: each child comes before its own descendants and the root itself is not
     * listed, so get(0) is the first match in that order.
     */
    static <T> List<T> find(IEntity root, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (IEntity child : GameDriver.children(root)) {
            if (type.isInstance(child)) out.add(type.cast(child));
            out.addAll(find(child, type));
        }
        return out;
    }

    /** The entity under root whose class has the given simple name. */
    static Sprite named(IEntity root, String simpleName) {
        // Matches the exact simple class name and returns the first hit. A missing name fails the
        // test with that name.
        for (Sprite s : find(root, Sprite.class)) if (s.getClass().getSimpleName().equals(simpleName)) return s;
        throw new AssertionError("no " + simpleName);
    }

    /**
     * Returns null when the key was never saved.
     */
    static String pref(String key) {
        return MainGame.preferences.getString(key, null);
    }

    /** Taps the screen where the scene point (x, y) shows, kept clear of the HUD buttons. */
    static void steer(GameDriver d, float x, float y) {
        Camera c = d.engine.getCamera();
        // Turns scene coordinates into screen ones by subtracting the camera's top-left. It then
        // clamps x to 5..700 and y to 90..320; for example a screen x of 750 is tapped at 700.
        d.tap(Math.max(5, Math.min(700, x - c.getXMin())), Math.max(90, Math.min(320, y - c.getYMin())));
    }

    /** Steers the hero so that its top-left enters the mouth of a live fish of the given level. */
    static boolean swimIntoMouthOf(GameDriver d, GameScene gs, int level, BooleanSupplier done) {
        // At most 30 s of game time; the target is renewed at each step, as the fish moves.
        for (float t = 0; t < 30 && !done.getAsBoolean(); t += 0.05f) {
            FishSprite f = nearest(gs, level);
            if (f != null) {
                // The tap sets where the hero's top-left goes. The aim point is the fish's left
                // edge when flipped, two thirds across otherwise, at mid height.
                float x = f.isFlippedHorizontal() ? f.getX() : f.getX() + f.getWidth() * 2 / 3;
                steer(d, x, f.getY() + f.getHeight() / 2);
            }
            d.run(0.05f);
        }
        // Returns the condition rather than asserting, so the caller decides.
        return done.getAsBoolean();
    }

    /** Steers the hero so that a live fish of the given level enters the hero's mouth. */
    static boolean chase(GameDriver d, GameScene gs, int level, BooleanSupplier done) {
        FishSprite h = GameScene.hero;
        for (float t = 0; t < 30 && !done.getAsBoolean(); t += 0.05f) {
            FishSprite f = nearest(gs, level);
            if (f != null) {
                float x = f.getX() - h.getWidth() / 2;
                // The hero's top-left goes to the tap. Half a width left of the fish puts it at
                // the mouth of a hero facing right. If that point is behind the hero, the hero
                // turns and the mouth moves to a sixth of the width. For example, with width 60
                // and hero x 200: a fish at 300 gives 270, and a fish at 150 gives 140.
                steer(d, x < h.getX() ? f.getX() - h.getWidth() / 6 : x, f.getY() - h.getHeight() / 2);
            }
            d.run(0.05f);
        }
        return done.getAsBoolean();
    }

    /**
     * Distance is |dx| + |dy| between the top-left corners of the fish and the hero. Eaten or
     * hidden fish are skipped, and the result is null when none match.
     */
    static FishSprite nearest(GameScene gs, int level) {
        FishSprite best = null;
        float bestDist = Float.MAX_VALUE;
        for (Object o : gs.units) {
            FishSprite f = (FishSprite) o;
            float dist = Math.abs(f.getX() - GameScene.hero.getX()) + Math.abs(f.getY() - GameScene.hero.getY());
            if (f.level == level && !f.eaten && f.isVisible() && dist < bestDist) {
                best = f;
                bestDist = dist;
            }
        }
        return best;
    }

    static int live(GameScene gs, int level) {
        int n = 0;
        // Counts uneaten fish whether they are visible or not.
        for (Object o : gs.units) if (((FishSprite) o).level == level && !((FishSprite) o).eaten) n++;
        return n;
    }

    /**
     * Many eats in little time: each step moves one live fish the hero may eat into its mouth
     * (a player would need minutes to reach them all).
     */
    static void feed(GameDriver d, GameScene gs, BooleanSupplier done) {
        // At most 400 s of game time, and the condition must hold at the end.
        for (float t = 0; t < 400 && !done.getAsBoolean(); t += 0.05f) {
            FishSprite h = GameScene.hero;
            for (Object o : gs.units) {
                FishSprite f = (FishSprite) o;
                // Takes the first uneaten, visible unit the hero may eat. Nothing is moved while
                // the hero itself is eaten.
                if (!f.eaten && f.isVisible() && f.level <= h.maxLevel && !h.eaten) {
                    // Only one fish is placed per step, at the hero's mouth: a sixth of its width
                    // when flipped, half of it otherwise, at mid height.
                    f.setPosition(h.getX() + h.getWidth() * (h.isFlippedHorizontal() ? 1f / 6 : 0.5f),
                            h.getY() + h.getHeight() / 2);
                    break;
                }
            }
            d.run(0.05f);
        }
        assertTrue(done.getAsBoolean());
    }

    // ---------------------------------------------------------------- loading

    @Test
    public void loadingBarFillsShowsReadyBannerAndTouchStartsGame() {
        GameDriver d = launch("2,2,2,2", null);
        GameScene gs = toGame(d, 0);
        LoadingScene loading = SceneManager.getInstance().loadingScene;
        Sprite fill = find(loading, ProgressFill.class).get(0);
        Sprite knob = find(loading, ProgressKnob.class).get(0);
        float startWidth = fill.getWidth();

        // Touches before ready are dropped.
        d.tap(400, 240); // not ready yet: swallowed
        assertFalse(gs.started);
        d.run(0.35f);
        // After 0.35 s the fill is 30 px wider.
        assertEquals(startWidth + 30, fill.getWidth(), 0.01f);
        // The marker rides on the fill's right end.
        assertEquals(fill.getX() + fill.getWidth(), find(loading, ProgressMarker.class).get(0).getX(), 0.01f);
        assertTrue(find(loading, ReadyBanner.class).isEmpty());

        for (int i = 0; i < 200 && !LoadingScene.ready; i++) d.run(0.05f);
        assertTrue(LoadingScene.ready);
        // At ready the fill covers at least half the knob.
        assertTrue(fill.getWidth() >= knob.getWidth() / 2);
        assertEquals(1, find(loading, ReadyBanner.class).size());

        d.tap(400, 240);
        assertTrue(gs.started);
        // Starting removes all sprites from the loading scene.
        assertTrue(find(loading, Sprite.class).isEmpty());
        FishSprite hero = GameScene.hero;
        assertTrue(hero.isPlayer);
        assertSame(gs, hero.getParent());
        assertNotNull(d.engine.getCamera().getHUD());
        // The HUD holds three power-up items and one pause button.
        assertEquals(3, find(d.engine.getCamera().getHUD(), ItemSprite.class).size());
        assertEquals(1, find(d.engine.getCamera().getHUD(), PauseButton.class).size());
        assertEquals(20, find(gs, FloatingSprite.class).size());

        d.run(1.05f);
        assertEquals(1, gs.elapsedSeconds);
        // Each tick adds one fish for each wave slot.
        assertEquals(1, live(gs, 1)); // one fish per wave slot and tick: 20 x level 1, 1 x level 2
        assertEquals(1, live(gs, 2));
        float[] centre = hero.getSceneCenterCoordinates();
        // The camera follows the hero's centre to within half a pixel.
        assertEquals(centre[0], d.engine.getCamera().getCenterX(), 0.5f);

        d.run(10);
        assertEquals(11, gs.elapsedSeconds);
        // units still holds a single level-2 fish, eaten or not, after 11 ticks.
        assertEquals(1, gs.units.stream().filter(f -> ((FishSprite) f).level == 2).count());
        // Between 6 and 11 live small fish: at most one was added per tick.
        assertTrue(live(gs, 1) > 5 && live(gs, 1) <= 11);
        // level 1 has no group or bonus slot
        assertTrue(find(gs, SchoolFish.class).isEmpty());
        // No kind-6 fish, the kind the level-10 test looks for as the bonus fish.
        assertTrue(find(gs, FishSprite.class).stream().noneMatch(f -> f.kind == 6));
    }

    // ---------------------------------------------------------------- play

    @Test
    public void heroSwimsToTouchAndEatsSmallerFishForCoins() {
        GameDriver d = launch("2,2,2,9", null);
        GameScene gs = play(d, 0);
        FishSprite hero = GameScene.hero;
        float x = hero.getX() + 120, y = hero.getY() + 60;
        // Aims 120 px right and 60 px down; a second later the top-left is there within 1 px and,
        // swimming right, the hero is not flipped.
        steer(d, x, y);
        d.run(1);
        assertEquals(x, hero.getX(), 1);
        assertEquals(y, hero.getY(), 1);
        assertFalse(hero.isFlippedHorizontal());

        int coins = gs.coins;
        assertTrue(chase(d, gs, 1, () -> gs.coins != coins));
        // A small fish pays 1 coin, or 2 while doubleCoins is on.
        int paid = GameScene.doubleCoins ? 2 : 1;
        assertEquals(coins + paid, gs.coins);
        // The coin label shows the same count.
        assertEquals("" + gs.coins, gs.coinText.getText().toString());
        assertTrue(gs.slotCounts[1] >= 1);
        assertTrue(gs.combo.isVisible());
        assertTrue(gs.combo.hitCount >= 1);

        // eaten fish are replaced, but the sea never holds more than the wave's 20 small fish
        assertTrue(chase(d, gs, 1, () -> gs.slotCounts[1] >= 8));
        int most = 0;
        // Samples 30 s of game time (600 steps) for the most live small fish at once.
        for (int i = 0; i < 600; i++) {
            d.run(0.05f);
            most = Math.max(most, live(gs, 1));
        }
        // The cap is the first entry of level 1's first wave.
        assertTrue("live small fish: " + most, most <= LevelTable.levels[0][0][0]);
    }

    @Test
    public void fullerProgressBarGrowsHeroAndQuickEatsMakeDoubleCoinCombo() {
        GameDriver d = launch("2,2,2,9", null);
        GameScene gs = play(d, 0);
        FishSprite hero = GameScene.hero;
        float width = hero.getWidth();
        // thresholds of level 1 are 36, 54, 54 small-fish coins
        feed(d, gs, () -> hero.level > 1 || gs.slotCounts[1] >= 36);
        assertEquals(2, hero.level);
        assertTrue(gs.slotCounts[1] >= 36);
        assertEquals(2, hero.maxLevel);
        // Growing widens the hero by half, and the waves switch to level 1's second row.
        assertEquals(width * 1.5f, hero.getWidth(), 0.01f);
        assertSame(LevelTable.levels[0][1], gs.waves);

        // The combo reached 10 at some point, whether still running or kept as the best.
        assertTrue(Math.max(gs.combo.hitCount, gs.combo.bestCombo) >= 10);
        assertTrue(gs.coinsEarned > gs.slotCounts[1]); // doubled coins during the combo
        // the combo runs out once no eat comes: the fish the hero may eat are kept below it
        for (int i = 0; i < 200 && gs.combo.hitCount > 0; i++) {
            // Keeps every fish the hero may eat 300 px below it, for up to 10 s, so no eat renews
            // the combo.
            for (Object o : gs.units) if (((FishSprite) o).level <= hero.maxLevel) ((FishSprite) o).setY(hero.getY() + 300);
            d.run(0.05f);
        }
        assertEquals(0, gs.combo.hitCount);
        assertTrue(gs.combo.bestCombo >= 10);
        assertFalse(gs.combo.isVisible());
        assertFalse(GameScene.doubleCoins);
    }

    @Test
    public void boughtExtraLifeRevivesHeroEatenByBiggerFish() {
        // One extra life.
        GameDriver d = launch("2,2,2,1", null);
        GameScene gs = play(d, 0);
        FishSprite hero = GameScene.hero;
        // After the first tick a level-2 fish is in the sea.
        d.run(1.1f);
        assertTrue(swimIntoMouthOf(d, gs, 2, () -> hero.eaten));
        // The life is spent at once, in memory and in saved Items.
        assertEquals(0, ShopItemSprite.purchased[3]);
        assertEquals("2,2,2,0", pref("Items"));
        assertEquals("0", gs.livesText.getText().toString());
        // Not lost and not paused; the revive animation shows.
        assertFalse(gs.lost);
        assertFalse(GameScene.paused);
        assertTrue(gs.heroAnimation.isVisible());

        // Within 5 s the hero is back at scale 1 and can be steered again.
        d.run(5);
        assertFalse(hero.eaten);
        assertEquals(1, hero.getScaleX(), 0);
        assertFalse(gs.heroAnimation.isVisible());
        float x = hero.getX() - 100, y = hero.getY() + 50;
        steer(d, x, y);
        d.run(1);
        assertEquals(x, hero.getX(), 1);
        assertFalse(gs.lost);
    }

    @Test
    public void powerUpButtonsSpendChargeAndWearOff() {
        GameDriver d = launch("2,2,2,9", null);
        GameScene gs = play(d, 0);
        FishSprite hero = GameScene.hero;
        float width = hero.getWidth();

        d.tap(gs.leftButton); // bite
        // The left button spends one of the first item count.
        assertEquals("1,2,2,9", pref("Items"));
        assertTrue(hero.biteEffect.isVisible());
        // The button fades to alpha 0 while active and is back at 1 after about 1 s.
        assertEquals(0, gs.leftButton.getAlpha(), 0);
        d.run(1.05f);
        assertFalse(hero.biteEffect.isVisible());
        assertEquals(1, gs.leftButton.getAlpha(), 0);

        d.tap(gs.rightButton); // explosion
        // The right button spends one of the third item count; its effect grows past scale 2 and
        // is gone after about 2 s.
        assertEquals("1,2,1,9", pref("Items"));
        assertTrue(hero.explosionEffect.isVisible());
        d.run(1);
        assertTrue(hero.explosionEffect.getScaleX() > 2);
        d.run(1.05f);
        assertFalse(hero.explosionEffect.isVisible());
        assertEquals(1, gs.rightButton.getAlpha(), 0);

        d.tap(gs.middleButton); // enlarge
        // The middle button spends one of the second item count, raising the hero to level 2 at
        // 1.5 times its width.
        assertEquals("1,1,1,9", pref("Items"));
        assertEquals(2, hero.maxLevel);
        assertEquals(width * 1.5f, hero.getWidth(), 0.01f);
        assertTrue(gs.flashSprite.isVisible());
        // Still enlarged at 14 s, back to level 1 by 15.05 s.
        d.run(14);
        assertEquals(2, hero.maxLevel);
        d.run(1.05f);
        assertEquals(1, hero.maxLevel);
        assertTrue(hero.getWidth() < width * 1.5f);
        assertFalse(gs.flashSprite.isVisible());
        assertEquals(1, gs.middleButton.getAlpha(), 0);
    }

    @Test
    public void fallingCoinItemPaysOutWhenTouched() {
        GameDriver d = launch("2,2,2,9", null);
        GameScene gs = play(d, 0);
        // By 30.05 s the falling coin item is in the game scene.
        d.run(30.05f);
        ItemSprite item = gs.smallCoin;
        assertNotNull(item);
        assertSame(gs, item.getParent());
        d.run(4);
        int coins = gs.coins;
        // The coin item pays 20, or 40 while doubleCoins is on.
        int paid = GameScene.doubleCoins ? 40 : 20;
        d.tap(item);
        assertEquals(coins + paid, gs.coins);
        assertEquals(1, gs.coinPickups);
        assertFalse(item.isVisible());
        // The count is read again, as eating may add coins meanwhile.
        d.run(0.1f); // the hero may eat a fish meanwhile
        coins = gs.coins;
        // The item is hidden and a second tap pays nothing.
        d.tap(item); // it pays once
        assertEquals(coins, gs.coins);
    }

    @Test
    public void fishGroupsAndBonusFishAppearAsLevelSlotsSay() {
        // level 10 has a group slot (4) and a bonus slot (7)
        GameDriver d = launch("2,2,2,9", "333333333044");
        // Tile 9 is level 10.
        GameScene gs = play(d, 9);
        assertEquals(10, LevelButton.currentLevel);
        d.run(1.05f);
        // One school of five after the first tick, two after the second.
        assertEquals(5, find(gs, SchoolFish.class).size());
        d.run(1);
        assertEquals(10, find(gs, SchoolFish.class).size()); // a new school a tick

        // a school fish that meets two bigger fish at once is eaten once: its school counts one
        // fish less for each of its fish eaten in that step, whatever else meets them there
        // (the meeting is placed where the first bigger fish swims, the second stops swimming
        // there, then 1 ms passes)
        SchoolFish eater = find(gs, SchoolFish.class).stream().filter(f -> !f.eaten).findFirst().get();
        List<FishSprite> bigger = new ArrayList<>();
        // Gathers uneaten fish above level 1 to play the bigger eaters.
        for (Object o : gs.units) if (((FishSprite) o).level > 1 && !((FishSprite) o).eaten) bigger.add((FishSprite) o);
        assertTrue(bigger.size() >= 2);
        FishSprite first = bigger.get(0), second = bigger.get(1);
        // Reads the private "group" and "fish" fields by name.
        FishGroup school = (FishGroup) GameDriver.field(eater, "group");
        FishSprite[] members = (FishSprite[]) GameDriver.field(school, "fish");
        int alive = school.aliveCount;
        int left = (int) Arrays.stream(members).filter(f -> !f.eaten).count();
        // The mouth point of the first bigger fish.
        float x = first.getX() + first.getWidth() * (first.isFlippedHorizontal() ? 1f / 6 : 0.5f);
        float y = first.getY() + first.getHeight() / 2;
        // The second fish's modifiers are cleared so it stays where it is placed, with its own
        // mouth on the same point.
        second.clearEntityModifiers();
        second.setPosition(x - second.getWidth() * (second.isFlippedHorizontal() ? 1f / 6 : 0.5f), y - second.getHeight() / 2);
        eater.setPosition(x, y);
        // A single engine update of 1,000,000 ns, i.e. 1 ms.
        d.engine.onUpdate(1_000_000L);
        assertTrue(eater.eaten);
        int eatenNow = left - (int) Arrays.stream(members).filter(f -> !f.eaten).count();
        // aliveCount falls by exactly the number of members newly eaten, so one fish met twice
        // counts once.
        assertEquals(alive - eatenNow, school.aliveCount);

        // Over 3 s schoolCount peaks at 3 and live school fish never pass 15, three schools of
        // five.
        int most = 0; // one new school a tick, three at most
        for (int i = 0; i < 60; i++) {
            d.run(0.05f);
            most = Math.max(most, gs.schoolCount);
            assertTrue(find(gs, SchoolFish.class).stream().filter(f -> !f.eaten).count() <= 15);
        }
        assertEquals(3, most);
        // No bonus fish yet after 4.3 s more; within 1 s further one must be shown.
        d.run(4.3f);
        assertTrue(find(gs, FishSprite.class).stream().noneMatch(f -> f.kind == 6));
        for (int i = 0; i < 20 && find(gs, FishSprite.class).stream().noneMatch(f -> f.kind == 6); i++) d.run(0.05f);
        FishSprite bonus = find(gs, FishSprite.class).stream().filter(f -> f.kind == 6).findFirst().orElse(null);
        assertNotNull(bonus);
        assertTrue(bonus.isVisible());
    }
}
