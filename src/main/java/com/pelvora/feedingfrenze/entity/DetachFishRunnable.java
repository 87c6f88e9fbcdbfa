package com.pelvora.feedingfrenze.entity;

/**
 * Removes a kind 6 fish; run on the update thread so it is not detached mid-update.
 */
class DetachFishRunnable implements Runnable {
    final FishMoveListener2 listener;

    DetachFishRunnable(FishMoveListener2 fishMoveListener2) {
        listener = fishMoveListener2;
    }

    @Override
    public void run() {
        listener.owner.clearEntityModifiers();
        listener.owner.clearUpdateHandlers();
        listener.owner.detachSelf();
    }
}
