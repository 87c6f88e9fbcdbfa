// Stand-in for AndEngine's ScaleMenuItemDecorator: scales the wrapped item while it is pressed.
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.scene.menu.item.IMenuItem;

public class ScaleMenuItemDecorator extends BaseMenuItemDecorator {
    private final float mSelectedScale;
    private final float mUnselectedScale;

    public ScaleMenuItemDecorator(IMenuItem pMenuItem, float pSelectedScale, float pUnselectedScale) {
        super(pMenuItem);
        mSelectedScale = pSelectedScale;
        mUnselectedScale = pUnselectedScale;
        pMenuItem.setScale(pUnselectedScale);
    }

    @Override
    protected void onMenuItemSelected(IMenuItem pMenuItem) {
        pMenuItem.setScale(mSelectedScale);
    }

    @Override
    protected void onMenuItemUnselected(IMenuItem pMenuItem) {
        pMenuItem.setScale(mUnselectedScale);
    }
}
