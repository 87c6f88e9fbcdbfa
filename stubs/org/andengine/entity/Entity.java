// Stand-in for AndEngine's Entity: transform, colour, children, update handlers and entity
// modifiers. Nothing is drawn; onManagedUpdate steps modifiers, handlers and then children.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

public class Entity implements IEntity {
    protected float mX;
    protected float mY;
    protected float mRotation;
    protected float mRotationCenterX;
    protected float mRotationCenterY;
    protected float mScaleX = 1;
    protected float mScaleY = 1;
    protected float mScaleCenterX;
    protected float mScaleCenterY;
    protected float mSkewCenterX;
    protected float mSkewCenterY;
    private float mRed = 1;
    private float mGreen = 1;
    private float mBlue = 1;
    private float mAlpha = 1;
    private boolean mVisible = true;
    private boolean mDisposed;
    private int mZIndex;
    private IEntity mParent;
    private final List<IEntity> mChildren = new ArrayList<>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final List<IEntityModifier> mEntityModifiers = new ArrayList<>();

    public Entity() {
        this(0, 0);
    }

    public Entity(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    @Override
    public boolean isDisposed() {
        return mDisposed;
    }

    @Override
    public void dispose() {
        mDisposed = true;
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }

    @Override
    public void setVisible(boolean pVisible) {
        mVisible = pVisible;
    }

    @Override
    public int getZIndex() {
        return mZIndex;
    }

    @Override
    public void setZIndex(int pZIndex) {
        mZIndex = pZIndex;
    }

    @Override
    public IEntity getParent() {
        return mParent;
    }

    @Override
    public void setParent(IEntity pEntity) {
        mParent = pEntity;
    }

    @Override
    public float getX() {
        return mX;
    }

    @Override
    public float getY() {
        return mY;
    }

    @Override
    public void setX(float pX) {
        mX = pX;
    }

    @Override
    public void setY(float pY) {
        mY = pY;
    }

    @Override
    public void setPosition(IEntity pOtherEntity) {
        setPosition(pOtherEntity.getX(), pOtherEntity.getY());
    }

    @Override
    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    @Override
    public float getRotation() {
        return mRotation;
    }

    @Override
    public void setRotation(float pRotation) {
        mRotation = pRotation;
    }

    @Override
    public float getRotationCenterX() {
        return mRotationCenterX;
    }

    @Override
    public float getRotationCenterY() {
        return mRotationCenterY;
    }

    @Override
    public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
        mRotationCenterX = pRotationCenterX;
        mRotationCenterY = pRotationCenterY;
    }

    @Override
    public float getScaleX() {
        return mScaleX;
    }

    @Override
    public float getScaleY() {
        return mScaleY;
    }

    @Override
    public void setScale(float pScale) {
        mScaleX = pScale;
        mScaleY = pScale;
    }

    @Override
    public void setScaleX(float pScaleX) {
        mScaleX = pScaleX;
    }

    @Override
    public float getSkewCenterX() {
        return mSkewCenterX;
    }

    @Override
    public float getSkewCenterY() {
        return mSkewCenterY;
    }

    @Override
    public void setSkewCenter(float pSkewCenterX, float pSkewCenterY) {
        mSkewCenterX = pSkewCenterX;
        mSkewCenterY = pSkewCenterY;
    }

    @Override
    public float getRed() {
        return mRed;
    }

    @Override
    public float getGreen() {
        return mGreen;
    }

    @Override
    public float getBlue() {
        return mBlue;
    }

    @Override
    public float getAlpha() {
        return mAlpha;
    }

    @Override
    public void setAlpha(float pAlpha) {
        mAlpha = pAlpha;
    }

    @Override
    public void setColor(Color pColor) {
        setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue());
        mAlpha = pColor.getAlpha();
    }

    @Override
    public void setColor(float pRed, float pGreen, float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    /** Local point to parent space: scale about the scale centre, rotate, then move to x, y. */
    protected float[] convertLocalToParentCoordinates(float pX, float pY) {
        float x = mScaleCenterX + (pX - mScaleCenterX) * mScaleX;
        float y = mScaleCenterY + (pY - mScaleCenterY) * mScaleY;
        double rad = Math.toRadians(mRotation);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        float dx = x - mRotationCenterX;
        float dy = y - mRotationCenterY;
        return new float[] { mX + mRotationCenterX + dx * cos - dy * sin,
                mY + mRotationCenterY + dx * sin + dy * cos };
    }

    protected float[] convertParentToLocalCoordinates(float pX, float pY) {
        double rad = Math.toRadians(mRotation);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        float dx = pX - mX - mRotationCenterX;
        float dy = pY - mY - mRotationCenterY;
        float x = mRotationCenterX + dx * cos + dy * sin;
        float y = mRotationCenterY - dx * sin + dy * cos;
        return new float[] { mScaleCenterX + (x - mScaleCenterX) / mScaleX,
                mScaleCenterY + (y - mScaleCenterY) / mScaleY };
    }

    @Override
    public float[] convertLocalToSceneCoordinates(float pX, float pY) {
        float[] parentCoordinates = convertLocalToParentCoordinates(pX, pY);
        if (mParent == null) {
            return parentCoordinates;
        }
        return mParent.convertLocalToSceneCoordinates(parentCoordinates[0], parentCoordinates[1]);
    }

    @Override
    public float[] convertSceneToLocalCoordinates(float pX, float pY) {
        if (mParent == null) {
            return convertParentToLocalCoordinates(pX, pY);
        }
        float[] parentCoordinates = mParent.convertSceneToLocalCoordinates(pX, pY);
        return convertParentToLocalCoordinates(parentCoordinates[0], parentCoordinates[1]);
    }

    @Override
    public float[] getSceneCenterCoordinates() {
        return convertLocalToSceneCoordinates(0, 0);
    }

    @Override
    public void attachChild(IEntity pEntity) {
        if (pEntity.getParent() != null) {
            throw new IllegalStateException("The entity already has a parent");
        }
        mChildren.add(pEntity);
        pEntity.setParent(this);
    }

    @Override
    public boolean detachChild(IEntity pEntity) {
        for (int i = 0; i < mChildren.size(); i++) {
            if (mChildren.get(i) == pEntity) {
                mChildren.remove(i);
                pEntity.setParent(null);
                return true;
            }
        }
        return false;
    }

    @Override
    public void detachChildren() {
        for (IEntity child : mChildren) {
            child.setParent(null);
        }
        mChildren.clear();
    }

    @Override
    public boolean detachSelf() {
        IEntity parent = mParent;
        return parent != null && parent.detachChild(this);
    }

    /** Stable: children with the same z-index keep their attach order. */
    @Override
    public void sortChildren() {
        mChildren.sort(Comparator.comparingInt(IEntity::getZIndex));
    }

    @Override
    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
        return mUpdateHandlers.remove(pUpdateHandler);
    }

    @Override
    public void clearUpdateHandlers() {
        mUpdateHandlers.clear();
    }

    @Override
    public void registerEntityModifier(IEntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    @Override
    public void clearEntityModifiers() {
        mEntityModifiers.clear();
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        onManagedUpdate(pSecondsElapsed);
    }

    /** Resets the entity's modifiers, update handlers and children; position and looks stay. */
    @Override
    public void reset() {
        // AndEngine's Entity.reset also makes the entity visible again and puts rotation back to
        // 0, scale to 1, skew to 0 and colour to its default; this stub leaves all of those as
        // they are.
        for (IEntityModifier modifier : new ArrayList<>(mEntityModifiers)) {
            modifier.reset();
        }
        for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) {
            handler.reset();
        }
        for (IEntity child : new ArrayList<>(mChildren)) {
            child.reset();
        }
    }

    /**
     * One step: entity modifiers, then update handlers, then children. Whatever is registered or
     * attached during the step starts with the next one; whatever is removed is skipped.
     */
    protected void onManagedUpdate(float pSecondsElapsed) {
        List<IEntityModifier> entityModifiers = new ArrayList<>(mEntityModifiers);
        List<IUpdateHandler> updateHandlers = new ArrayList<>(mUpdateHandlers);
        List<IEntity> children = new ArrayList<>(mChildren);
        for (IEntityModifier modifier : entityModifiers) {
            if (!mEntityModifiers.contains(modifier)) {
                continue;
            }
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished() && modifier.isAutoUnregisterWhenFinished()) {
                mEntityModifiers.remove(modifier);
            }
        }
        for (IUpdateHandler handler : updateHandlers) {
            if (mUpdateHandlers.contains(handler)) {
                handler.onUpdate(pSecondsElapsed);
            }
        }
        for (IEntity child : children) {
            if (child.getParent() == this) {
                child.onUpdate(pSecondsElapsed);
            }
        }
    }

    /** Called before drawing; nothing draws in this stand-in, so it is never called. */
    protected void preDraw(GLState pGLState, Camera pCamera) {
    }
}
