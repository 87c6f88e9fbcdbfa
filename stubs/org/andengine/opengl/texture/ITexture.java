// Stand-in for AndEngine's ITexture: an image of a size that can be loaded and unloaded; nothing
// reaches a GPU, the TextureManager only keeps track.
package org.andengine.opengl.texture;

public interface ITexture {
    int getWidth();

    int getHeight();

    void load();

    void unload();
}
