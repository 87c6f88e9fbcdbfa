/*
 * Spawns a school of five enemy fish, places them in a formation just past the left or right
 * screen edge at a random height, and keeps them wandering. wander picks one random offset for the
 * whole group and starts a MoveModifier on each uneaten fish. Each fish's FishMoveListener calls
 * wander again when its move ends, so the school keeps moving.
 */
package com.pelvora.feedingfrenze.entity;

import com.pelvora.feedingfrenze.MainGame;
import com.pelvora.feedingfrenze.level.EnemyFactory;
import com.pelvora.feedingfrenze.scene.GameScene;
import com.pelvora.feedingfrenze.resources.NumberUtils;

import org.andengine.entity.modifier.MoveModifier;

public class FishGroup {
	public final int size = 5;
	FishSprite[] fish;
	/**
	 * Decremented by SchoolFish.eat; reaching 0 marks the group as wiped out.
	 */
	public int aliveCount = size;
	
	public FishGroup(GameScene scene){
		fish = new FishSprite[size];
		for(int i = 0; i < size; i++){
			fish[i] =  EnemyFactory.createEnemy(4, scene , 1, this);
			fish[i].setZIndex(3);
			scene.attachChild(fish[i]);
		}
		layout();
	}
	
	/**
	 * Move duration in seconds is the straight-line distance divided by fish[0].speed; for
	 * example, from (0,0) to (300,400) at speed 100 gives 500/100 = 5.
	 */
	public float distance(float x, float nx, float y, float ny){
		return (float) (Math.sqrt( Math.pow((nx - x), 2 ) + Math.pow ( (ny - y), 2 ) )/fish[0].speed);
	}

	public void layout(){
		FishSprite leadFish = fish[0];
		
		for(int k = 0; k < size; k++){
			FishSprite thisFish = fish[k];
			thisFish.setVisible(true);	
			thisFish.eatArea.setVisible(false);
			thisFish.beEatenArea.setVisible(false);
			thisFish.setScale(1);
		}
		
		float randomY = (float)NumberUtils.randomInt(0, MainGame.cameraHeight);
		
		// One branch starts the school beyond the left edge with followers further left; the other
		// mirrors it past the right edge. In both, fish 3 and 4 sit above and below fish 1.
		if(NumberUtils.randomInt(0, 2) == 0){
			leadFish.setPosition(-leadFish.getWidth(), randomY);						
			fish[1].setPosition(leadFish.getX() -(leadFish.getWidth()+10)*2,leadFish.getY());		
			fish[2].setPosition(leadFish.getX() -(leadFish.getWidth()+10)*3, leadFish.getY());
			fish[3].setPosition(fish[1].getX(), leadFish.getY() - leadFish.getHeight()-20);		
			fish[4].setPosition(fish[1].getX(), leadFish.getY() + leadFish.getHeight()+20);	
		}else{
			leadFish.setPosition(MainGame.cameraWidth + leadFish.getWidth(), randomY);						
			fish[1].setPosition(leadFish.getX() + (leadFish.getWidth()+10)*2,leadFish.getY());		
			fish[2].setPosition(leadFish.getX() + (leadFish.getWidth()+10)*3, leadFish.getY());	
			fish[3].setPosition(fish[1].getX(), leadFish.getY() - leadFish.getHeight()-20);		
			fish[4].setPosition(fish[1].getX(), leadFish.getY() + leadFish.getHeight()+20);
		}

		wander();	
	}
	
	public void moveFish(FishSprite thisFish, float toX, float toY){
		
		float d = distance(thisFish.getX(), toX, thisFish.getY(), toY);
		
		thisFish.registerEntityModifier(new MoveModifier(d, thisFish.getX(), toX, thisFish.getY(), toY, new FishMoveListener(this, thisFish, toX, toY)));	
	}
	
	public void wander(){
			
		float yDist = (float)NumberUtils.randomInt(50, 400);
		float xDist = (float)NumberUtils.randomInt(50, 300);
	
		if(NumberUtils.randomInt(0, 2)==0)xDist = -xDist;
		if(NumberUtils.randomInt(0, 2)==0)yDist = -yDist;
		
		for(int i = 0; i < size; i++){
			FishSprite thisFish = fish[i];
			if(!thisFish.eaten){

				// Stops the previous move first, so that two MoveModifiers never run on one fish.
				thisFish.clearEntityModifiers();
			
				// xDist and yDist are flipped in place, so a flip made for one fish also applies
				// to every later fish in the loop; the bounds allow 100 px past each side
				// horizontally and 50 px vertically.
				if(thisFish.getX() + xDist > MainGame.cameraWidth + 100 || thisFish.getX() + xDist < -100)xDist = -xDist;    
				if(thisFish.getY() + yDist > MainGame.cameraHeight + 50 || thisFish.getY() + yDist < -50)yDist = -yDist;
	
				moveFish(this.fish[i], fish[i].getX() + xDist, fish[i].getY() + yDist);
					
			}
		}
		
	}
}
