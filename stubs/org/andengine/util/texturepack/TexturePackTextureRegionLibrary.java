// Stand-in for AndEngine's TexturePackTextureRegionLibrary: a texture pack's regions by id.
package org.andengine.util.texturepack;

import java.util.HashMap;

/**
 * Maps regions by their id, and a region put under a repeated id replaces the earlier one.
 */
public class TexturePackTextureRegionLibrary {
    private final HashMap<Integer, TexturePackTextureRegion> mIDMapping = new HashMap<>();

    public void put(TexturePackTextureRegion pTexturePackTextureRegion) {
        mIDMapping.put(pTexturePackTextureRegion.getID(), pTexturePackTextureRegion);
    }

    public TexturePackTextureRegion get(int pID) {
        return mIDMapping.get(pID);
    }

    public HashMap<Integer, TexturePackTextureRegion> getIDMapping() {
        return mIDMapping;
    }
}
