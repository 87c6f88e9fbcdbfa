/*
 * Stand-in: a small working replacement for the third-party plist parser, written from the
 * game's calls. Only the members the game uses are here.
 */
package com.longevitysoft.android.xml.plist.domain;

/**
 * An &lt;integer&gt; value.
 */
public class Integer
{
    private final int value;

    public Integer(int value)
    {
        this.value = value;
    }

    /** The integer's value. */
    public int getValue()
    {
        return value;
    }

    @Override
    public String toString()
    {
        return String.valueOf(value);
    }
}
