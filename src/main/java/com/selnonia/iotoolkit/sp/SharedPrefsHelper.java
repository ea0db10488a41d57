/*
 * Static wrappers over the default SharedPreferences of the given context. Getters pass the
 * caller's default through. Each putter builds a one-key edit and hands it to save, which picks
 * commit or apply.
 */
package com.selnonia.iotoolkit.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's default shared preferences.
 */
public class SharedPrefsHelper {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    /**
     * commit writes at once; otherwise the write is applied in the background.
     */
    public static void putInt(Context context, String key, int value, boolean commit) {
        save(prefs(context).edit().putInt(key, value), commit);
    }

    public static void putBoolean(Context context, String key, boolean value, boolean commit) {
        save(prefs(context).edit().putBoolean(key, value), commit);
    }

    /**
     * commit blocks until the write is on disk, and its success result is ignored here. apply
     * updates memory at once and writes in the background, so a read right after either call sees
     * the new value.
     */
    private static void save(SharedPreferences.Editor editor, boolean commit) {
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
