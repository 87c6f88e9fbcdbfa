// Stand-in for AndEngine's TexturePackParseException: a texture pack file that cannot be read.
package org.andengine.util.texturepack.exception;

public class TexturePackParseException extends Exception {
    private static final long serialVersionUID = 1L;

    public TexturePackParseException(String pMessage, Throwable pCause) {
        super(pMessage, pCause);
    }
}
