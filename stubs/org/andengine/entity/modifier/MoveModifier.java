// Stand-in for AndEngine's MoveModifier: moves an entity in a straight line from (fromX, fromY)
// to (toX, toY); note the argument order fromX, toX, fromY, toY.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveModifier extends DurationEntityModifier {
    private float mFromX;
    private float mToX;
    private float mFromY;
    private float mToY;

    public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
        this(pDuration, pFromX, pToX, pFromY, pToY, null);
    }

    public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY,
            IEntityModifierListener pEntityModifierListener) {
        super(pDuration, pEntityModifierListener);
        mFromX = pFromX;
        mToX = pToX;
        mFromY = pFromY;
        mToY = pToY;
    }

    public void reset(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
        mDuration = pDuration;
        mFromX = pFromX;
        mToX = pToX;
        mFromY = pFromY;
        mToY = pToY;
        reset();
    }

    @Override
    protected void onManagedInitialize(IEntity pItem) {
        pItem.setPosition(mFromX, mFromY);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
        float percentage = getPercentageDone();
        pItem.setPosition(mFromX + (mToX - mFromX) * percentage, mFromY + (mToY - mFromY) * percentage);
    }
}
