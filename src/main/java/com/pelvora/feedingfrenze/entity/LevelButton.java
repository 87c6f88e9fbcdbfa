/*
 * A level-select tile. An enabled button shows its world–level label and three shells, filled for
 * earned stars; a tap stores the level in the static currentLevel and opens the shop. A disabled
 * button shows a lock and passes touches to the default Sprite handling.
 */
package com.pelvora.feedingfrenze.entity;

import android.util.Log;

import com.pelvora.feedingfrenze.manager.ResourceManager;
import com.pelvora.feedingfrenze.manager.SceneManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class LevelButton extends Sprite {

	boolean enabled;
	Text label;
	int levelNumber;
	AnimatedSprite starOne;
	AnimatedSprite starTwo;
	AnimatedSprite starThree;
	
	Sprite lockSprite;

	/**
	 * The global level number of the last tapped enabled button, counted from 1; ProgressBar reads
	 * LevelTable.levels at currentLevel - 1.
	 */
	public static int currentLevel;

	public LevelButton(float pX, float pY, boolean enabled, int world,
			int level, int stars) {
		super(pX, pY, ResourceManager.getInstance().selectBox,
				ResourceManager.getInstance().vertexBufferManager);

		this.enabled = enabled;

		// Twelve levels per world, so world 2 level 3 gives (2 - 1) * 12 + 3 = 15.
		levelNumber = (world - 1) * 12 + level;

		if (enabled) {
			label = new Text(40, 20, ResourceManager.getInstance().titleFont,
					world + " - " + level,
					ResourceManager.getInstance().vertexBufferManager);
			attachChild(label);

			starOne = new AnimatedSprite(10, 50,
					ResourceManager.getInstance().selectShell,
					ResourceManager.getInstance().vertexBufferManager);
			// Each shell starts two-thirds of a shell width after the previous one, so
			// neighbouring shells overlap by a third.
			starTwo = new AnimatedSprite(starOne.getX() + starOne.getWidth()
					* 2f / 3f, starOne.getY(),
					ResourceManager.getInstance().selectShell,
					ResourceManager.getInstance().vertexBufferManager);
			starThree = new AnimatedSprite(starTwo.getX() + starTwo.getWidth()
					* 2f / 3f, starOne.getY(),
					ResourceManager.getInstance().selectShell,
					ResourceManager.getInstance().vertexBufferManager);

			// Tile 1 marks an unearned star and tile 0 an earned one; all start unearned, and the
			// checks below switch one shell per star, so stars = 2 fills the first two.
			starOne.setCurrentTileIndex(1);
			starTwo.setCurrentTileIndex(1);
			starThree.setCurrentTileIndex(1);

			if (stars >= 1)
				starOne.setCurrentTileIndex(0);
			if (stars >= 2)
				starTwo.setCurrentTileIndex(0);
			if (stars >= 3)
				starThree.setCurrentTileIndex(0);

			// starTwo is attached first so that starOne and starThree are drawn over its
			// overlapping edges.
			attachChild(starTwo);
			attachChild(starOne);
			attachChild(starThree);
		} else {
			// "level is locked" overlay
			lockSprite = new Sprite(50, 30, ResourceManager.getInstance().selectLock,
					ResourceManager.getInstance().vertexBufferManager);
			attachChild(lockSprite);
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown() && enabled) {
			SceneManager.getInstance().showShop(ResourceManager.getInstance().engine);
			currentLevel = levelNumber;
			Log.e("current_level", currentLevel + "");
			return true;
		}

		// Disabled buttons and events other than touch-down fall through to Sprite's default
		// handling.
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
				pTouchAreaLocalY);
	}

}
