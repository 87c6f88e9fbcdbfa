// Stand-in for AndEngine's ColorModifier: blends an entity's red, green and blue from one colour
// to another; alpha is left alone.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.color.Color;

public class ColorModifier extends DurationEntityModifier {
    private final Color mFromColor;
    private final Color mToColor;

    public ColorModifier(float pDuration, Color pFromColor, Color pToColor) {
        super(pDuration, null);
        mFromColor = pFromColor;
        mToColor = pToColor;
    }

    @Override
    protected void onManagedInitialize(IEntity pItem) {
        pItem.setColor(mFromColor.getRed(), mFromColor.getGreen(), mFromColor.getBlue());
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
        float percentage = getPercentageDone();
        pItem.setColor(mFromColor.getRed() + (mToColor.getRed() - mFromColor.getRed()) * percentage,
                mFromColor.getGreen() + (mToColor.getGreen() - mFromColor.getGreen()) * percentage,
                mFromColor.getBlue() + (mToColor.getBlue() - mFromColor.getBlue()) * percentage);
    }
}
