/*
 * Buy button for one shop row. On touch down, if the shop has enough coins for the item's price,
 * it plays a coin sound, raises the row's count by one in both the array and the text, deducts the
 * price, dims itself and saves the new count. Touch up restores full opacity.
 */
package com.pelvora.feedingfrenze.entity;

import com.pelvora.feedingfrenze.manager.ResourceManager;
import com.pelvora.feedingfrenze.scene.ShopScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ItemButton extends Sprite {
    private final ShopScene shop;
    final ShopItemSprite owner;
    private final int index;

    ItemButton(ShopItemSprite owner, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, ShopScene shopScene, int i) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.owner = owner;
        this.shop = shopScene;
        this.index = i;
    }


    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// The index selects the price; for example, index 2 costs 1500. With too few
					// coins the touch is still consumed, but nothing is bought.
					if (this.shop.coins >= ShopItemSprite.PRICES[this.index]) {
						ResourceManager.getInstance().audioManager.playSound("usecoin.ogg");
						// counts holds numbers as strings split from the shop's comma list, so the
						// count is parsed, incremented and stored back as text.
						this.owner.counts[this.index] = ""+ (Integer.parseInt(this.owner.counts[this.index]) + 1);
						this.owner.countText.setText(this.owner.counts[this.index]);
						this.shop.deductCoins(ShopItemSprite.PRICES[this.index]);
						this.setAlpha(.8f);
						// Keeps the static purchased count matching the displayed count and saves
						// every item's count, since this row's counts miss what the other rows
						// bought.
						ItemSprite.saveCounts(this.index, ShopItemSprite.purchased[this.index] + 1);
					}
					return true;
				} else if (pSceneTouchEvent.isActionUp()) {
					this.setAlpha(1);
					return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}
