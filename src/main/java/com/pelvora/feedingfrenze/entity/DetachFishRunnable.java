/*
 * Runs on the update thread and strips the listener's fish of its modifiers and update handlers,
 * then detaches it from its parent.
 */
package com.pelvora.feedingfrenze.entity;

class DetachFishRunnable implements Runnable {
    final SwimMoveListener listener;

    DetachFishRunnable(SwimMoveListener swimMoveListener) {
        listener = swimMoveListener;
    }

    @Override
    public void run() {
        listener.owner.clearEntityModifiers();
        listener.owner.clearUpdateHandlers();
        listener.owner.detachSelf();
    }
}
