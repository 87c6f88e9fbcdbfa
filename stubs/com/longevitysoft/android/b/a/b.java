/*
 * Stand-in: a small working replacement for the third-party plist parser, written from the
 * game's calls. Only the members the game uses are here.
 */
package com.longevitysoft.android.b.a;

import com.longevitysoft.android.b.a.a.g;

/**
 * Handler that hands the finished document to its listener.
 */
public class b
{
    private c listener;

    /** Sets the listener told when a document ends. */
    public void a(c listener)
    {
        this.listener = listener;
    }

    /** Called by the parser once the whole document has been read. */
    void documentEnded(g plist)
    {
        if (listener != null)
        {
            listener.a(plist, d.DOCUMENT);
        }
    }
}
