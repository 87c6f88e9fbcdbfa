/*
 * A level progress bar: a transparent rectangle over a backdrop that holds start and end caps and
 * a fill that widens on each advance. Its thresholds come from LevelTable for
 * LevelButton.currentLevel, so that value must be set before construction. Each advance adds steps
 * and grows the hero when the running threshold is crossed. Once progress reaches totalSteps - 2,
 * the bar fills, shows its end cap and reports the win to the GameScene.
 */
package com.pelvora.feedingfrenze.entity;

import android.util.Log;

import com.pelvora.feedingfrenze.manager.ResourceManager;
import com.pelvora.feedingfrenze.level.LevelTable;
import com.pelvora.feedingfrenze.scene.GameScene;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class ProgressBar extends Rectangle {

	private Sprite fill;
	private Sprite startCap;
	private Sprite endCap;

	/**
	 * Pixels per step: the width between the caps divided by totalSteps - 4.
	 */
	private float stepWidth;
	private float fillWidth;

	private int progress;
	private int totalSteps;
	private int[] thresholds;

	/**
	 * The progress value at which the hero next grows; it starts at thresholds[0] and gains the
	 * entry for the hero's level at each growth.
	 */
	private int nextThreshold;
	
	GameScene listener;

	public ProgressBar(Sprite pBackdrop, VertexBufferObjectManager pVertexBufferObjectManager, GameScene listener) {
		super(pBackdrop.getX(), pBackdrop.getY(), 100, 100, pVertexBufferObjectManager);
		
		this.listener = listener;
		setColor(Color.TRANSPARENT);

		startCap = new Sprite(0, 0, ResourceManager.getInstance().progUpgradeRegion,
				pVertexBufferObjectManager);
		endCap = new Sprite(pBackdrop.getWidth()-startCap.getWidth(), 0, ResourceManager.getInstance().progUpgradeRegion,
				pVertexBufferObjectManager);
		endCap.setFlippedHorizontal(true);
		fill = new Sprite(startCap.getX() + startCap.getWidth(), 0,
				ResourceManager.getInstance().progUpgradeRegion.getTextureRegion(1),
				pVertexBufferObjectManager);
		fill.setWidth(0);

		endCap.setVisible(false);
		startCap.setVisible(false);

		attachChild(endCap);
		attachChild(startCap);
		attachChild(fill);
		
		// The first three entries of this level row are summed into totalSteps.
		thresholds = LevelTable.levels[LevelButton.currentLevel-1][4];
		totalSteps = thresholds[0]+thresholds[1]+thresholds[2];
		
		Log.e("teat", thresholds[0] + "   " + thresholds[1] + "  " + thresholds[2]);
		
		fillWidth = pBackdrop.getWidth() - endCap.getWidth()-startCap.getWidth();
		// For example, a 400 px gap with totalSteps 24 gives 400 / 20 = 20 px per step.
		stepWidth = fillWidth / (totalSteps-4);
		
		nextThreshold = thresholds[0];
	}

	public void advance(int step) {
		// The first call only shows the start cap; its step counts toward progress but does not
		// widen the fill.
		if (progress == 0) {
			startCap.setVisible(true);
			progress += step;
			return;
		} else if (progress < totalSteps - 2) {
			progress += step;
			
			// grow the hero each time the next threshold is reached
			if (progress >= nextThreshold && GameScene.hero.level < 3) {
				// The array is indexed by the hero's level before grow(); for example, at level 1
				// with thresholds {5, 8, 10}, nextThreshold moves from 5 to 13. At most one growth
				// happens per call.
				nextThreshold += thresholds[GameScene.hero.level];
				GameScene.hero.grow();
			}
			
			if (progress < totalSteps - 2) {
				fill.setWidth(fill.getWidth() + step * stepWidth);
			} else {
				// Snaps the fill to its full width instead of adding one more step.
				fill.setWidth(fillWidth);
				endCap.setVisible(true);
				listener.onGameWon();
			}
		} else {
			// The win was reported when the bar filled; later calls only keep the end cap shown.
			endCap.setVisible(true);
			return;
		}
		
	}

}
