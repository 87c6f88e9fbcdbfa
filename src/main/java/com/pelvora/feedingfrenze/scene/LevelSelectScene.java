/*
 * Shows the level grid. initialize reads the saved level code and lays out twelve buttons in three
 * rows of four, and loadContent posts StartLevelRunnable to the UI thread.
 */
package com.pelvora.feedingfrenze.scene;

import com.pelvora.feedingfrenze.MainGame;
import com.pelvora.feedingfrenze.base.BaseScene;
import com.pelvora.feedingfrenze.entity.LevelButton;
import com.pelvora.feedingfrenze.manager.SceneType;

public class LevelSelectScene extends BaseScene {

	final String defaultLevelCode = "044444444444";
	public static String levelCode;

	@Override
	public void initialize() {
		// One digit per level. The default gives level 1 a 0 and the other eleven levels a 4.
		levelCode = MainGame.preferences.getString("Level", defaultLevelCode);
		buildLevelButtons();
	}

	@Override
	public void loadContent() {
		game.runOnUiThread(new StartLevelRunnable(this));
	}
	
	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_SELECT_LEVEL;
	}

	@Override
	public void releaseResources() {

	}

	public void buildLevelButtons() {
		LevelBackgroundSprite background = new LevelBackgroundSprite(this, 0, 0,	resources.checkpointBg, vbo);
		attachChild(background);
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 4; col++) {
				
				// A code shorter than 12 characters, or one holding a non-digit, throws here.
				int stars = Integer.parseInt(String.valueOf(levelCode.charAt(row * 4 + col)));
				LevelButton button = new LevelButton(0, 0, stars < 4, 1, row * 4 + col + 1, stars);
				// Columns start two button widths left of the screen centre.
				button.setPosition(MainGame.screenWidth / 2f + (col - 2)
						* button.getWidth(), (row + 1) * 20 + row* button.getHeight());
				attachChild(button);
				registerTouchArea(button);

			}

	}
}
