/*
 * Builds enemy fish sprites from a numeric type code, choosing each fish's texture region,
 * animation and size parameters, and speed. Most types take their level from the caller and their
 * speed from SPEEDS at that level, while the rest use fixed values. Textures come from the
 * ResourceManager singleton, and some types merge two atlases into one tiled region.
 */
package com.pelvora.feedingfrenze.level;

import com.pelvora.feedingfrenze.base.BaseScene;
import com.pelvora.feedingfrenze.manager.ResourceManager;
import com.pelvora.feedingfrenze.entity.SchoolFish;
import com.pelvora.feedingfrenze.entity.FishGroup;
import com.pelvora.feedingfrenze.entity.FishSprite;
import com.pelvora.feedingfrenze.resources.PlistAtlas;

import org.andengine.opengl.texture.region.TextureRegion;

public class EnemyFactory 
{
	// Base speed of each fish size, by level
	private static final int[] SPEEDS = { 500, 200, 180, 160 };
	
	/**
	 * Returns null for any typeValue without a case. Cases 6, 8 and 99 use fixed level and speed
	 * values and ignore levelValue. Case 4 builds a SchoolFish tied to eaterGroup.
	 */
	public static FishSprite createEnemy(int typeValue, BaseScene scene, int levelValue, FishGroup eaterGroup) 
	{
		FishSprite fish = null;

		// Cases 1, 2, 3, 5 and 7 index SPEEDS with levelValue, so for them levelValue must lie
		// between 0 and 3 or the array access throws.
		switch (typeValue)
		{
		// Every case except 99 creates the fish at (-50, -50).
		case 1:
			fish = new FishSprite(-50, -50, ResourceManager.getInstance().caoyu.getTiledRegion(),
					8, 0, 7, -1, -1, scene, false, levelValue, 1, 1, SPEEDS[levelValue]);
			break;
		case 2:
			fish = new FishSprite(-50, -50, ResourceManager.getInstance().juseyuYou.getTiledRegion(),
					0, 5, 10, 1, 4, scene, false, levelValue, 2, 2, SPEEDS[levelValue]);
			break;
		case 3:
			// Types 3 and 5 merge two atlases into one tiled region.
			fish = new FishSprite(-50, -50, 
					PlistAtlas.mergeToTiled(new PlistAtlas[]{ResourceManager.getInstance().xiongfuyu, ResourceManager.getInstance().xiongfuyu1}),
					6, 0, 5, 7, 9, scene, false, levelValue, 3, 3, SPEEDS[levelValue]);
			break;
		case 4:
			// Case 4 also ignores levelValue and SPEEDS, and its region is the huanglvtiaowenyu
			// atlas frames plus one extra texture region.
			fish = new SchoolFish(-50, -50, PlistAtlas.tiledWithExtras(ResourceManager.getInstance().huanglvtiaowenyu,
										new TextureRegion[]{ResourceManager.getInstance().huanglvRegion}),
										6, 0, 5, -1, -1, scene, false, 1, 4, 500, eaterGroup);
			break;
		case 5:
			fish = new FishSprite(-50, -50,
								PlistAtlas.mergeToTiled(new PlistAtlas[]{ResourceManager.getInstance().maoweiyu, ResourceManager.getInstance().maoweiyu1}),
								6, 0, 5, 7, 9, scene, false, levelValue, 3, 5, SPEEDS[levelValue]);
			break;
		case 6:
			fish = new FishSprite(-50, -50, PlistAtlas.mergeToTiled(new PlistAtlas[]{
					ResourceManager.getInstance().baowensha, ResourceManager.getInstance().baowensha2}),-1, 3, 8, 0, 2, scene, false, 4, 4, 6, 800);
			break;
		case 7:
			fish = new FishSprite(-50, -50, ResourceManager.getInstance().hudieyu.getTiledRegion(),
					12, 4, 11, 0, 3, scene, false, levelValue, 3, 7, SPEEDS[levelValue]);
			break;
		case 8:
			fish = new FishSprite(-50, -50, ResourceManager.getInstance().fishSheetLoader.getTiledRegion(),
					8, 0, 7, -1, -1, scene, false, 5, 5, 8, 160);
			break;

		case 99:
			// Case 99 is created at the origin rather than (-50, -50), and it is the only case
			// that passes true.
			fish = new FishSprite(0, 0, ResourceManager.getInstance().hengdaizidiao.getTiledRegion(),
					10, 5, 9, 0, 4, scene, true, 1, 1, 99, 350);
			break;
		}
		return fish;
	}
}
