/*
 * Checks, against a running game's ResourceManager, how PlistAtlas and TexturePackRegions map
 * frames to regions: the frames keep the file's order, out-of-range indices fall back to frame 0,
 * and tiled ranges include both ends. It also checks how the tiled regions built by merging and by
 * adding extra regions are ordered. It pins down NumberUtils' argument order for distance, and how
 * drawNumber and drawNumberAlt attach digit sprites to a box, which a Rectangle subclass records
 * as children are attached.
 */
package com.pelvora.feedingfrenze.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.pelvora.feedingfrenze.GameDriver;
import com.pelvora.feedingfrenze.entity.LevelButton;
import com.pelvora.feedingfrenze.manager.ResourceManager;
import com.pelvora.feedingfrenze.texturepack.TexturePackRegions;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.texturepack.TexturePackTextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Frame order and ranges of the game's atlases, and how numbers are laid out in digit sprites. */
@RunWith(RobolectricTestRunner.class)
public class AtlasRulesTest {
    /**
     * Set anew before each test from the ResourceManager of a freshly started game.
     */
    private ResourceManager resources;

    @Before
    public void startGame() {
        // Starting the activity runs ResourceManager.init; only the singleton is kept, not the
        // driver.
        new GameDriver();
        resources = ResourceManager.getInstance();
    }

    private PlistAtlas atlas(String name) throws Exception {
        // Every atlas under test lives under gfx/menu/game/; name has no extension.
        return new PlistAtlas(resources.game, resources.engine, "gfx/menu/game/" + name);
    }

    /** The frames of a .plist asset as x, y, width, height, in the order the file lists them. */
    private List<int[]> framesInFileOrder(String name) throws Exception {
        String text;
        // Reads the whole .plist as UTF-8 text so it can be matched without a plist parser.
        try (InputStream in = resources.game.getAssets().open("gfx/menu/game/" + name + ".plist")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Matches only a .png key whose dict lists x, y, width and height first and in that order;
        // a frame written any other way is not picked up.
        Matcher m = Pattern.compile("<key>[^<]+\\.png</key>\\s*<dict>\\s*<key>x</key>\\s*<integer>(\\d+)</integer>"
                + "\\s*<key>y</key>\\s*<integer>(\\d+)</integer>\\s*<key>width</key>\\s*<integer>(\\d+)</integer>"
                + "\\s*<key>height</key>\\s*<integer>(\\d+)</integer>").matcher(text);
        List<int[]> frames = new ArrayList<>();
        // find() runs forward through the text, so the list order is the file order.
        while (m.find()) {
            frames.add(new int[] { Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                    Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)) });
        }
        return frames;
    }

    private static void assertFrame(String what, int[] expected, ITextureRegion region) {
        // A delta of 0 requires exact pixel equality.
        assertEquals(what + " x", expected[0], region.getTextureX(), 0);
        assertEquals(what + " y", expected[1], region.getTextureY(), 0);
        assertEquals(what + " width", expected[2], region.getWidth(), 0);
        assertEquals(what + " height", expected[3], region.getHeight(), 0);
    }

    @Test
    public void plistFramesKeepTheFileOrder() throws Exception {
        List<int[]> frames = framesInFileOrder("game1");
        PlistAtlas game1 = atlas("game1");
        // game1.plist lists 53 frames, and region i must match frame i of the file.
        assertEquals(53, frames.size());
        for (int i = 0; i < frames.size(); i++) {
            assertFrame("frame " + i, frames.get(i), game1.getRegion(i));
        }
    }

    @Test
    public void regionOutsideTheFramesFallsBackToFrameZero() throws Exception {
        PlistAtlas shop = atlas("shop");
        List<int[]> frames = framesInFileOrder("shop");
        int count = frames.size();
        // Both -1 and count return the very same object as index 0.
        assertSame(shop.getRegion(0), shop.getRegion(-1));
        assertSame(shop.getRegion(0), shop.getRegion(count));
        // count - 1 is the last valid index and must give its own frame.
        assertNotSame("the last frame is still in range", shop.getRegion(0), shop.getRegion(count - 1));
        assertFrame("last frame", frames.get(count - 1), shop.getRegion(count - 1));
    }

    @Test
    public void plistTiledRangeIncludesBothEnds() throws Exception {
        PlistAtlas game3 = atlas("game3");
        TiledTextureRegion range = game3.getTiledRegionRange(2, 9);
        // 2 to 9 inclusive gives 8 tiles, that is 9 - 2 + 1.
        assertEquals(8, range.getTileCount());
        for (int i = 0; i < 8; i++) {
            assertSame(game3.getRegion(2 + i), range.getTextureRegion(i));
        }
    }

    @Test
    public void mergeToTiledJoinsAtlasesInArgumentOrder() throws Exception {
        PlistAtlas first = atlas("fish/xiongfuyu");
        PlistAtlas second = atlas("fish/xiongfuyu1");
        int firstCount = framesInFileOrder("fish/xiongfuyu").size();
        int secondCount = framesInFileOrder("fish/xiongfuyu1").size();
        TiledTextureRegion merged = PlistAtlas.mergeToTiled(first, second);
        // The merged tile count is the sum of both atlases, with the first atlas's frames first.
        assertEquals(firstCount + secondCount, merged.getTileCount());
        for (int i = 0; i < firstCount; i++) {
            assertSame(first.getRegion(i), merged.getTextureRegion(i));
        }
        for (int i = 0; i < secondCount; i++) {
            assertSame(second.getRegion(i), merged.getTextureRegion(firstCount + i));
        }
    }

    @Test
    public void tiledWithExtrasPutsTheExtrasAfterTheFrames() throws Exception {
        PlistAtlas fish = atlas("fish/huanglvtiaowenyu");
        int count = framesInFileOrder("fish/huanglvtiaowenyu").size();
        // Regions with no texture serve only as markers whose identity is checked.
        TextureRegion extraA = new TextureRegion(null, 1, 2, 3, 4);
        TextureRegion extraB = new TextureRegion(null, 5, 6, 7, 8);
        TiledTextureRegion tiled = PlistAtlas.tiledWithExtras(fish, extraA, extraB);
        assertEquals(count + 2, tiled.getTileCount());
        for (int i = 0; i < count; i++) {
            assertSame(fish.getRegion(i), tiled.getTextureRegion(i));
        }
        assertSame(extraA, tiled.getTextureRegion(count));
        assertSame(extraB, tiled.getTextureRegion(count + 1));
    }

    private TexturePackRegions loadingPack() {
        TexturePackRegions pack = new TexturePackRegions();
        // Loads the pack described by loading.xml, with its images looked up under menu/loading/.
        pack.load(resources.engine, resources.game, "menu/loading/loading.xml", "menu/loading/");
        return pack;
    }

    @Test
    public void texturePackRangeIncludesBothEndsById() {
        TexturePackRegions pack = loadingPack();
        TiledTextureRegion range = pack.getTiledRegionRange(6, 7);
        // Ids 6 to 7 inclusive give two tiles.
        assertEquals(2, range.getTileCount());
        assertEquals(6, ((TexturePackTextureRegion) range.getTextureRegion(0)).getID());
        assertEquals(7, ((TexturePackTextureRegion) range.getTextureRegion(1)).getID());
        // ids 6 and 7 of loading.xml sit at x 904 and 946
        assertEquals(904, range.getTextureRegion(0).getTextureX(), 0);
        assertEquals(946, range.getTextureRegion(1).getTextureX(), 0);
    }

    @Test
    public void texturePackTiledRegionHoldsIdsZeroToLast() {
        TiledTextureRegion all = loadingPack().getTiledRegion();
        // loading.xml defines ids 0 to 17, and the tiled region puts tile i at id i.
        assertEquals(18, all.getTileCount());
        for (int i = 0; i < 18; i++) {
            assertEquals(i, ((TexturePackTextureRegion) all.getTextureRegion(i)).getID());
        }
    }

    @Test
    public void distanceTakesBothXThenBothYAndDividesByScale() {
        // x1 = 0, x2 = 6, y1 = 0, y2 = 8: a 10 long step, halved
        assertEquals(5f, NumberUtils.distance(0, 6, 0, 8, 2), 1e-6);
        // dx = 4 - 1 = 3, dy = 6 - 2 = 4, a distance of 5 at scale 1.
        assertEquals(5f, NumberUtils.distance(1, 4, 2, 6, 1), 1e-6);
    }

    /** A box that remembers what is attached to it. */
    private static class Recorder extends Rectangle {
        /**
         * Records each child in the order it is attached, so the tests can check placement order.
         */
        final List<RectangularShape> children = new ArrayList<>();

        Recorder() {
            super(0, 0, 120, 60, null);
        }

        @Override
        public void attachChild(IEntity entity) {
            children.add((RectangularShape) entity);
            super.attachChild(entity);
        }
    }

    private void loadGameResources() {
        // Level 1 is set first, then the scenes load in the order a player reaches them: shop,
        // loading, game.
        LevelButton.currentLevel = 1;
        resources.loadShopScene();
        resources.loadLoadingScene();
        resources.loadGameScene();
    }

    @Test
    public void drawNumberPlacesOneDigitPerPlaceRightToLeftThenTheSuffix() {
        loadGameResources();
        Recorder box = new Recorder();
        // 305 has three digits, drawn with so1 tiles, plus one suffix sprite taken from game1
        // frame 4.
        NumberUtils.drawNumber(305, box, false);
        assertEquals("three digits and a suffix", 4, box.children.size());
        ITextureRegion digit = resources.so1Region.getTextureRegion(0);
        for (int i = 0; i < 3; i++) {
            assertEquals(digit.getWidth(), box.children.get(i).getWidth(), 0);
            assertEquals(digit.getHeight(), box.children.get(i).getHeight(), 0);
        }
        // the last digit comes first, at the rightmost place
        assertEquals(digit.getWidth() - 10, box.children.get(0).getX() - box.children.get(1).getX(), 1e-4);
        // Each place moves left by the digit width less 10, so neighbouring digits overlap by 10
        // pixels.
        assertEquals(digit.getWidth() - 10, box.children.get(1).getX() - box.children.get(2).getX(), 1e-4);
        RectangularShape suffix = box.children.get(3);
        assertEquals(resources.game1.getRegion(4).getWidth(), suffix.getWidth(), 0);
        assertEquals(resources.game1.getRegion(4).getHeight(), suffix.getHeight(), 0);
        // With false, the box keeps a scale of 1.
        assertEquals(1f, box.getScaleX(), 0);
    }

    @Test
    public void drawNumberAltDrawsZeroAsOneDigitAndScalesInsteadOfASuffix() {
        loadGameResources();
        Recorder box = new Recorder();
        // 0 still draws one so2 digit, and the true flag scales the box to 0.7 with no suffix
        // attached.
        NumberUtils.drawNumberAlt(0, box, true);
        assertEquals(1, box.children.size());
        assertEquals(resources.so2Region.getTextureRegion(0).getWidth(), box.children.get(0).getWidth(), 0);
        assertEquals(0.7f, box.getScaleX(), 1e-6);
    }
}
