// Stand-in for AndEngine's Texture: loads and unloads itself through its TextureManager; the
// texture options are not used since nothing is drawn.
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {
    private final TextureManager mTextureManager;

    public Texture(TextureManager pTextureManager, TextureOptions pTextureOptions) {
        mTextureManager = pTextureManager;
    }

    @Override
    public void load() {
        mTextureManager.loadTexture(this);
    }

    @Override
    public void unload() {
        mTextureManager.unloadTexture(this);
    }
}
