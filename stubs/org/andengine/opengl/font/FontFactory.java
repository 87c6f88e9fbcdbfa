// Stand-in for AndEngine's FontFactory: makes fonts from font assets under a base path. The
// asset is opened so a missing one fails with its path; it is not read further.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;

public final class FontFactory {
    private static String sAssetBasePath = "";

    private FontFactory() {
    }

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Font createFromAsset(FontManager pFontManager, ITexture pTexture, AssetManager pAssetManager,
            String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
        // Only the opening of the asset is checked here, so an empty or non-font file passes,
        // whereas AndEngine builds an Android Typeface from the asset.
        checkAsset(pAssetManager, sAssetBasePath + pAssetPath);
        return new Font(pFontManager, pTexture, pSize, pAntiAlias, pColor);
    }

    public static StrokeFont createStrokeFromAsset(FontManager pFontManager, ITexture pTexture,
            AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias, int pColor,
            float pStrokeWidth, int pStrokeColor) {
        checkAsset(pAssetManager, sAssetBasePath + pAssetPath);
        return new StrokeFont(pFontManager, pTexture, pSize, pAntiAlias, pColor, pStrokeWidth, pStrokeColor);
    }

    private static void checkAsset(AssetManager pAssetManager, String pAssetPath) {
        try (InputStream in = pAssetManager.open(pAssetPath)) {
            in.read();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to load font asset: " + pAssetPath, e);
        }
    }
}
