/*
 * Stand-in: a small working replacement for the third-party plist parser, written from the
 * game's calls. Only the members the game uses are here.
 */
package com.longevitysoft.android.b.a.a;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A &lt;dict&gt;; keys keep the document's order.
 */
public class d
{
    private final Map<String, Object> entries = new LinkedHashMap<>();

    /** Stores a value; used by the parser. */
    public void put(String key, Object value)
    {
        entries.put(key, value);
    }

    /** The value under key, or null when the key is absent. */
    public Object a(String key)
    {
        return entries.get(key);
    }

    /** The &lt;integer&gt; under key; throws if the key is absent or holds another type. */
    public f b(String key)
    {
        Object value = entries.get(key);
        if (!(value instanceof f))
        {
            throw new IllegalStateException("plist key \"" + key + "\" holds "
                    + (value == null ? "nothing" : value.getClass().getSimpleName()) + ", not an integer");
        }
        return (f) value;
    }

    /** All entries, in document order. */
    public Map<String, Object> a()
    {
        return entries;
    }
}
