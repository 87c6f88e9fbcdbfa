/*
 * Wraps the activity's default SharedPreferences with typed getters and setters, and each setter
 * persists its value at once.
 */
package com.pelvora.feedingfrenze.resources;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsStore
{
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    public PrefsStore(Activity activity)
    {
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // A single editor is created here and reused for every put.
        prefsEditor = prefs.edit();
    }

    public int getInt(String key, int defaultValue)
    {
        return prefs.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue)
    {
        return prefs.getString(key, defaultValue);
    }

    public void putInt(String key, int value)
    {
        prefsEditor.putInt(key, value);
        // commit writes to storage synchronously on the calling thread before it returns.
        prefsEditor.commit();
    }

    public void putString(String key, String value)
    {
        prefsEditor.putString(key, value);
        prefsEditor.commit();
    }

}
