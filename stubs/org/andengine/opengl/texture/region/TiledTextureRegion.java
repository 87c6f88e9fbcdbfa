// Stand-in for AndEngine's TiledTextureRegion: tiles that are regions of one texture. Unless the
// check is turned off, every tile must be on the texture given. As a single region it stands for
// its first tile.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {
    private final ITexture mTexture;
    private final ITextureRegion[] mTextureRegions;

    public TiledTextureRegion(ITexture pTexture, ITextureRegion... pTextureRegions) {
        this(pTexture, true, pTextureRegions);
    }

    public TiledTextureRegion(ITexture pTexture, boolean pPerformSameTextureSanityCheck,
            ITextureRegion... pTextureRegions) {
        if (pPerformSameTextureSanityCheck) {
            for (ITextureRegion region : pTextureRegions) {
                if (region.getTexture() != pTexture) {
                    throw new IllegalArgumentException("All tiles must be on the texture given");
                }
            }
        }
        mTexture = pTexture;
        mTextureRegions = pTextureRegions.clone();
    }

    @Override
    public int getTileCount() {
        return mTextureRegions.length;
    }

    @Override
    public ITextureRegion getTextureRegion(int pTileIndex) {
        return mTextureRegions[pTileIndex];
    }

    @Override
    public float getWidth(int pTileIndex) {
        return mTextureRegions[pTileIndex].getWidth();
    }

    @Override
    public float getTextureX() {
        // These single-region getters always read tile 0 in this stub, whereas AndEngine reads the
        // current tile, which setCurrentTileIndex chooses.
        return mTextureRegions[0].getTextureX();
    }

    @Override
    public float getTextureY() {
        return mTextureRegions[0].getTextureY();
    }

    @Override
    public float getWidth() {
        return mTextureRegions[0].getWidth();
    }

    @Override
    public float getHeight() {
        return mTextureRegions[0].getHeight();
    }

    @Override
    public ITexture getTexture() {
        return mTexture;
    }
}
