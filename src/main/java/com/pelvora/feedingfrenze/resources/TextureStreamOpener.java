/*
 * Supplies the PNG stream for a PlistAtlas texture by opening "<assetName>.png" from the atlas's
 * context assets; each call returns a fresh stream.
 */
package com.pelvora.feedingfrenze.resources;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

class TextureStreamOpener implements IInputStreamOpener
{
    final PlistAtlas owner;

    TextureStreamOpener(PlistAtlas owner)
    {
        this.owner = owner;
    }

    @Override
    public InputStream open() throws IOException
    {
        return owner.context.getAssets().open(this.owner.assetName + ".png");
    }
}
