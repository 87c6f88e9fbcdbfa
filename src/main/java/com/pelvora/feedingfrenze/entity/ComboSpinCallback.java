/*
 * Counts down the combo window on a repeating timer: while the game is unpaused, each tick lowers
 * the owner's rotation by 5 and rebuilds its spinner texture, and at -360 it hides the ring, turns
 * off double coins and keeps the streak as the best combo if it is higher.
 */
package com.pelvora.feedingfrenze.entity;

import com.pelvora.feedingfrenze.scene.GameScene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

class ComboSpinCallback implements ITimerCallback {
    final ComboSprite owner;

    ComboSpinCallback(ComboSprite comboSprite) { this.owner = comboSprite; }


    // Turns the combo ring until a full turn has passed, then hides it and records the best combo.
    @Override
    public void onTimePassed(TimerHandler pTimerHandler) {
				if (!GameScene.paused) {
					// Starting from 0, it takes 72 ticks of 0.05 s (about 3.6 s) to reach -360;
					// ComboSprite.hit sets rotation back to 0, which restarts the window.
					if (this.owner.rotation > -360) {

						this.owner.detachChild(this.owner.spinnerSprite);
						this.owner.spinnerSprite = null;
						this.owner.rotation = this.owner.rotation-5;
						this.owner.spinnerSprite = this.owner.buildTexture(this.owner.rotation, 0, 0, (int)this.owner.getWidth(), (int)this.owner.getHeight(), this.owner.getVertexBufferObjectManager());
					}else{
						this.owner.setVisible(false);
						GameScene.doubleCoins = false;
						if(this.owner.hitCount > this.owner.bestCombo)
							this.owner.bestCombo = this.owner.hitCount;
						this.owner.hitCount = 0;
					}
				}
				}
}
