// Stand-in for AndEngine's AlphaModifier: fades an entity's alpha from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends DurationEntityModifier {
    private float mFromAlpha;
    private float mToAlpha;

    public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
        super(pDuration, null);
        mFromAlpha = pFromAlpha;
        mToAlpha = pToAlpha;
    }

    public void reset(float pDuration, float pFromAlpha, float pToAlpha) {
        mDuration = pDuration;
        mFromAlpha = pFromAlpha;
        mToAlpha = pToAlpha;
        reset();
    }

    @Override
    protected void onManagedInitialize(IEntity pItem) {
        pItem.setAlpha(mFromAlpha);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
        pItem.setAlpha(mFromAlpha + (mToAlpha - mFromAlpha) * getPercentageDone());
    }
}
