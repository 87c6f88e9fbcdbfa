/*
 * A plain Sprite with no added behaviour; its constructor passes the position, texture region and
 * vertex buffer manager straight to Sprite.
 */
package com.pelvora.feedingfrenze.entity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SimpleSprite extends Sprite {

	public SimpleSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

}
