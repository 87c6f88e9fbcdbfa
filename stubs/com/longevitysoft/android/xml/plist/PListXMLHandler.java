/*
 * Stand-in: a small working replacement for the third-party plist parser, written from the
 * game's calls. Only the members the game uses are here.
 */
package com.longevitysoft.android.xml.plist;

import com.longevitysoft.android.xml.plist.domain.PList;

/**
 * Handler that hands the finished document to its listener.
 */
public class PListXMLHandler
{
    /**
     * Listener told when a plist document has been parsed completely.
     */
    public interface PListParserListener
    {
        /**
         * @param plist the parsed document
         * @param mode  how the document was parsed
         */
        void onPListParseDone(PList plist, ParseMode mode);
    }

    /**
     * The parse mode passed to the listener. This parser only reads whole documents.
     */
    public enum ParseMode
    {
        DOCUMENT
    }

    private PListParserListener listener;

    /** Sets the listener told when a document ends. */
    public void setParseListener(PListParserListener listener)
    {
        this.listener = listener;
    }

    /** Called by the parser once the whole document has been read. */
    void documentEnded(PList plist)
    {
        if (listener != null)
        {
            listener.onPListParseDone(plist, ParseMode.DOCUMENT);
        }
    }
}
