/*
 * Loads a texture pack from the "gfx/" asset folder into an AndEngine texture. Its regions are
 * then available by numeric id, one at a time or gathered into tiled regions. load fills both
 * fields and loads the texture, and the getters only read them.
 */
package com.pelvora.feedingfrenze.texturepack;

import android.content.Context;
import android.util.Log;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.texturepack.TexturePack;
import org.andengine.util.texturepack.TexturePackLoader;
import org.andengine.util.texturepack.TexturePackTextureRegion;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;
import org.andengine.util.texturepack.exception.TexturePackParseException;

/**
 * Wraps an AndEngine texture pack loaded from assets; call load before any getter.
 */
public class TexturePackRegions
{
    private TexturePack texturePack;
    private TexturePackTextureRegionLibrary regionLibrary;

    public TextureRegion getRegion(int id)
    {
        // Returns whatever the library holds for that id; the tiled builders below pass their loop
        // index as the id.
        return regionLibrary.get(id);
    }
    
    public TiledTextureRegion getTiledRegion()
    {
        // Ids are taken to run from 0 to n - 1 without gaps, where n is the size of the id
        // mapping; for example, 6 mapped ids give tiles for ids 0 to 5.
        TexturePackTextureRegion[] tiledTexturePackTextureRegions = new TexturePackTextureRegion[regionLibrary.getIDMapping().size()];

        for (int i = 0; i < regionLibrary.getIDMapping().size(); i++) {
            tiledTexturePackTextureRegions[i] = regionLibrary.get(i);
        }
        return new TiledTextureRegion(texturePack.getTexture(), tiledTexturePackTextureRegions);
    }
    
    public TiledTextureRegion getTiledRegionRange(int from, int to)
    {
        // Both ends are inclusive, so from 3 to 5 gives 3 tiles holding ids 3, 4 and 5.
        TexturePackTextureRegion[] tiledTexturePackTextureRegions = new TexturePackTextureRegion[to-from+1];
        int index = 0;
        for (int i = from; i <= to; i++)
        {
            tiledTexturePackTextureRegions[index++] = regionLibrary.get(i);
        }
        
        return new TiledTextureRegion(texturePack.getTexture(), tiledTexturePackTextureRegions);
    }
    
    public void load(Engine e, Context context, String baseName, String texturePackName)
    {

        try {
            TexturePackLoader tpl = new TexturePackLoader(context.getAssets(), e.getTextureManager());
            // Both names get the "gfx/" prefix before being loaded from assets.
            texturePack = tpl.loadFromAsset("gfx/"+baseName, "gfx/"+texturePackName);

            regionLibrary = texturePack.getTexturePackTextureRegionLibrary();

            // Loads the pack's texture so its regions can be drawn.
            texturePack.getTexture().load();
        } catch (TexturePackParseException ex)
        {
           // A parse failure is logged under the tag "Factory" and not rethrown, so the fields
           // keep their earlier values, which are null if no load has succeeded.
           Log.e("Factory", ex.getMessage(), ex);
        }
      
    }

}
