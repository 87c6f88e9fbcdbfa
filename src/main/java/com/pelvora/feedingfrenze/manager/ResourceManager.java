/*
 * Holds every texture, font, sound and level handle that scenes read through public fields, as one
 * eagerly created singleton. Each public loadXScene method runs three private steps in a fixed
 * order. Most steps set the static asset base path, add regions to a new buildable atlas, then
 * build it and load it. PlistAtlas and TexturePackRegions objects are created only while their
 * field is null, and are then kept for later scenes. The cover, select, loading and game atlases
 * are made again on each load and released by the unload methods. init must run before any load,
 * because every step reads engine and game.
 */
package com.pelvora.feedingfrenze.manager;

import android.graphics.Color;

import com.pelvora.feedingfrenze.MainGame;
import com.pelvora.feedingfrenze.entity.LevelButton;
import com.pelvora.feedingfrenze.level.BackgroundManager;
import com.pelvora.feedingfrenze.level.LevelConfig;
import com.pelvora.feedingfrenze.resources.PlistAtlas;
import com.pelvora.feedingfrenze.resources.SoundManager;
import com.pelvora.feedingfrenze.texturepack.TexturePackRegions;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourceManager {
	/**
	 * Created when the class loads, with every field null; init supplies the engine, game, camera
	 * and buffer manager later.
	 */
	private static final ResourceManager INSTANCE = new ResourceManager();

	public BoundCamera camera;
	public Engine engine;

	public VertexBufferObjectManager vertexBufferManager;

	public Font smallFont;
	public ITextureRegion bloodRegion;
	public TiledTextureRegion progUpgradeRegion;
	public PlistAtlas game5;
	public TextureRegion huanglvRegion;
	public TextureRegion nextRegion;
	public StrokeFont strokeFontSmall;
	public MainGame game;
	public TextureRegion backRegion;
	public Font shopFont;
	public TextureRegion selectBox;
	public TextureRegion settingHelpRegion;
	public TiledTextureRegion so2Region;
	public TextureRegion settingNextRegion;
	public StrokeFont strokeFontLarge;
	public TextureRegion settingBgRegion;
	public SoundManager audioManager;
	public TextureRegion bubbleRegion;
	public Font titleFont;
	public TexturePackRegions toolSheet;
	public TextureRegion selectLock;
	/**
	 * Replaced with a new LevelConfig on each loading-scene load.
	 */
	public LevelConfig levelData;
	public TiledTextureRegion so1Region;
	public TexturePackRegions loadingSheet;
	public TextureRegion loadingFish;
	public TextureRegion loadingContinue;

	public TexturePackRegions fishSheetLoader;
	public TextureRegion loadingPattern;
	public TextureRegion loadingBar;
	public TextureRegion mapGlowRegion;
	public TextureRegion mapRockRegion;

	public ITextureRegion coverBg;
	public TextureRegion mapRegion;

	public TiledTextureRegion coverSettingRegion;
	public TextureRegion loadingBox;
	/**
	 * Loaded by loadFishes for every level, whatever the level's slots hold.
	 */
	public PlistAtlas hengdaizidiao;

	public TiledTextureRegion selectShell;
	public TextureRegion checkpointBg;
	public TiledTextureRegion coverStartRegion;

	public BitmapTextureAtlas gameAtlas;

	public BuildableBitmapTextureAtlas selectAtlas;

	private void loadCoverExtras() {
	}

	private void finishCoverLoad() {
	}

	private void finishSettingLoad() {
	}

	private void loadSettingExtras() {
	}

	private void loadSettingAssets() {
		// The factory base path is static and shared, so it has to be set here before the
		// createFromAsset calls below resolve their file names.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/setting/");

		// The atlas of an earlier visit is released before a new one is made.
		if (settingAtlas != null)
			settingAtlas.unload();
		settingAtlas = new BuildableBitmapTextureAtlas(game.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		settingNextRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(settingAtlas, game,
				"preshop_btn_next_b.png");
		settingHelpRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(settingAtlas, game,
				"setting_help_up.png");
		settingBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(settingAtlas, game, "setting_bg.png");
		nextRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(settingAtlas, game, "next.png");
		backRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(settingAtlas, game, "back.png");

		try {
			// Only cover1 is checked, so all three cover atlases are made together on the first
			// visit and then reused.
			if (cover1 == null) {
				cover1 = new PlistAtlas(game, engine, "gfx/menu/setting/cover1");
				cover2 = new PlistAtlas(game, engine, "gfx/menu/setting/cover2");
				cover3 = new PlistAtlas(game, engine, "gfx/menu/setting/cover3");

			}

		} catch (IOException e1) {
			// If one PlistAtlas constructor throws, that field and the ones after it stay null,
			// and the atlas build below still runs.
			e1.printStackTrace();
		}

		try {
			// Regions are only placed when the atlas is built, so the build has to come after
			// every createFromAsset call and before load sends the atlas to the GPU.
			settingAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
			settingAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void loadGameAssets() {
		// Entries 1, 2 and 3 of tileIds pick the map, glow and rock images out of backgroundNames.
		// The loading scene fills that list, so it must be loaded before this scene.
		final String pngNameForMap = BackgroundManager.backgroundNames.get(LevelConfig.tileIds[1]);
		final String pngNameForGlow = BackgroundManager.backgroundNames.get(LevelConfig.tileIds[2]);
		final String pngNameForRock = BackgroundManager.backgroundNames.get(LevelConfig.tileIds[3]);

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/game/");
		// This buildable atlas is 2014 pixels on each side, against 1024 for the other atlases.
		// All three map layers and the game sprites below are packed into it.
		gameBuildAtlas = new BuildableBitmapTextureAtlas(game.getTextureManager(), 2014, 2014, TextureOptions.BILINEAR);
		gameAtlas = new BitmapTextureAtlas(game.getTextureManager(), 1024, 1024);

		mapRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBuildAtlas, game, "map/"
				+ pngNameForMap);
		// Only the second map name is null-checked; a level without one has no glow layer.
		mapGlowRegion = null;
		if (pngNameForGlow != null) {
			mapGlowRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBuildAtlas, game, "map/"
					+ pngNameForGlow);
		}
		// 获取具体的关卡bg
		mapRockRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBuildAtlas, game, "map/"
				+ pngNameForRock);
		bubbleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBuildAtlas, game,
				"tinybubble.png");
		// Tiled regions are cut into columns by rows, so progupgrade.png becomes 40 frames in a
		// single row, each one fortieth of the image width.
		progUpgradeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameBuildAtlas,
				game, "progupgrade.png", 40, 1);
		// so1.png and so2.png are each cut into 10 frames in one row.
		so1Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameBuildAtlas, game,
				"so1.png", 10, 1);
		so2Region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameBuildAtlas, game,
				"so2.png", 10, 1);

		huanglvRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameBuildAtlas, game,
				"fish/huanglvtiaowenyu_zheng.png");

		// The fish texture pack is read from its XML once, and later game loads reuse it.
		if (fishSheetLoader == null) {
			fishSheetLoader = new TexturePackRegions();
			fishSheetLoader.load(engine, game, "menu/game/fish/dianman.xml", "menu/game/fish/");
		}

		bloodRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameBuildAtlas, game, "blood.png");

		try {
			gameBuildAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
			gameBuildAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}

	/**
	 * Only strokeFontLarge is checked, so both stroke fonts are created and loaded on the first
	 * game load and reused after that. Each gets its own 1024-pixel texture with premultiplied
	 * alpha.
	 */
	private void loadFonts() {
		if (strokeFontLarge == null) {
			FontFactory.setAssetBasePath("font/");

			final ITexture largeFontTexture = new BitmapTextureAtlas(game.getTextureManager(), 1024, 1024,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// Size 30, no antialiasing, yellow fill with a stroke width of 0; the small font below
			// is the same at size 20 in cyan.
			strokeFontLarge = FontFactory.createStrokeFromAsset(game.getFontManager(), largeFontTexture, game.getAssets(),
					"BOD_B.TTF", 30, false, Color.YELLOW, 0, Color.YELLOW);
			strokeFontLarge.load();

			final ITexture smallFontTexture = new BitmapTextureAtlas(game.getTextureManager(), 1024, 1024,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			strokeFontSmall = FontFactory.createStrokeFromAsset(game.getFontManager(), smallFontTexture, game.getAssets(),
					"BOD_B.TTF", 20, false, Color.CYAN, 0, Color.CYAN);
			strokeFontSmall.load();

		}

	}

	private void finishGameLoad() {
	}

	public PlistAtlas xiongfuyu;
	public PlistAtlas xiongfuyu1;
	public PlistAtlas maoweiyu;
	public PlistAtlas maoweiyu1;
	public PlistAtlas hudieyu;
	public PlistAtlas huanglvtiaowenyu;
	public PlistAtlas baowensha;
	public PlistAtlas baowensha2;

	/**
	 * Loads the plist atlas or atlases for one fish type from 1 to 7; any other value loads
	 * nothing. Each case checks only its first field, so the pairs in cases 3, 5 and 6 are created
	 * together once. The switch unboxes its argument, which is why loadFishes skips null slots. An
	 * IOException goes back to the caller.
	 */
	private void loadFishByType(Integer typeAsInteger) throws IOException {

		switch (typeAsInteger) {
		case 1:
			// 草鱼
			if (caoyu == null) {
				caoyu = new PlistAtlas(game, engine, "gfx/menu/game/fish/caoyu");
			}

			break;
		case 2:
			// 橘色鱼
			if (juseyuYou == null) {
				juseyuYou = new PlistAtlas(game, engine, "gfx/menu/game/fish/juseyu_you");

			}
			break;

		case 3:
			if (xiongfuyu == null) {
				xiongfuyu = new PlistAtlas(game, engine, "gfx/menu/game/fish/xiongfuyu");
				xiongfuyu1 = new PlistAtlas(game, engine, "gfx/menu/game/fish/xiongfuyu1");

			}
			break;
		case 4:

			if (huanglvtiaowenyu == null) {
				huanglvtiaowenyu = new PlistAtlas(game, engine, "gfx/menu/game/fish/huanglvtiaowenyu");

			}
			break;

		case 5:
			if (maoweiyu == null) {
				maoweiyu = new PlistAtlas(game, engine, "gfx/menu/game/fish/maoweiyu");
				maoweiyu1 = new PlistAtlas(game, engine, "gfx/menu/game/fish/maoweiyu1");
			}

			break;

		case 6:
			if (baowensha == null) {
				baowensha = new PlistAtlas(game, engine, "gfx/menu/game/fish/baowensha");
				baowensha2 = new PlistAtlas(game, engine, "gfx/menu/game/fish/baowensha2");

			}

			break;
		case 7:
			if (hudieyu == null) {
				hudieyu = new PlistAtlas(game, engine, "gfx/menu/game/fish/hudieyu");

			}
			break;
		}

	}

	/**
	 * Every call also replaces audioManager with a new SoundManager for the given game.
	 */
	public static void init(Engine engine, MainGame game, BoundCamera camera,
			VertexBufferObjectManager vertexBufferObjectManager) {
		getInstance().engine = engine;
		getInstance().game = game;

		getInstance().camera = camera;
		getInstance().vertexBufferManager = vertexBufferObjectManager;
		getInstance().audioManager = new SoundManager(game);
	}

	public static ResourceManager getInstance() {
		return INSTANCE;
	}

	private BuildableBitmapTextureAtlas coverAtlas;
	private BuildableBitmapTextureAtlas settingAtlas;
	private BuildableBitmapTextureAtlas loadingAtlas;
	public BuildableBitmapTextureAtlas gameBuildAtlas;
	public PlistAtlas cover1;
	public PlistAtlas cover2;
	public PlistAtlas cover3;
	public PlistAtlas shopFish;
	public PlistAtlas game1;
	public PlistAtlas game3;
	public PlistAtlas game2;
	public PlistAtlas toolCall;
	public PlistAtlas caoyu;
	public PlistAtlas juseyuYou;

	/**
	 * Loads the loading-screen images, the shared tool texture packs and plist atlases, the
	 * current level's config and background names, and the fish atlases that level's slots need.
	 */
	private void loadLoadingAssets() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/loading/");

		loadingAtlas = new BuildableBitmapTextureAtlas(game.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		loadingBar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingAtlas, game, "gameloading_bar.png");
		loadingBox = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingAtlas, game, "gameloading_box.png");
		loadingContinue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingAtlas, game,
				"gameloading_continue.png");
		loadingFish = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingAtlas, game, "gameloading_fish.png");
		loadingPattern = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingAtlas, game,
				"loading_pattern.png");

		// The texture packs are loaded once and kept for later levels.
		if (loadingSheet == null) {
			loadingSheet = new TexturePackRegions();

			loadingSheet.load(engine, game, "menu/loading/loading.xml", "menu/loading/");

			toolSheet = new TexturePackRegions();
			toolSheet.load(engine, game, "menu/game/tool.xml", "menu/game/");
		}

		levelData = new LevelConfig();
		// loadLevel gets currentLevel minus one, so level 3 loads index 2.
		int levelid = LevelButton.currentLevel - 1;
		levelData.loadLevel(levelid, game);
		// The names are filled here, before loadGameAssets looks tileIds up in them.
		BackgroundManager.fillBackgroundNames();

		try {
			// toolCall guards all four plist atlases in this block, so they are created once and
			// kept.
			if (toolCall == null) {
				toolCall = new PlistAtlas(game, engine, "gfx/menu/game/tool_call");
				game5 = new PlistAtlas(game, engine, "gfx/menu/game/game5");
				game3 = new PlistAtlas(game, engine, "gfx/menu/game/game3");
				game2 = new PlistAtlas(game, engine, "gfx/menu/game/game2");
			}
			// This runs outside the null check, so every new level loads its own fish types.
			// loadFishByType's null checks skip types that are already loaded.
			loadFishes();

		} catch (IOException e1) {
			// An IOException from any plist load skips the rest of this try block and is only
			// printed. The loading atlas is still built below.
			e1.printStackTrace();
		}
		try {
			loadingAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
			loadingAtlas.load();

		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}

	private void loadSmallFont() {
		FontFactory.setAssetBasePath("font/");
		// Each call creates a new texture for the font; only the previous font object is unloaded.
		final ITexture smallFontTexture = new BitmapTextureAtlas(game.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The font of an earlier level is released before a new one is made.
		if (smallFont != null)
			smallFont.unload();
		smallFont = FontFactory.createFromAsset(game.getFontManager(), smallFontTexture, game.getAssets(), "BOD_B.TTF", 25,
				false, Color.WHITE);
		smallFont.load();
	}

	private void loadLoadingExtras() {
	}

	private void finishSelectLoad() {
	}

	private void loadTitleFont() {

		FontFactory.setAssetBasePath("font/");

		final ITexture textTexture = new BitmapTextureAtlas(game.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// A blue stroke font at size 30 with a stroke width of 3. It is made again on every select
		// load, and unloadSelect releases it.
		titleFont = FontFactory.createStrokeFromAsset(game.getFontManager(), textTexture, game.getAssets(),
				"BOD_B.TTF", 30, false, Color.BLUE, 3, Color.BLUE);

		titleFont.load();

	}

	private void loadSelectAssets() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/select/");
		this.selectAtlas = new BuildableBitmapTextureAtlas(game.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR);
		checkpointBg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(selectAtlas, game, "checkpoint_bg.jpg");
		ITextureRegion region1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(selectAtlas, game,
				"selectlevel_shell.png");
		ITextureRegion region2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(selectAtlas, game,
				"selectlevel_shell_shadow.png");
		// Two separately loaded images become one tiled region with two frames: frame 0 is the
		// shell and frame 1 its shadow. Both are added before the build, so both get placed.
		selectShell = new TiledTextureRegion(selectAtlas, new ITextureRegion[] { region1, region2 });
		selectBox = BitmapTextureAtlasTextureRegionFactory.createFromAsset(selectAtlas, game, "selectlevel_box.png");
		selectLock = BitmapTextureAtlasTextureRegionFactory.createFromAsset(selectAtlas, game, "selectlevel_lock.png");

		try {
			selectAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
			selectAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void loadShopExtras() {
	}

	private void loadShopFont() {
		FontFactory.setAssetBasePath("font/");

		final ITexture shopFontTexture = new BitmapTextureAtlas(game.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Only this method sets shopFont, and unloadFont depends on it having run.
		shopFont = FontFactory.createFromAsset(game.getFontManager(), shopFontTexture, game.getAssets(), "BOD_B.TTF", 30,
				false, Color.WHITE);
		shopFont.load();
	}

	private void loadShopAssets() {
		try {
			if (shopFish == null) {
				shopFish = new PlistAtlas(game, engine, "gfx/menu/game/shop");
			}
			// game1 is created only here, and EntityFactory reads its regions for most of its ids.
			if (game1 == null) {
				game1 = new PlistAtlas(game, engine, "gfx/menu/game/game1");
			}

		} catch (IOException e1) {
			e1.printStackTrace();
		}

	}

	private void loadCoverAssets() {
		try {
			// The same null-checked creation appears in loadShopAssets, so whichever of cover and
			// shop loads first creates shopFish.
			if (shopFish == null) {
				shopFish = new PlistAtlas(game, engine, "gfx/menu/game/shop");

			}

		} catch (IOException e1) {
			e1.printStackTrace();
		}

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");

		this.coverAtlas = new BuildableBitmapTextureAtlas(game.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		this.coverBg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.coverAtlas, game, "cover_bg.jpg");

		ITextureRegion region3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coverAtlas, game,
				"cover_start_a.png");
		ITextureRegion region4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coverAtlas, game,
				"cover_start_b.png");
		// The start and settings buttons are each a two-frame tiled region, frame 0 from the "_a"
		// image and frame 1 from the "_b" image.
		coverStartRegion = new TiledTextureRegion(coverAtlas, new ITextureRegion[] { region3, region4 });

		ITextureRegion region1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coverAtlas, game,
				"cover_setting_a.png");
		ITextureRegion region2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(coverAtlas, game,
				"cover_setting_b.png");
		coverSettingRegion = new TiledTextureRegion(coverAtlas, new ITextureRegion[] { region1, region2 });
		try {
			this.coverAtlas.build(new BlackPawnTextureAtlasBuilder(0, 1, 0));
			this.coverAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	public void loadCoverScene() {
		this.loadCoverAssets();
		this.loadCoverExtras();
		this.finishCoverLoad();
	}

	public void loadSettingScene() {
		this.loadSettingAssets();
		this.loadSettingExtras();
		this.finishSettingLoad();
	}

	public void loadSelectScene() {
		this.loadSelectAssets();
		this.loadTitleFont();
		this.finishSelectLoad();
	}

	public void loadShopScene() {
		this.loadShopFont();
		this.loadShopExtras();
		this.loadShopAssets();
	}

	/**
	 * This also reads the current level's config and fills the background names, so it must run
	 * before loadGameScene.
	 */
	public void loadLoadingScene() {
		this.loadSmallFont();
		this.loadLoadingExtras();
		this.loadLoadingAssets();
	}

	/**
	 * loadGameAssets uses the tileIds and background names filled by loadLoadingScene;
	 * SceneManager.showGame calls the two in that order.
	 */
	public void loadGameScene() {
		this.loadGameAssets();
		this.loadFonts();
		this.finishGameLoad();
	}

	/**
	 * Goes through every entry of LevelConfig.slots and skips the null ones. For example, slots of
	 * {1, null, 3} load caoyu, then xiongfuyu and xiongfuyu1.
	 */
	public void loadFishes() throws IOException {
		int size = LevelConfig.slots.length;
		for (int i = 0; i < size; i++) {
			if (LevelConfig.slots[i] != null) {
				this.loadFishByType(LevelConfig.slots[i]);

			}

		}
		if (hengdaizidiao == null) {
			hengdaizidiao = new PlistAtlas(game, engine, "gfx/menu/game/fish/hengdaizidiao");
		}
	}

	/**
	 * Only the cover atlas texture is released; its regions are kept, so loadCover can reload it
	 * without building it again.
	 */
	public void unloadCover() {
		coverAtlas.unload();
	}

	public void loadCover() {
		coverAtlas.load();
	}

	/**
	 * Releases the game atlases and the loading atlas; the plist atlases, texture packs and stroke
	 * fonts stay for the next level.
	 */
	public void unloadGame() {
		gameBuildAtlas.unload();
		this.unloadLoading();
		gameAtlas.unload();
	}

	public void unloadLoading() {
		loadingAtlas.unload();
	}

	public void prepareSplash() {
	}

	public void releaseSplash() {
	}

	/**
	 * Needs loadShopScene to have run at least once, since shopFont is only assigned there.
	 */
	public void unloadFont() {
		shopFont.unload();

	}

	/**
	 * Needs loadSelectScene to have run, since it sets both selectAtlas and titleFont.
	 */
	public void unloadSelect() {
		selectAtlas.unload();
		titleFont.unload();
	}

}
