// Stand-in for AndEngine's MenuScene: a camera scene of menu items. Pressing an item selects it
// and calls the click listener with it; any later touch event unselects it. Touch areas that are not
// menu items are handled as in any scene.
package org.andengine.entity.scene.menu;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends CameraScene implements IOnAreaTouchListener {
    private final List<IMenuItem> mMenuItems = new ArrayList<>();
    private IOnMenuItemClickListener mOnMenuItemClickListener;
    private IMenuItem mSelectedMenuItem;

    public MenuScene(Camera pCamera) {
        super(pCamera);
        setOnAreaTouchListener(this);
    }

    public void addMenuItem(IMenuItem pMenuItem) {
        mMenuItems.add(pMenuItem);
        attachChild(pMenuItem);
        registerTouchArea(pMenuItem);
    }

    /** Items keep the positions they are given; nothing is animated. */
    public void buildAnimations() {
    }

    public void setOnMenuItemClickListener(IOnMenuItemClickListener pOnMenuItemClickListener) {
        mOnMenuItemClickListener = pOnMenuItemClickListener;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX,
            float pTouchAreaLocalY) {
        if (!(pTouchArea instanceof IMenuItem) || !mMenuItems.contains(pTouchArea)) {
            return pTouchArea.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        }
        // The click listener is called on the press here; AndEngine selects on down and move, and
        // calls it on release.
        if (!pSceneTouchEvent.isActionDown()) {
            return true;
        }
        IMenuItem menuItem = (IMenuItem) pTouchArea;
        unselect();
        mSelectedMenuItem = menuItem;
        menuItem.onSelected();
        return mOnMenuItemClickListener != null
                && mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        boolean handled = super.onSceneTouchEvent(pSceneTouchEvent);
        if (!pSceneTouchEvent.isActionDown()) {
            unselect();
        }
        return handled;
    }

    private void unselect() {
        if (mSelectedMenuItem != null) {
            mSelectedMenuItem.onUnselected();
            mSelectedMenuItem = null;
        }
    }

    public interface IOnMenuItemClickListener {
        boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX,
                float pMenuItemLocalY);
    }
}
