// Stand-in for AndEngine's TexturePackLoader: reads a texture pack XML asset,
//   <texture file="sheet.png"><textureregion id="0" x="0" y="0" width="10" height="10"/>...</texture>
// whose image file lies under the base path. A malformed file or a missing image throws
// TexturePackParseException.
package org.andengine.util.texturepack;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.util.texturepack.exception.TexturePackParseException;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TexturePackLoader {
    private final AssetManager mAssetManager;
    private final TextureManager mTextureManager;

    public TexturePackLoader(AssetManager pAssetManager, TextureManager pTextureManager) {
        mAssetManager = pAssetManager;
        mTextureManager = pTextureManager;
    }

    public TexturePack loadFromAsset(String pAssetPath, String pAssetBasePath) throws TexturePackParseException {
        TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
        ITexture[] texture = new ITexture[1];
        DefaultHandler handler = new DefaultHandler() {
            @Override
            public void startElement(String pUri, String pLocalName, String pQualifiedName, Attributes pAttributes)
                    throws SAXException {
                // Only the file attribute of the texture is read in this stub, whereas AndEngine's
                // parser also reads the texture's filters, wrapping and premultiplied alpha from
                // its attributes.
                if (pQualifiedName.equals("texture")) {
                    String file = required(pAttributes, "file");
                    try {
                        texture[0] = new BitmapTexture(mTextureManager, () -> mAssetManager.open(pAssetBasePath + file));
                    } catch (IOException e) {
                        throw new SAXException("Failed to load texture: " + pAssetBasePath + file, e);
                    }
                } else if (pQualifiedName.equals("textureregion")) {
                    if (texture[0] == null) {
                        throw new SAXException("<textureregion> outside <texture>");
                    }
                    try {
                        // Only id, x, y, width and height are read for each region in this stub,
                        // whereas AndEngine also reads each region's source name and whether it is
                        // rotated or trimmed.
                        library.put(new TexturePackTextureRegion(texture[0],
                                Integer.parseInt(required(pAttributes, "x")), Integer.parseInt(required(pAttributes, "y")),
                                Integer.parseInt(required(pAttributes, "width")),
                                Integer.parseInt(required(pAttributes, "height")),
                                Integer.parseInt(required(pAttributes, "id"))));
                    } catch (NumberFormatException e) {
                        throw new SAXException("Bad number in <textureregion>", e);
                    }
                }
            }
        };
        try (InputStream in = mAssetManager.open(pAssetPath)) {
            SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
        } catch (Exception e) {
            throw new TexturePackParseException("Failed to load texture pack: " + pAssetPath, e);
        }
        if (texture[0] == null) {
            throw new TexturePackParseException("No <texture> in texture pack: " + pAssetPath, null);
        }
        return new TexturePack(texture[0], library);
    }

    private static String required(Attributes pAttributes, String pName) throws SAXException {
        String value = pAttributes.getValue(pName);
        if (value == null) {
            throw new SAXException("Missing attribute: " + pName);
        }
        return value;
    }
}
