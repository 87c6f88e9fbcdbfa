// Stand-in for AndEngine's ITiledTextureRegion: a row of tiles; as a single region it stands for
// its first tile.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
    int getTileCount();

    ITextureRegion getTextureRegion(int pTileIndex);

    float getWidth(int pTileIndex);
}
