package com.selnonia.debuglog;

import android.util.Log;

/**
 * Debug output to android.util.Log, written only while enabled.
 */
public class DebugLog {

    private static boolean enabled = false;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Joins the parts into one message, so callers can pass values without building strings.
     */
    public static void log(String tag, Object... parts) {
        if (!enabled) return;
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        Log.d(tag, sb.toString());
    }
}
