/*
 * Stand-in: a small working replacement for the third-party plist parser, written from the
 * game's calls. Only the members the game uses are here.
 */
package com.longevitysoft.android.xml.plist.domain;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A &lt;dict&gt;; keys keep the document's order.
 */
public class Dict
{
    private final Map<String, Object> entries = new LinkedHashMap<>();

    /** Stores a value; used by the parser. */
    public void put(String key, Object value)
    {
        entries.put(key, value);
    }

    /** The value under key, or null when the key is absent. */
    public Object getConfigurationObject(String key)
    {
        return entries.get(key);
    }

    /** The &lt;integer&gt; under key; throws if the key is absent or holds another type. */
    public Integer getConfigurationInteger(String key)
    {
        Object value = entries.get(key);
        if (!(value instanceof Integer))
        {
            throw new IllegalStateException("plist key \"" + key + "\" holds "
                    + (value == null ? "nothing" : value.getClass().getSimpleName()) + ", not an integer");
        }
        return (Integer) value;
    }

    /** All entries, in document order. */
    public Map<String, Object> getConfigMap()
    {
        return entries;
    }
}
