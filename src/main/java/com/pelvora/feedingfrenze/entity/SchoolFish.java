/*
 * Enemy fish that belongs to a FishGroup; its update and collision overrides just defer to
 * FishSprite. eat(other) handles this fish being consumed by other: it marks itself eaten, plays
 * other's eat animation, lowers the group's aliveCount, and shrinks into other's centre over 0.2
 * s.
 */
package com.pelvora.feedingfrenze.entity;

import android.util.Log;

import com.pelvora.feedingfrenze.base.BaseScene;
import com.pelvora.feedingfrenze.scene.GameScene;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.shape.IShape;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class SchoolFish extends FishSprite{
	FishGroup group;
	
	public SchoolFish(float pX, float pY, ITiledTextureRegion region,
			int idleFrame, int firstMoveFrame, int lastMoveFrame,
			int firstEatFrame, int lastEatFrame, BaseScene scene,
			boolean isPlayer, int level, int type, int speed, FishGroup group) {
		super(pX, pY, region, idleFrame, firstMoveFrame, lastMoveFrame, firstEatFrame, lastEatFrame, scene, isPlayer, level, 1, type, speed);
		this.group = group;

	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {	
		
		super.onManagedUpdate(pSecondsElapsed);	
	}

	@Override
	public boolean collidesWith(IShape other) {
		return super.collidesWith(other);
	}

	@Override
	public void eat(FishSprite other) {
		this.eaten = true;
		other.playEatAnimation();
		// Only the hero's catches raise schoolFishEaten and play the eaten effect; any eater still
		// lowers aliveCount.
		if(GameScene.hero == other)gameScene.schoolFishEaten++;
		group.aliveCount--;
		// Once every fish in the group is gone, schoolCount is decremented. The group reference is
		// cleared, so calling eat again on this fish would throw a NullPointerException.
		if(group.aliveCount <=0){

			this.group = null;
			gameScene.schoolCount--;
			Log.e("number_group_fish", ""+ gameScene.schoolCount);
		}
		// Stops the current wander move and any pending FishAnimateCallback timer before the
		// shrink starts.
		this.clearEntityModifiers();
		this.clearUpdateHandlers();

		this.registerEntityModifier(new ParallelEntityModifier(new MoveModifier(.2f, this.getX(), other.getX() + other.getWidth()/2, 
				this.getY(), other.getY() + other.getHeight()/2), new ScaleModifier(.2f, 1f, 0)));
		
		if(GameScene.hero == other)
			this.playEatenEffect();
	}
	
	
}
