/*
 * Returns a fish to its movement loop. When a one-off animation on the owner finishes, the
 * listener restarts the looping move animation over firstMoveFrame..lastMoveFrame using
 * moveFrameDurations.
 */
package com.pelvora.feedingfrenze.entity;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;

class LoopAnimationListener implements IAnimationListener {
	final FishSprite owner;

	LoopAnimationListener(FishSprite owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
			int pInitialLoopCount) {
	}

	@Override
	public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
			int pOldFrameIndex, int pNewFrameIndex) {
	}

	@Override
	public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
			int pRemainingLoopCount, int pInitialLoopCount) {
	}

	@Override
	public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
		// Passing true makes the move frames loop until another animate call replaces them.
		owner.animate(owner.moveFrameDurations, owner.firstMoveFrame,
				owner.lastMoveFrame, true);

	}

}
