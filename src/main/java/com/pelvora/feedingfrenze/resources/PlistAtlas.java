/*
 * Builds texture regions from a sprite sheet described by a plist asset and its matching PNG. The
 * constructor opens "<assetName>.plist" and parses it synchronously, and the parser calls back
 * onPListParseDone. That callback loads the PNG through a TextureStreamOpener and creates one
 * region per frame entry. The getters and the two static helpers then return those regions one at
 * a time or packed into tiled regions, and their indices follow the iteration order of the frames
 * map.
 */
package com.pelvora.feedingfrenze.resources;

import android.content.Context;

import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PList;
import com.pelvora.feedingfrenze.manager.ResourceManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.andengine.engine.Engine;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class PlistAtlas implements PListXMLHandler.PListParserListener
{

    private Engine engine;
    public Texture texture;
    private int textureWidth;
    private int textureHeight;
    /**
     * Raw list of TextureRegion, filled in onPListParseDone; every index taken by the getters
     * refers to this order.
     */
    private List regions;
    /**
     * Asset path without extension, shared with TextureStreamOpener, which appends ".png".
     */
    String assetName;
    Context context;

    public PlistAtlas(final Context context, final Engine pEngine, String assetName) throws IOException
    {
        regions = new ArrayList();
        engine = pEngine;
        this.context = context;

        this.assetName = assetName;

        // try-with-resources closes the plist stream once parsing ends; a failure to open the
        // asset throws IOException to the caller.
        try (InputStream newInputStream = context.getAssets().open(assetName + ".plist"))
        {
            PListXMLHandler handler = new PListXMLHandler();
            handler.setParseListener(this);
            PListXMLParser parser = new PListXMLParser();
            parser.setHandler(handler);
            parser.parse(newInputStream);
        }
    }

    public static TiledTextureRegion tiledWithExtras(PlistAtlas atlas, TextureRegion... extras)
    {

        // Atlas frames come first, then the extras. For example, 3 frames plus 2 extras give 5
        // tiles, with the extras at indices 3 and 4.
        TextureRegion[] tiledTextureRegions = new TextureRegion[atlas.regions.size() + extras.length];
        int index = 0;
        for (int i = 0; i < atlas.regions.size(); i++)
        {
            tiledTextureRegions[index++] = (TextureRegion) atlas.regions.get(i);
        }
        for (int i = 0; i < extras.length; i++)
        {
            tiledTextureRegions[index++] = extras[i];
        }

        // Built on the shared game atlas texture; false turns off the check that every region
        // belongs to that texture.
        return new TiledTextureRegion(ResourceManager.getInstance().gameAtlas, false, tiledTextureRegions);

    }

    public static TiledTextureRegion mergeToTiled(PlistAtlas... atlases)
    {
        // The first pass sums the frame counts so the array is sized once. Atlases of 2 and 3
        // frames give 5 slots, with the second atlas's frames at 2 to 4.
        int numFrames = 0;
        for (int i = 0; i < atlases.length; i++)
        {
            numFrames += atlases[i].regions.size();
        }

        TextureRegion[] tiledTextureRegions = new TextureRegion[numFrames];

        int index = 0;

        for (int i = 0; i < atlases.length; i++)
        {
            List frameList = atlases[i].regions;
            for (int j = 0; j < frameList.size(); j++)
            {
                tiledTextureRegions[index++] = (TextureRegion) frameList.get(j);
            }
        }
        return new TiledTextureRegion(ResourceManager.getInstance().gameAtlas, false, tiledTextureRegions);
    }

    private void loadTexture()
    {
        try
        {
            // This runs from the parse callback before any region is built, because each
            // TextureRegion is created against this texture. An IOException is printed and not
            // rethrown, so parsing carries on.
            texture = new BitmapTexture(engine.getTextureManager(), new TextureStreamOpener(this));
            texture.load();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public TextureRegion getRegion(int i)
    {

        // Out-of-range indices fall back to the first frame: with 4 regions, getRegion(7) and
        // getRegion(-1) both return region 0. With no regions, the fallback get(0) throws
        // IndexOutOfBoundsException.
        if (i >= 0 && i < regions.size()) return (TextureRegion) regions.get(i);
        else return (TextureRegion) regions.get(0);
    }

    public TiledTextureRegion getTiledRegion()
    {
        TextureRegion[] tiledTextureRegions = new TextureRegion[regions.size()];

        for (int i = 0; i < regions.size(); i++)
        {
            tiledTextureRegions[i] = (TextureRegion) regions.get(i);
        }

        // Unlike the static helpers, this uses the atlas's own texture.
        return new TiledTextureRegion(texture, tiledTextureRegions);
    }

    public TiledTextureRegion getTiledRegionRange(int from, int to)
    {
        // Both ends are inclusive, so from 2 to 4 gives 3 tiles; indices outside the list throw
        // from List.get.
        TextureRegion[] tiledTextureRegions = new TextureRegion[to - from + 1];
        int index = 0;
        for (int i = from; i <= to; i++)
        {
            tiledTextureRegions[index++] = (TextureRegion) regions.get(i);
        }

        return new TiledTextureRegion(texture, tiledTextureRegions);
    }

    @Override
    public void onPListParseDone(PList rootNode, PListXMLHandler.ParseMode mode)
    {

        Dict rootDict = (Dict) rootNode.getRootElement();

        // The texture entry gives the sheet size, and each entry under frames gives a region's x,
        // y, width and height.
        Dict metaDict = (Dict) rootDict.getConfigurationObject("texture");
        textureWidth = metaDict.getConfigurationInteger("width").getValue();
        textureHeight = metaDict.getConfigurationInteger("height").getValue();

        loadTexture();

        Dict frameDict = (Dict) rootDict.getConfigurationObject("frames");

        Map frameMap = frameDict.getConfigMap();

        Set<String> keys = (Set<String>) frameMap.keySet();
        Iterator<String> keyIter = keys.iterator();

        // Regions are appended in the frames map's key order, which fixes the indices used by
        // getRegion and the tiled builders.
        while (keyIter.hasNext())
        {
            String key = keyIter.next();
            Dict currFrameDict = (Dict) frameMap.get(key);
            int x = currFrameDict.getConfigurationInteger("x").getValue();
            int y = currFrameDict.getConfigurationInteger("y").getValue();
            int w = currFrameDict.getConfigurationInteger("width").getValue();
            int h = currFrameDict.getConfigurationInteger("height").getValue();

            TextureRegion trToAdd = new TextureRegion(texture, x, y, w, h);
            regions.add(trToAdd);
        }
    }

}
