// Stand-in for AndEngine's Shape: an entity that keeps its vertex buffer object manager and
// ignores touches unless a subclass handles them.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class Shape extends Entity implements IShape {
    private final VertexBufferObjectManager mVertexBufferObjectManager;

    public Shape(float pX, float pY, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY);
        mVertexBufferObjectManager = pVertexBufferObjectManager;
    }

    @Override
    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }
}
