/*
 * Runnable posted by DialogSprite to the UI thread. It shows a new MapDialog built on the scene's
 * game, then calls the scene's loadContent.
 */
package com.pelvora.feedingfrenze.scene;

import com.pelvora.feedingfrenze.extras.MapDialog;

class ShowDialogTask implements Runnable {
    final DialogSprite sprite;

    ShowDialogTask(DialogSprite r) {
        sprite = r;
    }

    @Override
    public void run() {
        new MapDialog(sprite.scene.game).show();
        sprite.scene.loadContent();
    }
}
