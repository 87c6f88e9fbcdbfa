// Stand-in for AndEngine's BuildableBitmapTextureAtlas: an atlas whose regions are placed by a
// builder. Nothing is packed here: every region keeps its own size at (0, 0).
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

public class BuildableBitmapTextureAtlas extends Texture {
    private final int mWidth;
    private final int mHeight;

    public BuildableBitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
            TextureOptions pTextureOptions) {
        super(pTextureManager, pTextureOptions);
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    public BuildableBitmapTextureAtlas build(ITextureAtlasBuilder pTextureAtlasBuilder)
            throws TextureAtlasBuilderException {
        return this;
    }
}
