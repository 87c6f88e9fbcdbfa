// Stand-in for AndEngine's IModifier: changes an item over time and tells its listener when it
// starts and when it finishes.
package org.andengine.util.modifier;

public interface IModifier<T> {
    /** Steps the modifier and returns the seconds it used. */
    float onUpdate(float pSecondsElapsed, T pItem);

    void reset();

    boolean isFinished();

    boolean isAutoUnregisterWhenFinished();

    void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished);

    interface IModifierListener<T> {
        void onModifierStarted(IModifier<T> pModifier, T pItem);

        void onModifierFinished(IModifier<T> pModifier, T pItem);
    }
}
