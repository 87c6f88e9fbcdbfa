// Stand-in for AndEngine's BaseModifier: the finished flag, auto-unregistering (on by default)
// and the listener of a modifier.
package org.andengine.util.modifier;

public abstract class BaseModifier<T> implements IModifier<T> {
    protected boolean mFinished;
    private boolean mAutoUnregisterWhenFinished = true;
    /**
     * This stub holds one listener, fixed at construction, whereas AndEngine keeps a list that
     * addModifierListener and removeModifierListener change.
     */
    private final IModifierListener<T> mModifierListener;

    public BaseModifier(IModifierListener<T> pModifierListener) {
        mModifierListener = pModifierListener;
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    @Override
    public boolean isAutoUnregisterWhenFinished() {
        return mAutoUnregisterWhenFinished;
    }

    @Override
    public void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished) {
        mAutoUnregisterWhenFinished = pAutoUnregisterWhenFinished;
    }

    protected void onModifierStarted(T pItem) {
        if (mModifierListener != null) {
            mModifierListener.onModifierStarted(this, pItem);
        }
    }

    protected void onModifierFinished(T pItem) {
        if (mModifierListener != null) {
            mModifierListener.onModifierFinished(this, pItem);
        }
    }
}
