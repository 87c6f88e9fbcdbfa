// Stand-in for AndEngine's AnimatedSprite: a sprite over a tiled region that shows one tile at a
// time and can step through tiles on its own. Frame durations are in milliseconds; a loop count
// of n plays the frames n + 1 times, looping plays them until stopped. Frame indexes given to
// listeners count from the first frame of the animation.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
    private static final int LOOP_CONTINUOUS = -1;

    private final ITiledTextureRegion mTiledTextureRegion;
    private int mCurrentTileIndex;
    private boolean mAnimationRunning;
    private boolean mAnimationStartedFired;
    private int mAnimationNumber;
    private long[] mFrameDurations;
    private int[] mFrames;
    private long mAnimationDuration;
    private long mFrameProgress;
    private int mCurrentFrameIndex;
    private int mLoopCount;
    private int mRemainingLoopCount;
    private IAnimationListener mAnimationListener;

    public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
        mTiledTextureRegion = pTiledTextureRegion;
    }

    public int getTileCount() {
        return mTiledTextureRegion.getTileCount();
    }

    public int getCurrentTileIndex() {
        return mCurrentTileIndex;
    }

    /**
     * Only the index is stored here, with no range check; AndEngine's TiledSprite also switches
     * the tile of the region that is drawn.
     */
    public void setCurrentTileIndex(int pCurrentTileIndex) {
        mCurrentTileIndex = pCurrentTileIndex;
    }

    public boolean isAnimationRunning() {
        return mAnimationRunning;
    }

    public void stopAnimation() {
        mAnimationRunning = false;
        mAnimationNumber++;
    }

    public void animate(long pFrameDurationEach) {
        animate(pFrameDurationEach, LOOP_CONTINUOUS, null);
    }

    public void animate(long pFrameDurationEach, boolean pLoop, IAnimationListener pAnimationListener) {
        animate(pFrameDurationEach, pLoop ? LOOP_CONTINUOUS : 0, pAnimationListener);
    }

    public void animate(long pFrameDurationEach, int pLoopCount) {
        animate(pFrameDurationEach, pLoopCount, null);
    }

    private void animate(long pFrameDurationEach, int pLoopCount, IAnimationListener pAnimationListener) {
        long[] durations = new long[getTileCount()];
        Arrays.fill(durations, pFrameDurationEach);
        animate(durations, 0, durations.length - 1, pLoopCount, pAnimationListener);
    }

    public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
        animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop, null);
    }

    public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop,
            IAnimationListener pAnimationListener) {
        animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? LOOP_CONTINUOUS : 0,
                pAnimationListener);
    }

    private void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, int pLoopCount,
            IAnimationListener pAnimationListener) {
        int frameCount = pLastTileIndex - pFirstTileIndex + 1;
        if (frameCount < 1 || pFrameDurations.length != frameCount) {
            throw new IllegalArgumentException("There must be one frame duration per frame");
        }
        mFrames = new int[frameCount];
        mAnimationDuration = 0;
        for (int i = 0; i < frameCount; i++) {
            mFrames[i] = pFirstTileIndex + i;
            mAnimationDuration += pFrameDurations[i] * 1000000L;
        }
        mFrameDurations = pFrameDurations.clone();
        mLoopCount = pLoopCount;
        mRemainingLoopCount = pLoopCount;
        mAnimationListener = pAnimationListener;
        mFrameProgress = 0;
        mCurrentFrameIndex = 0;
        mCurrentTileIndex = mFrames[0];
        mAnimationStartedFired = false;
        mAnimationRunning = true;
        mAnimationNumber++;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        if (mAnimationRunning) {
            onUpdateAnimation(pSecondsElapsed);
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    /**
     * Walks through every frame the elapsed time covers, so listeners see each frame change even
     * when a step is long. Listeners may start or stop an animation; the old one is then dropped.
     */
    private void onUpdateAnimation(float pSecondsElapsed) {
        int animationNumber = mAnimationNumber;
        IAnimationListener listener = mAnimationListener;
        if (!mAnimationStartedFired) {
            mAnimationStartedFired = true;
            if (listener != null) {
                listener.onAnimationStarted(this, mLoopCount);
                if (animationNumber != mAnimationNumber) return;
            }
        }
        long nanoseconds = Math.round(pSecondsElapsed * 1e9);
        while (true) {
            long frameLeft = mFrameDurations[mCurrentFrameIndex] * 1000000L - mFrameProgress;
            if (nanoseconds < frameLeft) {
                mFrameProgress += nanoseconds;
                return;
            }
            nanoseconds -= frameLeft;
            mFrameProgress = 0;
            if (mCurrentFrameIndex < mFrames.length - 1) {
                showFrame(mCurrentFrameIndex + 1, listener);
            } else if (mLoopCount != LOOP_CONTINUOUS && --mRemainingLoopCount < 0 || mAnimationDuration <= 0) {
                mAnimationRunning = false;
                if (listener != null) {
                    listener.onAnimationFinished(this);
                }
                return;
            } else {
                if (listener != null) {
                    listener.onAnimationLoopFinished(this, mRemainingLoopCount, mLoopCount);
                    if (animationNumber != mAnimationNumber) return;
                }
                showFrame(0, listener);
            }
            if (animationNumber != mAnimationNumber) return;
        }
    }

    private void showFrame(int pFrameIndex, IAnimationListener pListener) {
        if (pFrameIndex != mCurrentFrameIndex) {
            int oldFrameIndex = mCurrentFrameIndex;
            mCurrentFrameIndex = pFrameIndex;
            mCurrentTileIndex = mFrames[pFrameIndex];
            if (pListener != null) {
                pListener.onAnimationFrameChanged(this, oldFrameIndex, pFrameIndex);
            }
        }
    }

    public interface IAnimationListener {
        void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

        void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

        void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
                int pInitialLoopCount);

        void onAnimationFinished(AnimatedSprite pAnimatedSprite);
    }
}
