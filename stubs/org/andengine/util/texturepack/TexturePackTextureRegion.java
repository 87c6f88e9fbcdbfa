// Stand-in for AndEngine's TexturePackTextureRegion: a region of a texture pack with its id.
package org.andengine.util.texturepack;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackTextureRegion extends TextureRegion {
    private final int mID;

    public TexturePackTextureRegion(ITexture pTexture, int pX, int pY, int pWidth, int pHeight, int pID) {
        super(pTexture, pX, pY, pWidth, pHeight);
        mID = pID;
    }

    public int getID() {
        return mID;
    }
}
