package com.pelvora.feedingfrenze.scene;

/**
 * Set of functions to run to detach the collectible sprite from the scene
 */
class DetachRunnable implements Runnable {
    final CollectibleSprite sprite;

    DetachRunnable(CollectibleSprite collectibleSprite) {
        sprite = collectibleSprite;
    }

    @Override
    public void run() {
        // Runs on the update thread, so detaching does not happen while the scene is iterating its
        // children.
        sprite.detachSelf();
        sprite.clearEntityModifiers();
        sprite.clearUpdateHandlers();
    }
}
