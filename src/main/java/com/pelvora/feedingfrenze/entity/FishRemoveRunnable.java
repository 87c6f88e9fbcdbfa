package com.pelvora.feedingfrenze.entity;

/**
 * Disposes the fish, takes it off the alive count, and drops it from the scene's unit list, so
 * it is no longer scanned.
 */
class FishRemoveRunnable implements Runnable {
    final FishRemoveTimerCallback callback;

    FishRemoveRunnable(FishRemoveTimerCallback fishRemoveTimerCallback) {
        callback = fishRemoveTimerCallback;
    }

    @Override
    public void run() {
        callback.fish.removeEntity(callback.fish);
        callback.fish.gameScene.addAliveCount(callback.fish.level - 1, -1);
        callback.fish.gameScene.units.remove(callback.fish);
    }
}
