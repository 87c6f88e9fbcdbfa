/*
 * Builds one shop row for item index 0 to 3: an icon, a price label from PRICES, a count label and
 * an ItemButton registered as a touch area on the shop scene. Counts arrive as a comma-separated
 * string. This row's entry is shown and copied into the static purchased array, which all rows
 * share and which ItemButton reads when saving.
 */
package com.pelvora.feedingfrenze.entity;

import com.pelvora.feedingfrenze.manager.ResourceManager;
import com.pelvora.feedingfrenze.scene.ShopScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ShopItemSprite extends Sprite {

	Text priceText;
	Text countText;
	Sprite button;
	String[] counts;

	Sprite icon;

	/**
	 * PRICES and purchased use the same item index; because purchased is static, every row fills
	 * one slot of the same array.
	 */
	public static final int[] PRICES = new int[] {500, 1000, 1500, 2000};
	public static final int[] purchased = new int[4];

	public ShopItemSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, int index, String countString, ShopScene shop) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		switch(index){
		case 0:
			icon = new Sprite(0, 0, ResourceManager.getInstance().game1.getRegion(47), ResourceManager.getInstance().vertexBufferManager);
			
			priceText = new Text(50, 20, ResourceManager.getInstance().shopFont, ""+PRICES[0], ResourceManager.getInstance().vertexBufferManager);

			break;
		case 1:
			icon = new Sprite(0, 0, ResourceManager.getInstance().game1.getRegion(48), ResourceManager.getInstance().vertexBufferManager);
			
			priceText = new Text(50, 20, ResourceManager.getInstance().shopFont, ""+PRICES[1], ResourceManager.getInstance().vertexBufferManager);

			break;
		case 2:
			icon = new Sprite(0, 0, ResourceManager.getInstance().game1.getRegion(49), ResourceManager.getInstance().vertexBufferManager);
			priceText = new Text(50, 20, ResourceManager.getInstance().shopFont, ""+PRICES[2], ResourceManager.getInstance().vertexBufferManager);

			break;
		case 3:
			icon = new Sprite(0, 0, ResourceManager.getInstance().game1.getRegion(40), ResourceManager.getInstance().vertexBufferManager);
			priceText = new Text(50, 20, ResourceManager.getInstance().shopFont, ""+PRICES[3], ResourceManager.getInstance().vertexBufferManager);

			break;
		}
		
		button = new ItemButton(this, 0, 0, ResourceManager.getInstance().shopFish.getRegion(3), ResourceManager.getInstance().vertexBufferManager, shop, index);
		
		// countString must hold at least index+1 comma-separated integers; for example, "2,0,5,1"
		// gives the row with index 2 a count of 5.
		counts = countString.split(",");
		
		purchased[index] = Integer.parseInt(counts[index]);
		
		// The 3 caps the text at three characters, so counts up to 999 display in full.
		countText = new Text(65, 100, ResourceManager.getInstance().shopFont, counts[index], 3, ResourceManager.getInstance().vertexBufferManager);
		countText.setScale(.8f);
		
		icon.setPosition(35, 20);
		// Places the button so its right edge sits at the row's horizontal centre, and sets it 10
		// less in y than vertically centred.
		button.setPosition((getWidth()/2) - button.getWidth(), (getHeight()/2) - (button.getHeight()/2) - 10);
		
		priceText.setPosition(200, 30);
		
		this.attachChild(icon);
		this.attachChild(priceText);
		this.attachChild(countText);
		this.attachChild(button);
		
		shop.registerTouchArea(button);

	}

}
