/*
 * Runs the game under Robolectric through a GameDriver and checks the main menu: the splash
 * switching to the menu, the menu's layout and looping music, the map dialog behind the play item,
 * the settings scene's controls, and back on the menu. Each test builds its own GameDriver, and
 * startToMenu runs it past the splash. menuItem finds a menu item by id, and shown asserts
 * visibility. finishSoundLoad lets a test choose when the pending sample counts as loaded, so
 * music is only available from that call on.
 */
package com.pelvora.feedingfrenze.scene;

import static com.pelvora.feedingfrenze.GameDriver.children;
import static com.pelvora.feedingfrenze.GameDriver.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.SoundPool;
import android.preference.PreferenceManager;
import android.widget.Gallery;
import android.widget.TextView;

import com.pelvora.feedingfrenze.GameDriver;
import com.pelvora.feedingfrenze.R;
import com.pelvora.feedingfrenze.extras.CustomGallery;
import com.pelvora.feedingfrenze.extras.MapDialog;
import com.pelvora.feedingfrenze.manager.ResourceManager;
import com.pelvora.feedingfrenze.manager.SceneManager;
import com.pelvora.feedingfrenze.manager.SceneType;
import com.pelvora.feedingfrenze.resources.SoundManager;
import com.thirdparty.dialog.StartupDialog;

import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

/** Jobs 1-4: start, the menu's play and settings items, and back on the main menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

    /** The main menu's item with this id (0 play, 1 settings). */
    public static IMenuItem menuItem(Object menu, int id) {
        // Reads the scene's "menu" field through GameDriver.field and scans its children by getID,
        // so the lookup does not depend on the order the items were attached.
        for (IEntity child : children((IEntity) field(menu, "menu"))) {
            if (((IMenuItem) child).getID() == id) return (IMenuItem) child;
        }
        // Failing here gives the test a clear message instead of a null that would fail later.
        throw new AssertionError("no menu item " + id);
    }

    /** The device finishes loading the sample asked for last (the host's pool numbers each 0). */
    static void finishSoundLoad() {
        // Calls the shadow pool's own load listener directly with sample 0 and status 0 (success
        // for SoundPool). That is the point where the game's sound manager records the sample as
        // loaded.
        SoundPool pool = ResourceManager.getInstance().audioManager.soundPool;
        ((SoundPool.OnLoadCompleteListener) field(shadowOf(pool), "listener")).onLoadComplete(pool, 0, 0);
    }

    static void shown(boolean visible, IEntity... entities) {
        // With no entities this asserts nothing.
        for (IEntity entity : entities) assertEquals(visible, entity.isVisible());
    }

    static MainMenuScene startToMenu(GameDriver d) {
        // 2.1 seconds is past the splash's switch, which the first test places between 1.9 and 2.1
        // seconds.
        d.run(2.1f);
        assertTrue(d.scene() instanceof MainMenuScene);
        return (MainMenuScene) d.scene();
    }

    @Test
    public void startShowsSplashThenMainMenuWithMusic() {
        GameDriver d = new GameDriver();
        assertTrue(d.scene() instanceof SplashScene);
        assertSame(d.scene(), d.engine.getScene());
        // At 1.9 seconds the splash is still up, and 0.2 seconds later the menu has replaced it.
        // This brackets the switch time.
        d.run(1.9f);
        assertTrue(d.scene() instanceof SplashScene);
        d.run(0.2f);
        MainMenuScene menu = (MainMenuScene) d.scene();
        assertSame(menu, d.engine.getScene());
        assertEquals(SceneType.SCENE_MENU, SceneManager.getInstance().getSceneType());

        // cover background from the corner
        Sprite background = (Sprite) children(menu).get(0);
        assertTrue(background instanceof MenuBackground);
        // The background is drawn at the cover texture's full width, not scaled.
        assertEquals(ResourceManager.getInstance().coverBg.getWidth(), background.getWidth(), 0);
        // play at the right edge, centred; settings at the top right
        IMenuItem play = menuItem(menu, 0);
        IMenuItem settings = menuItem(menu, 1);
        // Play's right edge sits at x = 800 and its vertical centre at y = 240. For example, a
        // 100-wide item would have its x at 700.
        assertEquals(800, play.getX() + play.getWidth(), 0.01);
        assertEquals(240, play.getY() + play.getHeight() / 2, 0.01);
        assertEquals(0, settings.getY(), 0);
        assertTrue(settings.getX() + settings.getWidth() <= 800);

        // the menu music is asked for, and loops once the device has loaded it
        SoundManager sound = ResourceManager.getInstance().audioManager;
        // Before the load completes the file has no sound id, so nothing can play yet.
        assertFalse(sound.soundIds.containsKey("menubgm.ogg"));
        finishSoundLoad();
        assertTrue(sound.soundIds.containsKey("menubgm.ogg"));
        List<?> played = (List<?>) field(shadowOf(sound.soundPool), "playedSounds");
        // Exactly one playback, and loop -1 is SoundPool's value for repeating without end.
        assertEquals(1, played.size());
        assertEquals(-1, ((ShadowSoundPool.Playback) played.get(0)).loop);
    }

    @Test
    public void playOpensMapDialogAndFirstMapOpensLevelSelect() {
        // The coin count is saved before the driver is built, so the dialog must read it from
        // preferences.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("Coins", 1234).commit();
        GameDriver d = new GameDriver();
        MainMenuScene menu = startToMenu(d);
        d.tap(menuItem(menu, 0));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MapDialog);
        assertTrue(dialog.isShowing());
        assertEquals("1234", ((TextView) dialog.findViewById(R.id.tv_coin)).getText().toString());
        Gallery gallery = (Gallery) dialog.findViewById(R.id.gallery);
        assertTrue(gallery instanceof CustomGallery);
        // The gallery offers four maps.
        assertEquals(4, gallery.getAdapter().getCount());

        // maps other than the first do nothing
        for (int position = 1; position < 4; position++) {
            // Taps each of maps 1 to 3 through the adapter's own view. Each time the dialog stays
            // open and the same menu instance stays current.
            gallery.performItemClick(gallery.getAdapter().getView(position, null, gallery), position, position);
            assertTrue(dialog.isShowing());
            assertSame(menu, d.scene());
        }
        // Only map 0 closes the dialog and moves to level select.
        gallery.performItemClick(gallery.getAdapter().getView(0, null, gallery), 0, 0);
        assertFalse(dialog.isShowing());
        assertTrue(d.scene() instanceof LevelSelectScene);
    }

    @Test
    public void settingsControlsSlidersSideButtonAndBack() {
        GameDriver d = new GameDriver();
        MainMenuScene menu = startToMenu(d);
        SoundManager sound = ResourceManager.getInstance().audioManager;
        d.tap(menuItem(menu, 1));
        SettingScene s = (SettingScene) d.scene();
        // Texture count after the first visit, used below to show that a second visit loads
        // nothing new.
        int textures = d.loadedTextures();
        assertSame(s, d.engine.getScene());
        // Visibility and taps are checked on each slider's parent, the panel that holds it.
        IEntity volume = s.volumeSlider.getParent();
        IEntity effect = s.effectSlider.getParent();
        shown(true, s.musicOnButton, s.musicResumeButton, s.homeButton, s.soundOnButton);
        shown(false, s.musicOffButton, s.musicToggleButton, volume, effect);

        // hidden sliders ignore touches
        d.tap(effect);
        assertTrue(sound.soundEnabled);

        // the music control shows the sliders
        d.tap(s.musicResumeButton);
        shown(true, s.musicOffButton, s.musicToggleButton, volume, effect);
        shown(false, s.musicOnButton, s.musicResumeButton, s.homeButton, s.soundOnButton);

        float volumeX = s.volumeSlider.getX();
        float effectX = s.effectSlider.getX();
        // Before the music has loaded, the tap still slides the knob 150 to the right, but musicOn
        // stays false.
        d.tap(volume); // the music has not loaded yet
        assertFalse(sound.musicOn);
        assertEquals(volumeX + 150, s.volumeSlider.getX(), 0);
        // Loads the music so that the later volume tap can turn it back on.
        finishSoundLoad();
        d.tap(effect);
        assertFalse(sound.soundEnabled);
        assertEquals(effectX + 150, s.effectSlider.getX(), 0);
        // A second tap on each slider moves the knob back by 150 and turns its flag back on.
        d.tap(volume);
        d.tap(effect);
        assertTrue(sound.musicOn && sound.soundEnabled);
        assertEquals(volumeX, s.volumeSlider.getX(), 0);
        assertEquals(effectX, s.effectSlider.getX(), 0);

        // the other music control hides them again
        d.tap(s.musicToggleButton);
        shown(true, s.musicOnButton, s.musicResumeButton, s.homeButton, s.soundOnButton);
        shown(false, s.musicToggleButton, volume, effect);

        // the home pair swaps
        d.tap(s.homeButton);
        shown(true, s.homePressedButton, s.soundOffButton);
        shown(false, s.homeButton, s.soundOnButton);
        d.tap(s.homePressedButton);
        shown(true, s.homeButton, s.soundOnButton);
        shown(false, s.homePressedButton, s.soundOffButton);

        // Back from settings returns the same menu instance, not a new one.
        d.back();
        assertSame(menu, d.scene());
        assertSame(menu, d.engine.getScene());

        // the side button opens the map picker
        d.tap(menuItem(menu, 1));
        // Opening settings again keeps the texture count unchanged.
        assertEquals(textures, d.loadedTextures());
        for (IEntity child : children((IEntity) d.scene())) {
            // Taps every DialogSprite child of the settings scene, then expects the map picker to
            // be the latest dialog.
            if (child instanceof DialogSprite) d.tap(child);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MapDialog && dialog.isShowing());
    }

    @Test
    public void backOnMainMenuShowsStartupDialog() {
        GameDriver d = new GameDriver();
        MainMenuScene menu = startToMenu(d);
        // Back on the menu opens the startup dialog and leaves the menu as the current scene.
        d.back();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof StartupDialog);
        assertTrue(dialog.isShowing());
        assertSame(menu, d.scene());
    }
}
