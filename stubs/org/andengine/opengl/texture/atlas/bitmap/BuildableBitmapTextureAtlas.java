// Stand-in for AndEngine's BuildableBitmapTextureAtlas: an atlas whose regions are placed by a
// builder. Nothing is packed here: every region keeps its own size at (0, 0).
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
    public BuildableBitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
            TextureOptions pTextureOptions) {
        super(pTextureManager, pWidth, pHeight, pTextureOptions);
    }

    public BuildableBitmapTextureAtlas build(ITextureAtlasBuilder pTextureAtlasBuilder)
            throws TextureAtlasBuilderException {
        // Never throws here; AndEngine does when regions overflow.
        return this;
    }
}
