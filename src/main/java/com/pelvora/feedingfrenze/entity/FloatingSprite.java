/*
 * A bubble sprite that drifts and fades on its own. The constructor picks a random screen
 * position, a drift of up to a full screen width and height, and a 5–10 second duration. It then
 * registers a fade and a move, and the move's FloatingMoveListener restarts both with fresh random
 * values each time the move ends.
 */
package com.pelvora.feedingfrenze.entity;

import com.pelvora.feedingfrenze.MainGame;
import com.pelvora.feedingfrenze.manager.ResourceManager;

import java.util.Random;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;

public class FloatingSprite extends Sprite {
	/**
	 * Shared with FloatingMoveListener, which draws every later path from it.
	 */
	Random random = new Random();

	AlphaModifier fadeModifier;
	MoveModifier moveModifier;

	public FloatingSprite() {
		super(0, 0, ResourceManager.getInstance().bubbleRegion,
				ResourceManager.getInstance().vertexBufferManager);

		float startX = random.nextFloat() * MainGame.screenWidth;
		float startY = random.nextFloat() * MainGame.screenHeight;
		float driftX = random.nextFloat() * MainGame.screenWidth;
		float driftY = random.nextFloat() * MainGame.screenHeight;
		float dur = random.nextFloat() * 5 + 5;

		// The first fade lasts a fixed 10 seconds while the first move lasts dur; later cycles
		// give both one shared time.
		fadeModifier = new AlphaModifier(10, 1, 0);
		// Kept registered after it finishes so that FloatingMoveListener can reset it.
		fadeModifier.setAutoUnregisterWhenFinished(false);
		registerEntityModifier(fadeModifier);

		moveModifier = new MoveModifier(dur, startX, startX - driftX, startY, startY
				- driftY, new FloatingMoveListener(this));

		registerEntityModifier(moveModifier);
	}

}
