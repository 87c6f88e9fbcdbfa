/*
 * Runs one level. initialize builds the background and HUD, and startGame then adds the player
 * fish, the spawn, clock and coin-drop timers, and the particles; startGame relies on the HUD that
 * initialize creates. Touches steer the hero. killEnemy turns a fish into a coin item carried off
 * by a move modifier, and addCoins adds to the shown total and the progress bar. Pause and resume
 * go through loadContent and a child MenuScene that borrows the loading scene's mission panel,
 * which showEndPanel also uses. The static hero, paused and doubleCoins fields are shared by every
 * instance, and releaseResources picks the next scene from the panel's selected tab.
 */
package com.pelvora.feedingfrenze.scene;

import com.pelvora.feedingfrenze.MainGame;
import com.pelvora.feedingfrenze.base.BaseScene;
import com.pelvora.feedingfrenze.level.BackgroundManager;
import com.pelvora.feedingfrenze.level.EnemyFactory;
import com.pelvora.feedingfrenze.level.LevelConfig;
import com.pelvora.feedingfrenze.level.LevelTable;
import com.pelvora.feedingfrenze.entity.ComboSprite;
import com.pelvora.feedingfrenze.entity.FishSprite;
import com.pelvora.feedingfrenze.entity.FloatingSprite;
import com.pelvora.feedingfrenze.entity.ItemSprite;
import com.pelvora.feedingfrenze.entity.ShopItemSprite;
import com.pelvora.feedingfrenze.entity.LevelButton;
import com.pelvora.feedingfrenze.entity.MissionPanel;
import com.pelvora.feedingfrenze.entity.ProgressBar;
import com.pelvora.feedingfrenze.manager.ResourceManager;
import com.pelvora.feedingfrenze.manager.SceneManager;
import com.pelvora.feedingfrenze.manager.SceneType;
import com.pelvora.feedingfrenze.resources.NumberUtils;

import java.util.ArrayList;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;

public class GameScene extends BaseScene implements IOnSceneTouchListener{

	// ///////////////////MENU/////////////////////

	MenuScene pauseMenu;
	public final int maxLives = 3;
	public final int startLives = 3;

	public int bonusFishEaten;

	private HUD hud;
	public TimerHandler clockTimer;
	public int schoolCount;
	public int schoolFishEaten;
	/**
	 * One counter per entry of LevelConfig.slots, sized in initEntities.
	 */
	public int[] slotCounts;
	public int coins;
	public int coinsEarned;
	public AnimatedSprite heroAnimation;

	private ProgressBar progressBar;
	public ComboSprite combo;
	public int elapsedSeconds;

	Sprite flashSprite;
	TimerHandler waveTimer;
	private Sprite pulseSprite;

	public Text coinText;
	public Text livesText;

	public boolean won;
	public boolean lost;
	/**
	 * Read by addCoins: while true, every coin amount is doubled before it is added.
	 */
	public static boolean doubleCoins;

	ItemSprite rightButton;
	ItemSprite middleButton;
	ItemSprite leftButton;

	/**
	 * Static, so it keeps pointing at the most recently created hero. It is set in initEntities
	 * and read by the touch handler.
	 */
	public static FishSprite hero;
	/**
	 * Raw list; onGameWon casts each element to FishSprite.
	 */
	public ArrayList units;
	private TimerHandler coinDropTimer;

	public int coinPickups;
	public int coinDrops;
	public boolean started;
	/**
	 * Wave set of the current level, chosen from LevelTable.levels by initEntities and setLevel.
	 */
	int[] waves;
	ItemSprite smallCoin;
	ItemSprite bigCoin;
	private TimerHandler tenSecondTimer;
	/**
	 * Three counters indexed by the type passed to addAliveCount.
	 */
	int[] aliveCounts;
	/**
	 * Set by showPauseMenu and showEndPanel, and cleared by initialize and by the resume branch of
	 * loadContent.
	 */
	public static boolean paused;

	// ///////////////INIT ////////////////////////

	private void initEntities() {
		slotCounts = new int[LevelConfig.slots.length];
		units = new ArrayList();

		// The hero comes from the same factory as enemies and is marked as the player only by
		// isPlayer afterwards. Z-index 4 places it above lower-indexed children once startGame
		// calls sortChildren.
		GameScene.hero = EnemyFactory.createEnemy(99, this, 0, null);
		hero.setPosition(MainGame.screenWidth / 2f, MainGame.screenHeight / 3f);
		hero.setZIndex(4);
		hero.isPlayer = true;
		attachChild(hero);
		// The camera follows the hero until showEndPanel or releaseResources clears the chase.
		camera.setChaseEntity(hero);
		// Levels are 1-based, so level 1 reads row 0. Wave set 0 matches setLevel(1).
		waves = LevelTable.levels[LevelButton.currentLevel - 1][0];
		aliveCounts = new int[3];

		waveTimer = new TimerHandler(1f, true, new WaveSpawnTimer(this));
		registerUpdateHandler(waveTimer);

		// When slot 7 is set, a second timer repeats every 10 s. LevelConfig.slots needs at least
		// 8 entries, or this throws ArrayIndexOutOfBoundsException.
		if (LevelConfig.slots[7] != null) {
			tenSecondTimer = new TimerHandler(10f, true, new BonusSpawnTimer(
					this));
			registerUpdateHandler(tenSecondTimer);
		}
	}

	private void addParticles() {
		// The 20 floaters are attached after startGame's sortChildren call.
		for (int i = 0; i < 20; i++) {
			FloatingSprite floater = new FloatingSprite();
			attachChild(floater);
		}
	}

	///////////////////GAME LIFE////////////////////////////////

	@Override
	public void initialize() {
		// The flag is static and showEndPanel leaves it true, so a new game must reset it.
		GameScene.paused = false;
		lost = false;
		LoadingScene.ready = false;
		// The scene receives its own touches through onSceneTouchEvent.
		this.setOnSceneTouchListener(this);
		addBackground();
		createHud();
	}

	/**
	 * i is 1-based: setLevel(2) selects LevelTable.levels[currentLevel - 1][1].
	 */
	public void setLevel(int i) {
		waves = LevelTable.levels[LevelButton.currentLevel - 1][i - 1];
	}

	/**
	 * Only types 0 to 2 fit. aliveCounts exists only after initEntities, so an earlier call throws
	 * NullPointerException.
	 */
	public void addAliveCount(int type, int addition) {
		aliveCounts[type] += addition;
	}

	/**
	 * Marks the fish eaten, shrinks it to scale 0 and strips its modifiers and handlers so it
	 * stops acting, then drops a coin item at its centre.
	 */
	public void killEnemy(FishSprite dead) {
		dead.eaten = true;
		dead.setScale(0);
		dead.clearEntityModifiers();
		dead.clearUpdateHandlers();

		// Item type by fish level: 1 gives 20, above 2 gives 22, and anything else (level 2, or 0
		// and below) gives 21.
		int itemType = 20;
		if (dead.level == 1)
			itemType = 20;

		else if (dead.level > 2)
			itemType = 22;

		else
			itemType = 21;

		// Centre of the fish, from its top-left corner plus half its size.
		float x = dead.getX() + dead.getWidth() / 2;
		float y = dead.getY() + dead.getHeight() / 2;

		ItemSprite coins = new CollectibleSprite(this, x, y, itemType, vbo,
				ItemSprite.NO_KIND, dead);
		coins.setZIndex(1);
		// The result serves as the MoveModifier duration in seconds, and the dead fish's speed
		// feeds into it.
		float distance = NumberUtils.distance(coins.getX(), coins.getX(),
				coins.getY(), -coins.getHeight(), dead.speed);
		// x stays fixed while y runs from the drop point to minus the coin's height.
		// FadeOutListener, built with the coin and the fish, is notified by the modifier.
		MoveModifier moveDown = new MoveModifier(distance, coins.getX(),
				coins.getX(), coins.getY(), -coins.getHeight(),
				new FadeOutListener(this, coins, dead));
		coins.registerEntityModifier(moveDown);
		attachChild(coins);
	}

	/**
	 * lose picks the outcome. On a loss, every update handler and modifier on this scene is
	 * cleared, which stops the spawn and clock timers. On a win they are left as they are.
	 */
	public void showEndPanel(boolean lose) {
		paused = true;
		lost = lose;
		if (lost) {
			clearUpdateHandlers();
			clearEntityModifiers();
		}
		camera.setChaseEntity(null);

		MissionPanel missionPanel = SceneManager.getInstance().loadingScene.missionPanel;
		// The panel is shared with the loading scene and the pause menu, so it leaves its current
		// parent before it is reattached here.
		missionPanel.detachSelf();
		missionPanel.applyResult(this, lost);
		// Placed from the camera centre, since the camera may have been following the hero. For
		// example, with the centre at (400, 240) and a 300x210 panel, the panel goes to (300,
		// 120).
		missionPanel.setPosition(camera.getCenterX() - missionPanel.getWidth()
				/ 3, camera.getCenterY() - missionPanel.getHeight() / 3 - 50);
		attachChild(missionPanel);

	}

	@Override
	public void loadContent() {
		// Does nothing before startGame. After that, each call toggles: a running game shows the
		// pause menu, a paused game that is not lost resumes, and a paused game after a loss is
		// left alone.
		if (started) {
			if (!GameScene.paused) {
				showPauseMenu();
			} else if (!lost) {
				GameScene.paused = false;
				// Removing the pause MenuScene lets touches and updates reach this scene again.
				this.clearChildScene();
				// As the resume tab does, the clock paused with the menu runs again.
				clockTimer.setAutoReset(true);
				clockTimer.reset();
			}
		}

	}

	/**
	 * With doubleCoins set, 5 coins add 10 to both coins and coinsEarned, but the bar still
	 * advances by the raw 5. The bar moves only for amounts under 20, so a 20-coin award changes
	 * the total but not the bar.
	 */
	public void addCoins(int coin) {
		if (!doubleCoins) {
			coins += coin;
			coinsEarned += coin;
		} else {
			coins += coin * 2;
			coinsEarned += coin * 2;
		}
		combo.hit();
		// coins starts from the saved "Coins" preference, so the label shows the whole balance,
		// not just this level's earnings.
		coinText.setText(coins + "");
		if (coin < 20)
			progressBar.advance(coin);
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_GAME;
	}

	/**
	 * type is an item id given to the buttons in createHud: 49 the right button, 48 (the middle
	 * button's id) shows flashSprite instead, 47 the left button. Any other value does nothing.
	 */
	public void flashButton(int type) {
		switch (type) {
		case 49:
			// These timers repeat every second until their callback stops them, so a countdown
			// held by a pause goes on afterwards.
			rightButton.registerUpdateHandler(new TimerHandler(1f, true,
					new ExplosionFadeTimer(this)));
			break;
		case 48:
			flashSprite.setAlpha(1f);
			flashSprite.setVisible(true);
			flashSprite.registerUpdateHandler(new TimerHandler(1f, true,
					new BlinkTimer(this)));
			break;
		case 47:
			leftButton
					.registerUpdateHandler(new TimerHandler(1f, true,
							new BiteFadeTimer(this)));
			break;
		}
	}

	@Override
	public void releaseResources() {
		// Stops everything this scene drives and returns the camera to the screen centre, with no
		// chase and no HUD, before unloading the game assets.
		clearEntityModifiers();
		clearUpdateHandlers();
		camera.setChaseEntity(null);
		camera.setCenter(MainGame.screenWidth / 2f, MainGame.screenHeight / 2f);
		if (hud != null)
			hud.detachChildren();
		camera.setHUD(null);
		ResourceManager.getInstance().unloadGame();
		// Tab 0 goes to level select. Tab 1 advances currentLevel and then opens the shop. Any
		// other tab opens the shop at the same level.
		if (MissionPanel.selectedTab == 0)
			SceneManager.getInstance().showSelect(engine);
		else {
			if (MissionPanel.selectedTab == 1)
				LevelButton.currentLevel++;
			SceneManager.getInstance().showShop(engine);
		}
	}

	public void startGame() {
		resources.audioManager.playSoundLooping("background.ogg", false);
		started = true;
		camera.setHUD(hud);
		initEntities();
		// This sort must come after initEntities so the hero's z-index takes effect. The particles
		// and sprites attached later are not part of it.
		sortChildren();
		addParticles();
		// One-second repeating clock. showPauseMenu and onGameWon turn its auto-reset off, and
		// loadContent turns it back on.
		clockTimer = new TimerHandler(1f, true, new CounterTick(this));
		registerUpdateHandler(clockTimer);
		heroAnimation = new AnimatedSprite(0, 0, resources.game2.getTiledRegionRange(0, 7), vbo);
		heroAnimation.setVisible(false);
		attachChild(heroAnimation);

		coinDropTimer = new TimerHandler(30f, true, new CoinDropTimer(this));
		registerUpdateHandler(coinDropTimer);
	}

	public void addBackground() {
		new BackgroundManager(this);
	}

	/**
	 * Attach order below is the draw order, so later children such as coinText are drawn over
	 * earlier ones.
	 */
	void createHud() {
		hud = new HUD();
		Sprite shader = new Sprite(0, 0, resources.game1.getRegion(52), vbo);
		hud.attachChild(shader);

		// -----------------------Coin bar
		// --------------------------------------------------------------------------------------------
		Sprite coinBoard = new Sprite(10, -5, ResourceManager.getInstance()
				.game1.getRegion(3), vbo);
		coinBoard.setScale(0.7f);
		hud.attachChild(coinBoard);
		coins = MainGame.preferences.getInt("Coins", 0);
		// The label sits just right of the coin board and holds at most 10 characters.
		coinText = new Text(coinBoard.getX() + coinBoard.getWidth(),
				coinBoard.getY() + 5, resources.strokeFontLarge, coins + "", 10,
				new TextOptions(HorizontalAlign.LEFT), vbo);
		coinText.setSkewCenter(0, 0);

		// ------------------------Feeding frenze bar
		// ------------------------------------------------------------------------
		Sprite progressBarHolder = new Sprite(0, 0, ResourceManager
				.getInstance().game1.getRegion(42), vbo);
		progressBarHolder.setPosition(MainGame.screenWidth / 2f
				- progressBarHolder.getWidth() / 2, 5);
		progressBar = new ProgressBar(progressBarHolder, vbo, this);

		// The track marks sit at fixed fractions of a 144-unit holder: the first at 36/144, the
		// second 54/144 further, at 90/144. With a 288 px holder they land 72 px and 180 px from
		// its left edge.
		Sprite track1 = new Sprite(progressBarHolder.getX()
				+ progressBarHolder.getWidth() / 144 * 36,
				progressBarHolder.getY(), ResourceManager.getInstance().game1
						.getRegion(38), vbo);

		Sprite track2 = new Sprite(track1.getX() + progressBarHolder.getWidth()
				/ 144 * 54, progressBarHolder.getY(), ResourceManager
				.getInstance().game1.getRegion(38), vbo);

		// ------------------------Extra lives bar
		// ------------------------------------------------------------------------
		Sprite heroHead = new Sprite(progressBarHolder.getX()
				+ progressBarHolder.getWidth() + 40, -20, ResourceManager
				.getInstance().game1.getRegion(40), vbo);
		heroHead.setScale(0.6f);
		// Holds at most 3 characters, so "X" plus a count up to 99 fits.
		livesText = new Text(heroHead.getX() + heroHead.getWidth() - 10, 15,
				resources.strokeFontSmall, "X" + ShopItemSprite.purchased[3], 3,
				new TextOptions(HorizontalAlign.LEFT), vbo);

		// ------------- Pause
		// ------------------------------------------------------------------------
		PauseButton pauseButton = new PauseButton(this, 0, 0,
				ResourceManager.getInstance().game1.getRegion(45), vbo);
		pauseButton.setPosition(
				MainGame.screenWidth - pauseButton.getWidth() - 10, 5);

		// Three item buttons in a row from the bottom-right corner, each one head width plus 20 px
		// left of the previous. Their ids 49, 48 and 47 are the values flashButton switches on.
		rightButton = new ItemSprite(MainGame.screenWidth
				- heroHead.getWidth() - 20, MainGame.screenHeight
				- heroHead.getHeight() - 50, 49, vbo, 2);
		middleButton = new ItemSprite(rightButton.getX()
				- heroHead.getWidth() - 20, rightButton.getY(),
				48, vbo, 1);
		leftButton = new ItemSprite(middleButton.getX() - heroHead.getWidth()
				- 20, middleButton.getY(), 47, vbo, 0);

		combo = new ComboSprite(0, 0);
		combo.setPosition(MainGame.screenWidth - combo.getWidth(),
				combo.getHeight());
		combo.setVisible(false);

		// flashSprite and pulseSprite share a spot 70 px below the coin board, and both start
		// hidden.
		flashSprite = new Sprite(coinBoard.getX(), coinBoard.getY() + 70,
				ResourceManager.getInstance().game1.getRegion(27), vbo);
		flashSprite.setVisible(false);

		pulseSprite = new Sprite(coinBoard.getX(), coinBoard.getY() + 70,
				ResourceManager.getInstance().game1.getRegion(26), vbo);
		pulseSprite.setVisible(false);

		hud.attachChild(flashSprite);
		hud.attachChild(pulseSprite);
		hud.attachChild(combo);

		hud.attachChild(leftButton);
		hud.attachChild(middleButton);
		hud.attachChild(rightButton);

		hud.attachChild(pauseButton);

		hud.attachChild(livesText);
		hud.attachChild(heroHead);
		// Reads "group - level" with 12 levels per group. The integer sum is formed before the
		// string join, so level 14 gives 13 / 12 + 1 = 2 and the text "2 - 14".
		Text pagination = new Text(progressBarHolder.getX() - 50,
				progressBarHolder.getY(), resources.strokeFontSmall,
				(LevelButton.currentLevel - 1) / 12 + 1 + " - "
						+ LevelButton.currentLevel, 8, new TextOptions(
						HorizontalAlign.LEFT), vbo);
		hud.attachChild(pagination);
		hud.attachChild(progressBarHolder);
		hud.attachChild(progressBar);
		hud.attachChild(track1);
		hud.attachChild(track2);
		hud.attachChild(coinText);

		// Only the three item buttons and the pause button take HUD touches.
		hud.registerTouchArea(leftButton);
		hud.registerTouchArea(middleButton);
		hud.registerTouchArea(rightButton);
		hud.registerTouchArea(pauseButton);
	}

	// //////////// popups
	// ------------------------------------------------------------------------

	public void showPauseMenu() {
		// clockTimer is null when the pause comes before startGame. Turning off auto-reset lets it
		// fire once more and then stop.
		if (clockTimer != null)
			clockTimer.setAutoReset(false);

		GameScene.paused = true;
		pauseMenu = new MenuScene(camera);
		pauseMenu.setBackgroundEnabled(false);
		MissionPanel mission = SceneManager.getInstance().loadingScene.missionPanel;
		mission.setY(20);
		// The panel's touch areas go on the menu, so they still work while the menu blocks this
		// scene's touches.
		mission.registerTouchAreas(pauseMenu);
		mission.detachSelf();
		pauseMenu.attachChild(mission);

		// Not modal for drawing, so the game stays visible behind the menu. It is modal for
		// updates and touches, so the scene beneath is frozen until clearChildScene.
		setChildScene(pauseMenu, false, true, true);

	}

	public void onGameWon() {
		won = true;
		resources.audioManager.playSound("wingame.ogg");
		lost = false;
		if (clockTimer != null)
			clockTimer.setAutoReset(false);
		// Every fish still alive is killed, and each drops its coin item.
		for (int i = 0; i < units.size(); i++)
			if (!((FishSprite) units.get(i)).eaten)
				killEnemy(((FishSprite) units.get(i)));
		// Clears only this scene's own handlers and modifiers, which stops the wave, bonus, clock
		// and coin-drop timers. The coin items carry their own move modifiers, so those keep
		// running.
		clearUpdateHandlers();
		clearEntityModifiers();
		// Registered after the clear so it survives: a one-shot ExitTimer fires 5 s later.
		registerUpdateHandler(new TimerHandler(5f, new ExitTimer(this)));

	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		boolean handled = false;

		// The hero moves only while not eaten, and only when the touch differs from its position
		// on both axes. A touch level with it on either axis is ignored and returns false.
		if (!hero.eaten) {
			if (pSceneTouchEvent.getX() != hero.getX()
					&& pSceneTouchEvent.getY() != hero.getY()) {
				hero.moveTo(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				handled = true;
			}
		}

		return handled;

	}

}
