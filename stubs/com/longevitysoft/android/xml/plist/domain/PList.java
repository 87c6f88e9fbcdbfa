/*
 * Stand-in: a small working replacement for the third-party plist parser, written from the
 * game's calls. Only the members the game uses are here.
 */
package com.longevitysoft.android.xml.plist.domain;

/**
 * A parsed plist document.
 */
public class PList
{
    private final Object root;

    public PList(Object root)
    {
        this.root = root;
    }

    /** The document's top-level value, usually a {@link Dict}. */
    public Object getRootElement()
    {
        return root;
    }
}
