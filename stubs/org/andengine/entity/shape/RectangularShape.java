// Stand-in for AndEngine's RectangularShape: a width x height box whose scale, rotation and skew
// centres start at its middle. Touches and collisions use its corners in scene coordinates.
package org.andengine.entity.shape;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class RectangularShape extends Shape {
    protected float mWidth;
    protected float mHeight;

    public RectangularShape(float pX, float pY, float pWidth, float pHeight,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pVertexBufferObjectManager);
        mWidth = pWidth;
        mHeight = pHeight;
        mScaleCenterX = mRotationCenterX = mSkewCenterX = pWidth / 2;
        mScaleCenterY = mRotationCenterY = mSkewCenterY = pHeight / 2;
    }

    @Override
    public float getWidth() {
        return mWidth;
    }

    @Override
    public float getHeight() {
        return mHeight;
    }

    public void setWidth(float pWidth) {
        setSize(pWidth, mHeight);
    }

    public void setHeight(float pHeight) {
        setSize(mWidth, pHeight);
    }

    /** Centres that still sit in the middle of the box move with it. */
    public void setSize(float pWidth, float pHeight) {
        if (mScaleCenterX == mWidth / 2) mScaleCenterX = pWidth / 2;
        if (mRotationCenterX == mWidth / 2) mRotationCenterX = pWidth / 2;
        if (mSkewCenterX == mWidth / 2) mSkewCenterX = pWidth / 2;
        if (mScaleCenterY == mHeight / 2) mScaleCenterY = pHeight / 2;
        if (mRotationCenterY == mHeight / 2) mRotationCenterY = pHeight / 2;
        if (mSkewCenterY == mHeight / 2) mSkewCenterY = pHeight / 2;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override
    public float[] getSceneCenterCoordinates() {
        return convertLocalToSceneCoordinates(mWidth / 2, mHeight / 2);
    }

    @Override
    public boolean contains(float pX, float pY) {
        float[] local = convertSceneToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
    }

    /** Corners in scene coordinates, clockwise from the top-left: x0, y0, x1, y1, ... */
    private float[] getSceneCorners() {
        float[] corners = new float[8];
        float[][] local = { { 0, 0 }, { mWidth, 0 }, { mWidth, mHeight }, { 0, mHeight } };
        for (int i = 0; i < 4; i++) {
            float[] scene = convertLocalToSceneCoordinates(local[i][0], local[i][1]);
            corners[2 * i] = scene[0];
            corners[2 * i + 1] = scene[1];
        }
        return corners;
    }

    /** True when the two boxes overlap in scene space; boxes that only touch do not collide. */
    @Override
    public boolean collidesWith(IShape pOtherShape) {
        // Any shape that is not a RectangularShape never collides in this stub, whereas
        // AndEngine's RectangularShape also tests a Line against the box.
        if (!(pOtherShape instanceof RectangularShape)) {
            return false;
        }
        float[] a = getSceneCorners();
        float[] b = ((RectangularShape) pOtherShape).getSceneCorners();
        return !hasSeparatingAxis(a, b) && !hasSeparatingAxis(b, a);
    }

    private static boolean hasSeparatingAxis(float[] pEdges, float[] pOther) {
        for (int i = 0; i < 2; i++) {
            float axisX = -(pEdges[2 * i + 3] - pEdges[2 * i + 1]);
            float axisY = pEdges[2 * i + 2] - pEdges[2 * i];
            if (axisX == 0 && axisY == 0) {
                continue;
            }
            float[] first = project(pEdges, axisX, axisY);
            float[] second = project(pOther, axisX, axisY);
            if (first[1] <= second[0] || second[1] <= first[0]) {
                return true;
            }
        }
        return false;
    }

    private static float[] project(float[] pCorners, float pAxisX, float pAxisY) {
        float min = Float.POSITIVE_INFINITY;
        float max = Float.NEGATIVE_INFINITY;
        for (int i = 0; i < 4; i++) {
            float value = pCorners[2 * i] * pAxisX + pCorners[2 * i + 1] * pAxisY;
            min = Math.min(min, value);
            max = Math.max(max, value);
        }
        return new float[] { min, max };
    }
}
