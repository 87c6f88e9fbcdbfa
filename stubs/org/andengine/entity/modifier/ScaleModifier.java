// Stand-in for AndEngine's ScaleModifier: scales an entity evenly from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends DurationEntityModifier {
    private final float mFromScale;
    private final float mToScale;

    public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
        super(pDuration, null);
        mFromScale = pFromScale;
        mToScale = pToScale;
    }

    @Override
    protected void onManagedInitialize(IEntity pItem) {
        pItem.setScale(mFromScale);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
        pItem.setScale(mFromScale + (mToScale - mFromScale) * getPercentageDone());
    }
}
