// Stand-in for AndEngine's Font: a size and the texture its glyphs would go to. No glyphs are
// made; loading loads the texture and registers the font with its manager.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font {
    private final FontManager mFontManager;
    private final ITexture mTexture;
    private final float mSize;

    public Font(FontManager pFontManager, ITexture pTexture, float pSize, boolean pAntiAlias, int pColor) {
        mFontManager = pFontManager;
        mTexture = pTexture;
        mSize = pSize;
    }

    /**
     * Returns the size; AndEngine measures font metrics.
     */
    public float getLineHeight() {
        return mSize;
    }

    public void load() {
        mTexture.load();
        mFontManager.loadFont(this);
    }

    public void unload() {
        mTexture.unload();
        mFontManager.unloadFont(this);
    }
}
