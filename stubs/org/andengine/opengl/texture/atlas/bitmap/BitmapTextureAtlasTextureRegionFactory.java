// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: makes regions of an atlas
// from image assets under a base path, sized from the image itself. An asset that is missing or
// is not an image fails with its path.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    private BitmapTextureAtlasTextureRegionFactory() {
    }

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas,
            Context pContext, String pAssetPath) {
        int[] size = readImageSize(pContext, sAssetBasePath + pAssetPath);
        return new TextureRegion(pBuildableBitmapTextureAtlas, 0, 0, size[0], size[1]);
    }

    /** The image is cut into pTileColumns x pTileRows equal tiles, row by row. */
    public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas,
            Context pContext, String pAssetPath, int pTileColumns, int pTileRows) {
        int[] size = readImageSize(pContext, sAssetBasePath + pAssetPath);
        float tileWidth = (float) size[0] / pTileColumns;
        float tileHeight = (float) size[1] / pTileRows;
        ITextureRegion[] tiles = new ITextureRegion[pTileColumns * pTileRows];
        for (int row = 0; row < pTileRows; row++) {
            for (int column = 0; column < pTileColumns; column++) {
                tiles[row * pTileColumns + column] = new TextureRegion(pBuildableBitmapTextureAtlas,
                        column * tileWidth, row * tileHeight, tileWidth, tileHeight);
            }
        }
        return new TiledTextureRegion(pBuildableBitmapTextureAtlas, tiles);
    }

    private static int[] readImageSize(Context pContext, String pAssetPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A missing or undecodable asset throws in this stub, whereas AndEngine's asset source
        // logs the failure and goes on without throwing.
        try (InputStream in = pContext.getAssets().open(pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to load asset: " + pAssetPath, e);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("Failed to decode asset: " + pAssetPath);
        }
        return new int[] { options.outWidth, options.outHeight };
    }
}
