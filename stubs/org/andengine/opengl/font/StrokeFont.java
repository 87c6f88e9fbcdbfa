// Stand-in for AndEngine's StrokeFont: a font whose glyphs would be outlined.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class StrokeFont extends Font {
    public StrokeFont(FontManager pFontManager, ITexture pTexture, float pSize, boolean pAntiAlias, int pColor,
            float pStrokeWidth, int pStrokeColor) {
        super(pFontManager, pTexture, pSize, pAntiAlias, pColor);
    }
}
