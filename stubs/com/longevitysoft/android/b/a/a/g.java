/*
 * Stand-in: a small working replacement for the third-party plist parser, written from the
 * game's calls. Only the members the game uses are here.
 */
package com.longevitysoft.android.b.a.a;

/**
 * A parsed plist document.
 */
public class g
{
    private final Object root;

    public g(Object root)
    {
        this.root = root;
    }

    /** The document's top-level value, usually a {@link d}. */
    public Object a()
    {
        return root;
    }
}
