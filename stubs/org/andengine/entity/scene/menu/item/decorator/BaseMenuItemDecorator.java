// Stand-in for AndEngine's BaseMenuItemDecorator: wraps a menu item and hands everything to it,
// so position, size, scale and touches are the wrapped item's.
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.shape.IShape;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public abstract class BaseMenuItemDecorator implements IMenuItem {
    private final IMenuItem mMenuItem;

    public BaseMenuItemDecorator(IMenuItem pMenuItem) {
        mMenuItem = pMenuItem;
    }

    protected abstract void onMenuItemSelected(IMenuItem pMenuItem);

    protected abstract void onMenuItemUnselected(IMenuItem pMenuItem);

    @Override
    public void onSelected() {
        mMenuItem.onSelected();
        onMenuItemSelected(mMenuItem);
    }

    @Override
    public void onUnselected() {
        mMenuItem.onUnselected();
        onMenuItemUnselected(mMenuItem);
    }

    /** The parent holds this decorator, not the wrapped item, so the decorator detaches itself. */
    @Override
    public boolean detachSelf() {
        IEntity parent = getParent();
        return parent != null && parent.detachChild(this);
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        mMenuItem.onUpdate(pSecondsElapsed);
    }

    @Override
    public void reset() {
        mMenuItem.reset();
    }

    @Override
    public boolean isDisposed() {
        return mMenuItem.isDisposed();
    }

    @Override
    public void dispose() {
        mMenuItem.dispose();
    }

    @Override
    public boolean isVisible() {
        return mMenuItem.isVisible();
    }

    @Override
    public void setVisible(boolean pVisible) {
        mMenuItem.setVisible(pVisible);
    }

    @Override
    public int getZIndex() {
        return mMenuItem.getZIndex();
    }

    @Override
    public void setZIndex(int pZIndex) {
        mMenuItem.setZIndex(pZIndex);
    }

    @Override
    public IEntity getParent() {
        return mMenuItem.getParent();
    }

    @Override
    public void setParent(IEntity pEntity) {
        mMenuItem.setParent(pEntity);
    }

    @Override
    public float getX() {
        return mMenuItem.getX();
    }

    @Override
    public float getY() {
        return mMenuItem.getY();
    }

    @Override
    public void setX(float pX) {
        mMenuItem.setX(pX);
    }

    @Override
    public void setY(float pY) {
        mMenuItem.setY(pY);
    }

    @Override
    public void setPosition(IEntity pOtherEntity) {
        mMenuItem.setPosition(pOtherEntity);
    }

    @Override
    public void setPosition(float pX, float pY) {
        mMenuItem.setPosition(pX, pY);
    }

    @Override
    public float getRotation() {
        return mMenuItem.getRotation();
    }

    @Override
    public void setRotation(float pRotation) {
        mMenuItem.setRotation(pRotation);
    }

    @Override
    public float getRotationCenterX() {
        return mMenuItem.getRotationCenterX();
    }

    @Override
    public float getRotationCenterY() {
        return mMenuItem.getRotationCenterY();
    }

    @Override
    public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
        mMenuItem.setRotationCenter(pRotationCenterX, pRotationCenterY);
    }

    @Override
    public float getScaleX() {
        return mMenuItem.getScaleX();
    }

    @Override
    public float getScaleY() {
        return mMenuItem.getScaleY();
    }

    @Override
    public void setScale(float pScale) {
        mMenuItem.setScale(pScale);
    }

    @Override
    public void setScaleX(float pScaleX) {
        mMenuItem.setScaleX(pScaleX);
    }

    @Override
    public float getSkewCenterX() {
        return mMenuItem.getSkewCenterX();
    }

    @Override
    public float getSkewCenterY() {
        return mMenuItem.getSkewCenterY();
    }

    @Override
    public void setSkewCenter(float pSkewCenterX, float pSkewCenterY) {
        mMenuItem.setSkewCenter(pSkewCenterX, pSkewCenterY);
    }

    @Override
    public float getRed() {
        return mMenuItem.getRed();
    }

    @Override
    public float getGreen() {
        return mMenuItem.getGreen();
    }

    @Override
    public float getBlue() {
        return mMenuItem.getBlue();
    }

    @Override
    public float getAlpha() {
        return mMenuItem.getAlpha();
    }

    @Override
    public void setAlpha(float pAlpha) {
        mMenuItem.setAlpha(pAlpha);
    }

    @Override
    public void setColor(Color pColor) {
        mMenuItem.setColor(pColor);
    }

    @Override
    public void setColor(float pRed, float pGreen, float pBlue) {
        mMenuItem.setColor(pRed, pGreen, pBlue);
    }

    @Override
    public float[] convertLocalToSceneCoordinates(float pX, float pY) {
        return mMenuItem.convertLocalToSceneCoordinates(pX, pY);
    }

    @Override
    public float[] convertSceneToLocalCoordinates(float pX, float pY) {
        return mMenuItem.convertSceneToLocalCoordinates(pX, pY);
    }

    @Override
    public float[] getSceneCenterCoordinates() {
        return mMenuItem.getSceneCenterCoordinates();
    }

    @Override
    public void attachChild(IEntity pEntity) {
        mMenuItem.attachChild(pEntity);
    }

    @Override
    public boolean detachChild(IEntity pEntity) {
        return mMenuItem.detachChild(pEntity);
    }

    @Override
    public void detachChildren() {
        mMenuItem.detachChildren();
    }

    @Override
    public void sortChildren() {
        mMenuItem.sortChildren();
    }

    @Override
    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mMenuItem.registerUpdateHandler(pUpdateHandler);
    }

    @Override
    public void clearUpdateHandlers() {
        mMenuItem.clearUpdateHandlers();
    }

    @Override
    public void registerEntityModifier(IEntityModifier pEntityModifier) {
        mMenuItem.registerEntityModifier(pEntityModifier);
    }

    @Override
    public void clearEntityModifiers() {
        mMenuItem.clearEntityModifiers();
    }

    @Override
    public boolean contains(float pX, float pY) {
        return mMenuItem.contains(pX, pY);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return mMenuItem.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    @Override
    public float getWidth() {
        return mMenuItem.getWidth();
    }

    @Override
    public float getHeight() {
        return mMenuItem.getHeight();
    }

    @Override
    public boolean collidesWith(IShape pOtherShape) {
        return mMenuItem.collidesWith(pOtherShape);
    }

    @Override
    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mMenuItem.getVertexBufferObjectManager();
    }

    @Override
    public int getID() {
        return mMenuItem.getID();
    }
}
