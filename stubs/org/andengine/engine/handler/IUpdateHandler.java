// Stand-in for AndEngine's IUpdateHandler: something stepped with the seconds that passed.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);

    void reset();
}
