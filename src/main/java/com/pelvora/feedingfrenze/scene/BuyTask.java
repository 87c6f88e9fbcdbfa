/*
 * Runnable posted by BuyButton that asks the SceneManager singleton to show the game, using the
 * shop's engine.
 */
package com.pelvora.feedingfrenze.scene;

import com.pelvora.feedingfrenze.manager.SceneManager;

class BuyTask implements Runnable {
    final BuyButton button;

    BuyTask(BuyButton b) {
        button = b;
    }

    @Override
    public void run() {
        SceneManager.getInstance().showGame(button.shop.engine);
    }
}
