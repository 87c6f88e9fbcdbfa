// Stand-in for AndEngine's FontManager: keeps the set of loaded fonts.
package org.andengine.opengl.font;

import java.util.LinkedHashSet;
import java.util.Set;

public class FontManager {
    private final Set<Font> mFontsLoaded = new LinkedHashSet<>();

    public void loadFont(Font pFont) {
        mFontsLoaded.add(pFont);
    }

    public void unloadFont(Font pFont) {
        mFontsLoaded.remove(pFont);
    }
}
