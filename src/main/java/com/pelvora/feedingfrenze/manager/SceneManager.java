/*
 * Switches the engine between scenes as one singleton, and pairs each switch with ResourceManager
 * loads and unloads. Each showX method loads the needed resources, builds a new scene and passes
 * it to showScene. showScene sets that scene on the engine and records it as current, together
 * with its type. The engine is copied from ResourceManager when this singleton is created, so
 * ResourceManager.init must run before the first getInstance call.
 */
package com.pelvora.feedingfrenze.manager;

import com.pelvora.feedingfrenze.base.BaseScene;
import com.pelvora.feedingfrenze.scene.GameScene;
import com.pelvora.feedingfrenze.scene.LevelSelectScene;
import com.pelvora.feedingfrenze.scene.LoadingScene;
import com.pelvora.feedingfrenze.scene.MainMenuScene;
import com.pelvora.feedingfrenze.scene.SettingScene;
import com.pelvora.feedingfrenze.scene.ShopScene;
import com.pelvora.feedingfrenze.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

public class SceneManager {
	private static final SceneManager INSTANCE = new SceneManager();

	private BaseScene mainMenuScene;
	private BaseScene settingScene;
	public BaseScene gameScene;
	public LoadingScene loadingScene;
	private BaseScene splashScene;
	private BaseScene selectScene;
	private BaseScene shopScene;
	private SceneType sceneType = SceneType.SCENE_SPLASH;

	private BaseScene currentScene;
	private Engine engine = ResourceManager.getInstance().engine;

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	private void disposeSplashScene() {
		ResourceManager.getInstance().releaseSplash(); 
		// The splash scene is read here, so createSplashScene must have run before showMainMenu.
		splashScene.releaseResources();
		splashScene = null;

	}

	public void showMainMenu() {
		ResourceManager.getInstance().loadCoverScene();
		mainMenuScene = new MainMenuScene();
		showScene(mainMenuScene);
		// The splash is disposed only after the menu scene is on the engine.
		disposeSplashScene();
	}

	public void showScene(BaseScene scene) {
		engine.setScene(scene);
		currentScene = scene;
		sceneType = scene.getSceneType();

	}

	public void resumeMainMenu(Engine engine) {
		// Reuses the menu built by showMainMenu and reloads the cover atlas that showSettings or
		// showSelect released.
		ResourceManager.getInstance().loadCover();
		showScene(mainMenuScene);
	}

	public void createSplashScene(OnCreateSceneCallback onCreateSceneCallback) {
		ResourceManager.getInstance().prepareSplash(); 
		splashScene = new SplashScene();
		currentScene = splashScene;
		// The splash goes to the engine through the callback rather than showScene, so sceneType
		// keeps its SCENE_SPLASH default.
		onCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	public void showSettings(Engine engine) {
		ResourceManager.getInstance().unloadCover();
		ResourceManager.getInstance().loadSettingScene();
		settingScene = new SettingScene();
		showScene(settingScene);
	}

	public SceneType getSceneType() {
		return sceneType;
	}

	public void showSelect(Engine engine) {
		ResourceManager.getInstance().unloadCover();
		ResourceManager.getInstance().loadSelectScene();
		selectScene = new LevelSelectScene();
		showScene(selectScene);
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	public void showShop(Engine engine) {
		ResourceManager.getInstance().unloadSelect();
		ResourceManager.getInstance().loadShopScene();
		shopScene = new ShopScene();
		showScene(shopScene);
	}

	public void showGame(Engine engine) {
		ResourceManager.getInstance().loadLoadingScene();
		ResourceManager.getInstance().loadGameScene();
		gameScene = null;
		gameScene = new GameScene();
		loadingScene = null;
		loadingScene = new LoadingScene();

		// The loading scene becomes a child of the game scene and is drawn over it. The shop font
		// is released only after the switch.
		gameScene.setChildScene(loadingScene);
		showScene(gameScene);
		ResourceManager.getInstance().unloadFont();
	}

}
