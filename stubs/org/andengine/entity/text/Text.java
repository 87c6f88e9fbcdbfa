// Stand-in for AndEngine's Text: a string in a font with room for a maximum number of
// characters. Without glyphs its size is estimated: half the line height per character wide,
// one line height tall. setText keeps the whole string even past the maximum. Text options are
// not used since nothing is laid out.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
    private final Font mFont;
    private final int mCharactersMaximum;
    private CharSequence mText;

    public Text(float pX, float pY, Font pFont, CharSequence pText,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
    }

    public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pText.length() * pFont.getLineHeight() / 2, pFont.getLineHeight(), pVertexBufferObjectManager);
        mFont = pFont;
        mText = pText;
        mCharactersMaximum = pCharactersMaximum;
    }

    public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum, TextOptions pTextOptions,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pFont, pText, pCharactersMaximum, pVertexBufferObjectManager);
    }

    public int getCharactersMaximum() {
        return mCharactersMaximum;
    }

    public CharSequence getText() {
        return mText;
    }

    public void setText(CharSequence pText) {
        mText = pText;
        setWidth(pText.length() * mFont.getLineHeight() / 2);
    }
}
