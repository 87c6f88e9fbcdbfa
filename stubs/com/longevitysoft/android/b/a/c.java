/*
 * Stand-in: a small working replacement for the third-party plist parser, written from the
 * game's calls. Only the members the game uses are here.
 */
package com.longevitysoft.android.b.a;

/**
 * Listener told when a plist document has been parsed completely.
 */
public interface c
{
    /**
     * @param plist the parsed document
     * @param mode  how the document was parsed
     */
    void a(com.longevitysoft.android.b.a.a.g plist, d mode);
}
