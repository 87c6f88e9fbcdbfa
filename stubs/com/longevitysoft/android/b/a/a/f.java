/*
 * Stand-in: a small working replacement for the third-party plist parser, written from the
 * game's calls. Only the members the game uses are here.
 */
package com.longevitysoft.android.b.a.a;

/**
 * An &lt;integer&gt; value.
 */
public class f
{
    private final int value;

    public f(int value)
    {
        this.value = value;
    }

    /** The integer's value. */
    public int a()
    {
        return value;
    }

    @Override
    public String toString()
    {
        return Integer.toString(value);
    }
}
