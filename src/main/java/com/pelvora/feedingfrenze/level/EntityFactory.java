/*
 * Turns a numeric id into a new SimpleSprite at (x, y), taking its texture region from one of
 * three atlases on the ResourceManager singleton and its vertex buffer manager from the same
 * place. Ids 0, 8 and 11 use tool atlases at fixed region indexes. Ids 20 to 22, 40 and 47 to 51
 * pass the id itself as the game1 region index. Any other id leaves the result null.
 */
package com.pelvora.feedingfrenze.level;

import com.pelvora.feedingfrenze.manager.ResourceManager;
import com.pelvora.feedingfrenze.entity.SimpleSprite;

public class EntityFactory {

	/** @return The sprite for the given id, or null if the id is unknown. */
	public static SimpleSprite createEntity(int id, float x, float y) {
		SimpleSprite entity = null;
		switch (id) {
		// For the tool cases the id is not the region index: id 0 reads region 0 of toolCall,
		// while ids 8 and 11 read regions 3 and 6 of toolSheet.
		case 0:
			entity = new SimpleSprite(x, y, ResourceManager.getInstance().toolCall.getRegion(0),
					ResourceManager.getInstance().vertexBufferManager);
			break;

		case 8:
			entity = new SimpleSprite(x, y, ResourceManager.getInstance().toolSheet.getRegion(3),
					ResourceManager.getInstance().vertexBufferManager);
			break;
		case 11:
			entity = new SimpleSprite(x, y, ResourceManager.getInstance().toolSheet.getRegion(6),
					ResourceManager.getInstance().vertexBufferManager);
			break;

		// From here on the id is used directly as the game1 region index, so id 47 draws region
		// 47. game1 is only assigned in ResourceManager's shop load, so these cases need that load
		// to have run first.
		case 40:
			entity = new SimpleSprite(x, y, ResourceManager.getInstance().game1.getRegion(40),
					ResourceManager.getInstance().vertexBufferManager);
			break;
		case 47:
			entity = new SimpleSprite(x, y, ResourceManager.getInstance().game1.getRegion(47),
					ResourceManager.getInstance().vertexBufferManager);
			break;
		case 48:
			entity = new SimpleSprite(x, y, ResourceManager.getInstance().game1.getRegion(48),
					ResourceManager.getInstance().vertexBufferManager);
			break;
		case 49:
			entity = new SimpleSprite(x, y, ResourceManager.getInstance().game1.getRegion(49),
					ResourceManager.getInstance().vertexBufferManager);
			break;
		case 50:
			entity = new SimpleSprite(x, y, ResourceManager.getInstance().game1.getRegion(50),
					ResourceManager.getInstance().vertexBufferManager);
			break;
		case 51:
			entity = new SimpleSprite(x, y, ResourceManager.getInstance().game1.getRegion(51),
					ResourceManager.getInstance().vertexBufferManager);
			break;
		case 20:
			entity = new SimpleSprite(x, y, ResourceManager.getInstance().game1.getRegion(20),
					ResourceManager.getInstance().vertexBufferManager);
			break;
		case 21:
			entity = new SimpleSprite(x, y, ResourceManager.getInstance().game1.getRegion(21),
					ResourceManager.getInstance().vertexBufferManager);
			break;
		case 22:
			entity = new SimpleSprite(x, y, ResourceManager.getInstance().game1.getRegion(22),
					ResourceManager.getInstance().vertexBufferManager);
			break;
			
		}
		return entity;
	}
}
