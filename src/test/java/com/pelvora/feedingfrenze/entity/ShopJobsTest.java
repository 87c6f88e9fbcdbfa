/*
 * Covers jobs 5, 6 and 13 by seeding saved preferences, starting the game through GameDriver and
 * moving through the screens the way a player does: the main menu's play item, the map dialog, the
 * level tiles and the shop. The helpers read back what the player would see, such as tile stars,
 * shop counts and the coin text, by walking entity children and reading private fields by
 * reflection. Each test compares those readings with the values written to SharedPreferences, and
 * one test starts a second GameDriver to check the state that a new start reads back.
 */
package com.pelvora.feedingfrenze.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Gallery;
import android.widget.TextView;

import com.pelvora.feedingfrenze.GameDriver;
import com.pelvora.feedingfrenze.R;
import com.pelvora.feedingfrenze.extras.MapDialog;
import com.pelvora.feedingfrenze.manager.SceneManager;
import com.pelvora.feedingfrenze.manager.SceneType;
import com.pelvora.feedingfrenze.scene.GameScene;
import com.pelvora.feedingfrenze.scene.LevelSelectScene;
import com.pelvora.feedingfrenze.scene.LoadingScene;
import com.pelvora.feedingfrenze.scene.MainMenuScene;
import com.pelvora.feedingfrenze.scene.MenuJobsTest;
import com.pelvora.feedingfrenze.scene.ShopScene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 5, 6 and 13: level select, the shop, and saved state read back on a new start. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * Scans a copy of the children, so attaching or detaching during the scan cannot disturb it,
     * and keeps only those of the given class in child order.
     */
    static <T> List<T> children(IEntity entity, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (IEntity child : GameDriver.children(entity)) {
            if (type.isInstance(child)) found.add(type.cast(child));
        }
        return found;
    }

    /**
     * The store the tests seed before a GameDriver starts; after a purchase it holds the same
     * coins and item counts as the shop.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Starts the game, waits for the main menu and presses its play item. */
    static MapDialog startAndPlay(GameDriver d) {
        // Covers the splash screen's two-second timer in MainGame, plus a tenth of a second of
        // margin.
        d.run(2.1f);
        // Item 0 of the main menu is the play item, which opens the map dialog.
        d.tap(MenuJobsTest.menuItem(d.scene(), 0));
        // Robolectric tracks the most recently created dialog, which is where the play item's map
        // picker shows up.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MapDialog && dialog.isShowing());
        return (MapDialog) dialog;
    }

    static LevelSelectScene pickFirstMap(GameDriver d, Dialog dialog) {
        Gallery gallery = (Gallery) dialog.findViewById(R.id.gallery);
        // Clicks gallery position 0 the way a finger would, which replaces the menu with the level
        // select scene.
        gallery.performItemClick(gallery.getAdapter().getView(0, null, gallery), 0, 0);
        return (LevelSelectScene) d.scene();
    }

    static List<LevelButton> tiles(GameDriver d) {
        List<LevelButton> tiles = children((IEntity) d.scene(), LevelButton.class);
        // Each map holds 12 level tiles, one for each character of the saved "Level" code.
        assertEquals(12, tiles.size());
        return tiles;
    }

    static ShopScene toShop(GameDriver d, int level) {
        pickFirstMap(d, startAndPlay(d));
        // Tiles are counted from 0, so level 1 is tile 0.
        d.tap(tiles(d).get(level - 1));
        return (ShopScene) d.scene();
    }

    /** The shop row selling item index, found by the price it shows. */
    static ShopItemSprite item(ShopScene shop, int index) {
        for (ShopItemSprite row : children(shop, ShopItemSprite.class)) {
            // Returns the first row whose price text matches PRICES[index].
            if (row.priceText.getText().toString().equals("" + ShopItemSprite.PRICES[index])) return row;
        }
        throw new AssertionError("no item " + index);
    }

    static String counts(ShopScene shop) {
        String shown = "";
        // Builds the counts of items 0 to 3 as "2,2,3,2", the same format the shop saves under
        // "Items".
        for (int i = 0; i < 4; i++) shown += (i > 0 ? "," : "") + item(shop, i).countText.getText();
        return shown;
    }

    static void pressBuy(GameDriver d, ShopScene shop) {
        // Matches the button by class simple name and taps every child with that name.
        for (IEntity child : GameDriver.children(shop)) {
            if (child.getClass().getSimpleName().equals("BuyButton")) d.tap(child);
        }
    }

    static String coinsShown(ShopScene shop) {
        // coinsText is read by reflection through GameDriver.field, which also searches the
        // superclasses.
        return ((Text) GameDriver.field(shop, "coinsText")).getText().toString();
    }

    /** Per tile, the stars an open tile shows (star tile 0 is earned) or L for a locked tile. */
    static String tilesShown(GameDriver d) {
        String shown = "";
        for (LevelButton tile : tiles(d)) {
            // A locked tile has no stars, and its lock sprite is attached to the tile itself.
            if (!tile.enabled) {
                assertTrue(tile.starOne == null && tile.lockSprite.getParent() == tile);
                shown += "L";
                continue;
            }
            assertSame(tile, tile.label.getParent());
            int earned = 0;
            for (AnimatedSprite star : new AnimatedSprite[] { tile.starOne, tile.starTwo, tile.starThree }) {
                assertSame(tile, star.getParent());
                // Star frame 0 counts as earned, so a tile with two stars at frame 0 adds "2".
                if (star.getCurrentTileIndex() == 0) earned++;
            }
            shown += earned;
        }
        return shown;
    }

    @Test
    public void levelSelectTilesFromSavedCodeOpenShopAndBack() {
        // One character per tile: "321044444444" gives tiles with 3, 2, 1 and 0 stars, and every
        // '4' shows as a locked tile.
        prefs().edit().putString("Level", "321044444444").commit();
        GameDriver d = new GameDriver();
        LevelSelectScene select = pickFirstMap(d, startAndPlay(d));
        assertSame(select, d.engine.getScene());
        assertEquals("3210LLLLLLLL", tilesShown(d));

        // a locked tile ignores a touch
        d.tap(tiles(d).get(4));
        // Tile 4 is level 5, which the '4' in the code locks, so the scene stays the same.
        assertSame(select, d.scene());

        // back shows the map picker over the main menu
        d.back();
        // Back on level select reopens the map picker and makes the main menu the engine's scene.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MapDialog && dialog.isShowing());
        assertTrue(d.scene() instanceof MainMenuScene);
        assertSame(d.scene(), d.engine.getScene());

        // an open tile opens the shop for its level
        pickFirstMap(d, dialog);
        // Tile 2 is level 3, which the code opens with one star.
        d.tap(tiles(d).get(2));
        assertTrue(d.scene() instanceof ShopScene);
        assertEquals(SceneType.SCENE_SHOP, SceneManager.getInstance().getSceneType());
        assertEquals(3, LevelButton.currentLevel);
    }

    @Test
    public void shopBuysWithEnoughCoinsStartsGameAndGoesBack() {
        // With 1700 coins, item 2 costs 1500 and leaves 200, which is less than item 0's price.
        prefs().edit().putInt("Coins", 1700).commit();
        GameDriver d = new GameDriver();
        ShopScene shop = toShop(d, 1);
        assertEquals(1700, shop.coins);
        assertEquals("1700", coinsShown(shop));
        assertEquals(4, children(shop, ShopItemSprite.class).size());
        // Each of the four items starts at 2 when nothing is saved under "Items".
        assertEquals("2,2,2,2", counts(shop));

        d.tap(item(shop, 2).button);
        assertEquals("2,2,3,2", counts(shop));
        assertEquals(200, shop.coins);
        assertEquals("200", coinsShown(shop));
        // The purchase is written through at once, so the coin count and the item string are
        // already saved.
        assertEquals(200, prefs().getInt("Coins", -1));
        assertEquals("2,2,3,2", prefs().getString("Items", null));

        // not enough coins: nothing changes
        d.tap(item(shop, 0).button);
        assertEquals("2,2,3,2", counts(shop));
        assertEquals("200", coinsShown(shop));
        assertEquals(200, prefs().getInt("Coins", -1));
        assertEquals("2,2,3,2", prefs().getString("Items", null));

        // Back leaves the shop for the level select screen.
        d.back();
        assertTrue(d.scene() instanceof LevelSelectScene);

        d.tap(tiles(d).get(0));
        ShopScene again = (ShopScene) d.scene();
        // The buy button here starts the game scene rather than buying an item.
        pressBuy(d, again);
        assertTrue(d.scene() instanceof GameScene);
        assertSame(d.scene(), d.engine.getScene());
        assertEquals(SceneType.SCENE_GAME, SceneManager.getInstance().getSceneType());
    }

    @Test
    public void savedStateIsReadBackAfterRestart() {
        // The mission string holds 3 flags for each of 48 levels, so "101" plus 141 zeros is 144
        // characters and marks level 1's missions as done, not done, done; the level code gives
        // level 1 two stars and level 2 one star, and locks the rest.
        prefs().edit().putInt("Coins", 1200).putString("Level", "214444444444")
                .putString("Mission", "101" + "0".repeat(141)).commit();
        GameDriver first = new GameDriver();
        ShopScene shop = toShop(first, 1);
        // Item 0 costs 500, so 1200 becomes 700.
        first.tap(item(shop, 0).button);
        assertEquals(700, shop.coins);

        // A second activity stands in for a restart and sees only what the first one saved.
        GameDriver d = new GameDriver();
        MapDialog dialog = startAndPlay(d);
        // The map dialog shows the saved coin balance before any scene is picked.
        assertEquals("700", ((TextView) dialog.findViewById(R.id.tv_coin)).getText().toString());
        pickFirstMap(d, dialog);
        assertEquals("21LLLLLLLLLL", tilesShown(d));

        d.tap(tiles(d).get(0));
        ShopScene again = (ShopScene) d.scene();
        assertEquals("700", coinsShown(again));
        // Item 0's third copy, bought in the first run, is read back.
        assertEquals("3,2,2,2", counts(again));

        // the missions of level 1 show as done, not done, done
        pressBuy(d, again);
        // The game scene shows the loading screen as its child scene, which holds the mission
        // panel.
        LoadingScene loading = SceneManager.getInstance().loadingScene;
        assertSame(loading, GameDriver.field(d.scene(), "mChildScene"));
        AnimatedSprite[] rows = loading.missionPanel.rowSprites;
        // Row frame 0 marks a done mission and frame 1 marks one not done, matching the "101"
        // flags.
        assertEquals(0, rows[0].getCurrentTileIndex());
        assertEquals(1, rows[1].getCurrentTileIndex());
        assertEquals(0, rows[2].getCurrentTileIndex());
    }

    @Test
    public void boughtItemsOfDifferentKindsAreAllKept() {
        prefs().edit().putInt("Coins", 1500).commit();
        GameDriver d = new GameDriver();
        ShopScene shop = toShop(d, 1);
        d.tap(item(shop, 1).button);
        d.tap(item(shop, 0).button);
        // 1500 coins less 1000 for item 1 and 500 for item 0 leaves 0.
        assertEquals(0, shop.coins);
        assertEquals("3,3,2,2", counts(shop));
        // leaving the shop and coming back shows both purchases
        d.back();
        d.tap(tiles(d).get(0));
        // Reopening the shop must show both purchases, one of item 0 and one of item 1, not only
        // the last.
        assertEquals("counts shown on return", "3,3,2,2", counts((ShopScene) d.scene()));
        assertEquals("3,3,2,2", prefs().getString("Items", null));
    }
}
