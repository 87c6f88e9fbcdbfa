// Stand-in for AndEngine's EntityModifier: the base of every entity modifier. Its first step tells
// the listener it started; once finished it does nothing until reset.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public abstract class EntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
    private boolean mStarted;

    public EntityModifier(IEntityModifierListener pEntityModifierListener) {
        super(pEntityModifierListener);
    }

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (mFinished) {
            return 0;
        }
        if (!mStarted) {
            mStarted = true;
            onManagedInitialize(pItem);
            onModifierStarted(pItem);
        }
        return onStep(pSecondsElapsed, pItem);
    }

    @Override
    public void reset() {
        mFinished = false;
        mStarted = false;
    }

    /** Sets the start values, on the first step. */
    protected void onManagedInitialize(IEntity pItem) {
    }

    /** One step once started; returns the seconds used. */
    protected abstract float onStep(float pSecondsElapsed, IEntity pItem);
}
