// Stand-in for AndEngine's LoopEntityModifier: runs another modifier a number of times in a row,
// or endlessly, restarting it each time it finishes.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
    private static final int LOOP_CONTINUOUS = -1;

    private final IEntityModifier mEntityModifier;
    private final int mLoopCount;
    private int mLoop;

    public LoopEntityModifier(IEntityModifier pEntityModifier) {
        this(pEntityModifier, LOOP_CONTINUOUS);
    }

    public LoopEntityModifier(IEntityModifier pEntityModifier, int pLoopCount) {
        this(pEntityModifier, pLoopCount, null);
    }

    public LoopEntityModifier(IEntityModifier pEntityModifier, int pLoopCount,
            IEntityModifierListener pEntityModifierListener) {
        super(pEntityModifierListener);
        mEntityModifier = pEntityModifier;
        mLoopCount = pLoopCount;
    }

    @Override
    protected float onStep(float pSecondsElapsed, IEntity pItem) {
        float remaining = pSecondsElapsed;
        while (true) {
            float used = mEntityModifier.onUpdate(remaining, pItem);
            remaining -= used;
            if (!mEntityModifier.isFinished()) {
                break;
            }
            mLoop++;
            if (mLoopCount != LOOP_CONTINUOUS && mLoop >= mLoopCount) {
                mFinished = true;
                onModifierFinished(pItem);
                break;
            }
            mEntityModifier.reset();
            if (used <= 0 || remaining <= 0) {
                break;
            }
        }
        return pSecondsElapsed - remaining;
    }

    @Override
    public void reset() {
        super.reset();
        mLoop = 0;
        mEntityModifier.reset();
    }
}
