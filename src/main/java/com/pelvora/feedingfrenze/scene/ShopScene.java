/*
 * Shop scene: initialize reads the saved coin balance from preferences and then builds the layout.
 * The layout has a background, a buy button, a backpack icon, a coin icon with a counter text, and
 * four shop items in a two-by-two grid. deductCoins lowers the balance, updates the text and
 * writes the new value back to preferences. loadContent moves on to the select scene instead of
 * loading anything.
 */
package com.pelvora.feedingfrenze.scene;

import com.pelvora.feedingfrenze.MainGame;
import com.pelvora.feedingfrenze.base.BaseScene;
import com.pelvora.feedingfrenze.entity.ShopItemSprite;
import com.pelvora.feedingfrenze.manager.ResourceManager;
import com.pelvora.feedingfrenze.manager.SceneManager;
import com.pelvora.feedingfrenze.manager.SceneType;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class ShopScene extends BaseScene {

    public int coins;
    private Text coinsText;
    /**
     * Default item layout of four comma-separated values, one per slot. It is used when prefs hold
     * no "Items" entry yet. Static, because initialize() runs before the instance fields are set.
     */
    public static final String layout = "2,2,2,2";

    @Override
    public void initialize() {
        // Must be set before buildItems, because the counter text is built from it; it is 0 when
        // no "Coins" entry is stored.
        coins = MainGame.preferences.getInt("Coins", 0);
        buildItems();
    }

    @Override
    public SceneType getSceneType() {
        return SceneType.SCENE_SHOP;
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void loadContent() {
        // Asks SceneManager to show the select scene, passing this scene's engine.
        SceneManager.getInstance().showSelect(engine);
    }

    public void buildItems() {
        float x = 0, y = 0;
        Sprite background = new ShopBackground(this, x, y, resources.shopFish.getRegion(4), vbo);
        attachChild(background);
        Sprite buyButton = new BuyButton(this, x, y, resources.shopFish.getRegion(0), vbo);
        // x is the screen width minus the button width, and y is half the screen height minus 35.
        // For example, a 100-wide button on an 800-wide screen gets x 700.
        buyButton.setPosition(MainGame.screenWidth - buyButton.getWidth(), MainGame.screenHeight / 2f - 35);
        Sprite backpack = new Sprite(100, 3, resources.shopFish.getRegion(1), vbo);
        // This local Sprite named coins hides the int field, so the text below uses this.coins for
        // the balance and coins for the icon position.
        Sprite coins = new Sprite(MainGame.screenWidth / 2f, 10, resources.shopFish.getRegion(5), vbo);
        // The text is sized for 9 characters, so the balance string, including any sign, has to
        // fit in 9 characters here and in deductCoins.
        coinsText = new Text(coins.getX() + 50, coins.getY(), ResourceManager.getInstance().shopFont, this.coins + "", 9, ResourceManager.getInstance().vertexBufferManager);
        // Every item gets this same string plus its own slot index from 0 to 3.
        String counts = MainGame.preferences.getString("Items", layout);
        ShopItemSprite items[] = new ShopItemSprite[4];
        // Items 0 and 1 share a row at the backpack height plus 30, and items 2 and 3 share y 270.
        // The columns are at x 50 and x 400.
        items[0] = new ShopItemSprite(50, backpack.getHeight() + 30, ResourceManager.getInstance().shopFish.getRegion(2), resources.vertexBufferManager, 0, counts, this);
        items[1] = new ShopItemSprite(400, items[0].getY(), ResourceManager.getInstance().shopFish.getRegion(2), resources.vertexBufferManager, 1, counts, this);
        items[2] = new ShopItemSprite(items[0].getX(), 270, ResourceManager.getInstance().shopFish.getRegion(2), resources.vertexBufferManager, 2, counts, this);
        items[3] = new ShopItemSprite(items[1].getX(), items[2].getY(), ResourceManager.getInstance().shopFish.getRegion(2), resources.vertexBufferManager, 3, counts, this);
        // Attach order sets draw order: the items first, in reverse order, then the coin icon, the
        // text and the backpack, with the buy button drawn last on top.
        attachChild(items[3]);
        attachChild(items[2]);
        attachChild(items[1]);
        attachChild(items[0]);
        attachChild(coins);
        attachChild(coinsText);
        attachChild(backpack);
        attachChild(buyButton);
        // The buy button is the only touch area registered here.
        registerTouchArea(buyButton);
    }

    /**
     * Updates the field, then the text, then the pref; for example, 120 coins and a deduction of
     * 45 leave 75 shown and stored.
     */
    public void deductCoins(int deductAmt) {
        coins = coins - deductAmt;
        coinsText.setText(coins + "");
        MainGame.preferences.putInt("Coins", coins);
    }
}
