// Stand-in for AndEngine's ParallelEntityModifier: runs several modifiers side by side and
// finishes when all of them have.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
    private final IEntityModifier[] mEntityModifiers;

    /**
     * Given no modifiers, this stub finishes on its first step; AndEngine throws
     * IllegalArgumentException instead.
     */
    public ParallelEntityModifier(IEntityModifier... pEntityModifiers) {
        super(null);
        mEntityModifiers = pEntityModifiers;
    }

    @Override
    protected float onStep(float pSecondsElapsed, IEntity pItem) {
        float used = 0;
        boolean allFinished = true;
        for (IEntityModifier modifier : mEntityModifiers) {
            used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
            allFinished &= modifier.isFinished();
        }
        if (allFinished) {
            mFinished = true;
            onModifierFinished(pItem);
        }
        return used;
    }

    @Override
    public void reset() {
        super.reset();
        for (IEntityModifier modifier : mEntityModifiers) {
            modifier.reset();
        }
    }
}
