/*
 * Names the scene kinds; showScene stores the shown scene's kind so getSceneType can report it.
 */
package com.pelvora.feedingfrenze.manager;

public enum SceneType {
	SCENE_SPLASH, SCENE_MENU, SCENE_GAME, SCENE_LOADING, SCENE_SETTING, SCENE_SELECT_LEVEL, SCENE_SHOP;

}
