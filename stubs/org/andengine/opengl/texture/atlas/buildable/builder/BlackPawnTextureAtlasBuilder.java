// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: nothing is packed, so its spacing,
// padding and border are not used.
package org.andengine.opengl.texture.atlas.buildable.builder;

public class BlackPawnTextureAtlasBuilder implements ITextureAtlasBuilder {
    public BlackPawnTextureAtlasBuilder(int pTextureAtlasBorderSpacing, int pTextureAtlasSourceSpacing,
            int pTextureAtlasSourcePadding) {
    }
}
