/*
 * Reacts to an animation run on the owner fish. On the second-to-last frame of the scene's
 * heroAnimation it shrinks that animation to half size, moves it to the target's height, hides the
 * target and resets the owner's scale. When the animation finishes it hides heroAnimation, sets
 * the owner's locked flag and flashes the owner's tint four times. The ColorLoopListener built
 * here clears the owner's eaten flag once that flashing ends.
 */
package com.pelvora.feedingfrenze.entity;

import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
import org.andengine.util.color.Color;

class AnimationFinishListener implements IAnimationListener {

	private final FishSprite target;
	final FishSprite owner;

	AnimationFinishListener(FishSprite owner, FishSprite f) {
		this.owner = owner;
		this.target=f;
	}

	@Override
	public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

		owner.gameScene.heroAnimation.setVisible(false);

		// The owner's current tint is captured first, so that each ColorModifier pass fades from
		// green back to it.
		float b = owner.getBlue();
		float r = owner.getRed();
		float g = owner.getGreen();

		owner.locked = true;

		// Four passes of 0.5 seconds give about two seconds of flashing before ColorLoopListener
		// is told the loop has finished.
		owner.registerEntityModifier(new LoopEntityModifier(new ColorModifier(
				0.5f, Color.GREEN, new Color(r, g, b)), 4,
				new ColorLoopListener(this)));

	}

	@Override
	public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
			int pOldFrameIndex, int pNewFrameIndex) {
		// With 8 tiles this fires on frame index 6, the second-to-last tile.
		if (pNewFrameIndex == owner.gameScene.heroAnimation.getTileCount() - 2) {
			
			owner.gameScene.heroAnimation.setScale(0.5f);

			// place the hero animation at the target's height
			owner.gameScene.heroAnimation.setY(target.getY() - owner.gameScene.heroAnimation.getHeight() / 2f);

			target.setVisible(false);
			owner.setScale(1f);

		}
	}

	@Override
	public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
			int pRemainingLoopCount, int pInitialLoopCount) {
	}

	@Override
	public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
			int pInitialLoopCount) {
	}

}
