/*
 * Stand-in: a small working replacement for the third-party plist parser, written from the
 * game's calls. Only the members the game uses are here.
 */
package com.longevitysoft.android.b.a;

/**
 * The parse mode passed to the listener. This parser only reads whole documents.
 */
public enum d
{
    DOCUMENT
}
