// Stand-in for AndEngine's DurationEntityModifier: runs for a fixed number of seconds. On its
// first step it sets its start values and tells listeners it started; when the time is used up it
// sets its end values and tells them it finished.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class DurationEntityModifier extends EntityModifier {
    protected float mDuration;
    private float mSecondsElapsed;

    public DurationEntityModifier(float pDuration, IEntityModifierListener pEntityModifierListener) {
        super(pEntityModifierListener);
        mDuration = pDuration;
    }

    @Override
    protected float onStep(float pSecondsElapsed, IEntity pItem) {
        float remaining = Math.max(0, mDuration - mSecondsElapsed);
        float used = Math.min(pSecondsElapsed, remaining);
        mSecondsElapsed = pSecondsElapsed >= remaining ? Math.max(mDuration, mSecondsElapsed)
                : mSecondsElapsed + used;
        onManagedUpdate(used, pItem);
        if (mSecondsElapsed >= mDuration) {
            mFinished = true;
            onModifierFinished(pItem);
        }
        return used;
    }

    @Override
    public void reset() {
        super.reset();
        mSecondsElapsed = 0;
    }

    /** How far through its duration the modifier is, from 0 to 1. */
    protected float getPercentageDone() {
        return mDuration <= 0 ? 1 : Math.min(1, mSecondsElapsed / mDuration);
    }

    @Override
    protected abstract void onManagedInitialize(IEntity pItem);

    protected abstract void onManagedUpdate(float pSecondsElapsed, IEntity pItem);
}
