/*
 * Builds a level's backdrop from ResourceManager regions and keeps a static lookup from integer
 * keys to background image file names. The constructor attaches a background, an optional glow
 * overlay and a rock strip to the given GameScene. fillBackgroundNames must run before
 * backgroundNames is read.
 */
package com.pelvora.feedingfrenze.level;

import java.util.HashMap;

import com.pelvora.feedingfrenze.manager.ResourceManager;
import com.pelvora.feedingfrenze.scene.GameScene;

import org.andengine.entity.sprite.Sprite;

public class BackgroundManager 
{
	/**
	 * Keyed by boxed Integer; this stays null until fillBackgroundNames runs.
	 */
	public static HashMap<Integer, String> backgroundNames;//静帧背景图片名称
	
	public BackgroundManager(GameScene stage)
	{
		Sprite backgroundRegion = new Sprite(0,0,
				ResourceManager.getInstance().mapRegion, 
				ResourceManager.getInstance().vertexBufferManager);
		// The background gets z index 2, below the glow and rock layers, which both use 20.
		backgroundRegion.setZIndex(2);
		// The height is trimmed by 5 before the rock is placed, so the rock's position below uses
		// the shortened height.
		backgroundRegion.setHeight(backgroundRegion.getHeight() - 5);
		stage.attachChild(backgroundRegion);
		
		// The glow layer is skipped when no glow region is loaded for the current map.
		if(ResourceManager.getInstance().mapGlowRegion!=null)
		{
			Sprite glowRegion = new Sprite(0,0,
					ResourceManager.getInstance().mapGlowRegion, 
					ResourceManager.getInstance().vertexBufferManager);
			glowRegion.setZIndex(20);
			stage.attachChild(glowRegion);
		}
		
		Sprite rockRegion = new Sprite(0,0,
				ResourceManager.getInstance().mapRockRegion, 
				ResourceManager.getInstance().vertexBufferManager);
		// The rock's y value is half its height plus 10 above the background's bottom edge. For
		// example, a trimmed background of 480 and a rock of 100 give y = 480 - 50 - 10 = 420.
		rockRegion.setPosition(0, 
				backgroundRegion.getHeight() - rockRegion.getHeight() / 2 - 10);
		rockRegion.setZIndex(20);
		stage.attachChild(rockRegion);
	}

	public static void fillBackgroundNames()
	{
		// Each call replaces the map with a fresh one. The keys are not contiguous, so a lookup on
		// a missing key such as 22 returns null.
		backgroundNames = new HashMap<Integer, String>();
		
		backgroundNames.put(21, "background_fire1.jpg");
		backgroundNames.put(23, "background_fire01_02.png");
		backgroundNames.put(24, "background_fire2.jpg");
		backgroundNames.put(26, "background_fire02_02.png");
		backgroundNames.put(27, "background_fire3.jpg");
		backgroundNames.put(29, "background_fire03_02.png");
		
		backgroundNames.put(30, "background_ice1.jpg");
		// Ice sets list separate down and up images, while each other set has a single second
		// image.
		backgroundNames.put(32, "background_ice01_02_down.png");
		backgroundNames.put(33, "background_ice01_02_up.png");
		backgroundNames.put(34, "background_ice2.jpg");
		backgroundNames.put(36, "background_ice02_02_down.png");
		backgroundNames.put(37, "background_ice02_02_up.png");
		backgroundNames.put(38, "background_ice3.jpg");
		backgroundNames.put(40, "background_ice03_02_down.png");
		backgroundNames.put(41, "background_ice03_02_up.png");
		
		backgroundNames.put(42, "background_normal1.jpg");
		backgroundNames.put(44, "background_normal01_02.png");
		backgroundNames.put(45, "background_normal2.jpg");
		backgroundNames.put(47, "background_normal02_02.png");
		backgroundNames.put(48, "background_normal3.jpg");
		backgroundNames.put(50, "background_normal03_02.png");
		
		backgroundNames.put(51, "background_remains1.jpg");
		backgroundNames.put(53, "background_remains01_02.png");
		backgroundNames.put(54, "background_remains2.jpg");
		backgroundNames.put(56, "background_remains02_02.png");
		backgroundNames.put(57, "background_remains3.jpg");
		backgroundNames.put(59, "background_remains03_02.png");
	}
}
