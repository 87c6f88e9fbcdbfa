/*
 * A tappable item whose mode depends on slot. With a shop slot, it shows how many of that power-up
 * remain (read from ShopItemSprite.purchased), and a tap uses one: kind 48 enlarges the hero, 47
 * plays a bite and 49 an explosion. Each use lowers the count and saves every count to
 * preferences. Without a slot (NO_KIND), the item is a coin pickup. It pays its reward once when
 * tapped and sends up a popup label, which HideLabelListener later hides.
 */
package com.pelvora.feedingfrenze.entity;

import com.pelvora.feedingfrenze.MainGame;
import com.pelvora.feedingfrenze.manager.ResourceManager;
import com.pelvora.feedingfrenze.manager.SceneManager;
import com.pelvora.feedingfrenze.level.EntityFactory;
import com.pelvora.feedingfrenze.scene.GameScene;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ItemSprite extends AnimatedSprite {

	public static int TILE_BASE = 1;
	/**
	 * A slot value meaning the item is tied to no shop slot and acts as a coin pickup.
	 */
	public static int NO_KIND = -1;

	int slot;
	int kind;

	/**
	 * Seconds that the used power-up's effect lasts: 15 for enlarge, 1 for bite, 2 for explosion.
	 */
	public int effectSecondsLeft;

	int count;
	Text countLabel;
	Sprite popup;
	int reward;

	/**
	 * Set when a power-up is used; while it is true, further taps on this item do nothing.
	 */
	public boolean absorbed;
	/**
	 * Coin payouts: lowValue for kind 50, highValue for any other kind without a slot.
	 */
	public final int lowValue = 20;
	public final int highValue = 100;

	public ItemSprite(float pX, float pY, int kind,
			VertexBufferObjectManager vertexBufferObjectManager, int slot) {
		super(pX, pY, ResourceManager.getInstance().game1.getTiledRegionRange(TILE_BASE, TILE_BASE + 1),
				vertexBufferObjectManager);

		this.kind = kind;
		this.slot = slot;

		// The item's picture comes from EntityFactory and is attached as a child at offset (5, 5).
		attachChild(EntityFactory.createEntity(kind, 5, 5));

		if (slot != NO_KIND) {
			// The slot must be a valid index into ShopItemSprite.purchased.
			count = ShopItemSprite.purchased[slot];

			// The count text sits 30 px from the right edge and 40 px from the bottom edge, with
			// room for three characters, for example 999.
			countLabel = new Text(getWidth() - 30, getHeight() - 40,
					ResourceManager.getInstance().strokeFontLarge, count + "", 3,
					vertexBufferObjectManager);
			attachChild(countLabel);
		} else {

			// money labels
			if (kind == 50) {
				popup = new Sprite(0, 0, ResourceManager.getInstance().game1.getRegion(43),
						vertexBufferObjectManager);
				reward = lowValue;
			} else {
				popup = new Sprite(0, 0, ResourceManager.getInstance().game1.getRegion(44),
						vertexBufferObjectManager);
				reward = highValue;
			}
			popup.setVisible(false);
			// The popup is attached to the scene rather than to the item, so it stays visible
			// after the item hides itself.
			SceneManager.getInstance().getCurrentScene().attachChild(popup);
			// Only the coin branch registers this item as a touch area here.
			SceneManager.getInstance().getCurrentScene().registerTouchArea(ItemSprite.this);
		}
	}

	/**
	 * Stores the new count for one slot, then writes every slot as one comma-separated string
	 * under the "Items" key; for example, counts {2,0,5} become "2,0,5".
	 */
	public static void saveCounts(int slot, int count) {
		ShopItemSprite.purchased[slot] = count;

		String countString = "";
		for (int i = 0; i < ShopItemSprite.purchased.length; i++) {
			// The last entry gets no trailing comma.
			if (i < ShopItemSprite.purchased.length - 1)
				countString += ShopItemSprite.purchased[i] + ",";
			else
				countString += ShopItemSprite.purchased[i];
		}
		MainGame.preferences.putString("Items", countString);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {

			if (slot != NO_KIND) {
				// A tap does nothing when none remain, the item is already used, the hero is being
				// eaten or the game is paused.
				if (count > 0 && !absorbed && !GameScene.hero.eaten && !GameScene.paused) {
					// Enlarge applies only while both the hero's level and its maxLevel are below
					// 3; otherwise a kind 48 tap does nothing.
					if (kind == 48 && GameScene.hero.maxLevel < 3
							&& GameScene.hero.level < 3) {
						ResourceManager.getInstance().audioManager.playSound("big.ogg");
						setAlpha(0);
						effectSecondsLeft = 15;
						GameScene.hero.enlarge();
						((GameScene) (SceneManager.getInstance().getCurrentScene()))
								.flashButton(48);
						absorbed = true;
						--count;
						countLabel.setText(count + "");
						// The new count is saved at once, together with all other slots.
						saveCounts(slot, count);
					} else if (kind == 47) {

						ResourceManager.getInstance().audioManager.playSound("absorb.ogg");
						setAlpha(0);
						effectSecondsLeft = 1;
						GameScene.hero.playBite();
						((GameScene) (SceneManager.getInstance().getCurrentScene()))
								.flashButton(47);
						absorbed = true;
						--count;
						countLabel.setText(count + "");
						saveCounts(slot, count);

					} else if (kind == 49) {

						ResourceManager.getInstance().audioManager.playSound("rainbow.ogg");
						setAlpha(0);
						effectSecondsLeft = 2;
						GameScene.hero.playExplosion();
						((GameScene) (SceneManager.getInstance().getCurrentScene()))
								.flashButton(49);
						absorbed = true;
						--count;
						countLabel.setText(count + "");
						saveCounts(slot, count);

					}
				}
			} else if (isVisible()) {
				// A collected item is hidden and pays no more.
				((GameScene) (SceneManager.getInstance().getCurrentScene())).addCoins(reward);

				// Only kind 50 coins add to coinPickups.
				if (kind == 50)
					((GameScene) (SceneManager.getInstance().getCurrentScene())).coinPickups++;

				setVisible(false);
				popup.setVisible(true);
				// The popup starts at the item's position and moves 200 px toward smaller y over 3
				// seconds, after which HideLabelListener hides it.
				popup.setPosition(this);
				popup.registerEntityModifier(new MoveModifier(3, popup.getX(),
						popup.getX(), popup.getY(), popup.getY() - 200,
						new HideLabelListener(ItemSprite.this)));
			}
		}

		// Every touch is reported as handled, including taps that did nothing.
		return true;
	}
}
