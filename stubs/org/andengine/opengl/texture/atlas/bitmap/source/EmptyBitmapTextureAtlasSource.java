// Stand-in for AndEngine's EmptyBitmapTextureAtlasSource: a blank image of a given size, which
// nothing here paints.
package org.andengine.opengl.texture.atlas.bitmap.source;

public class EmptyBitmapTextureAtlasSource {
    public EmptyBitmapTextureAtlasSource(int pTextureWidth, int pTextureHeight) {
    }
}
