package com.selnonia.pinbgack;

import android.content.Context;
import android.util.Log;

import com.selnonia.pinbgack.params.PingbackParams;

/**
 * Stand-in for the maker's stats server: while PingbackParams is enabled, each ping is written to
 * android.util.Log under the tag "Pingback" instead of being sent.
 */
public class PingbackManager {

    private static final String TAG = "Pingback";
    private static PingbackManager instance;

    public static synchronized PingbackManager getInstance() {
        if (instance == null) {
            instance = new PingbackManager();
        }
        return instance;
    }

    public void send(Context context) {
        if (PingbackParams.isEnabled()) {
            Log.i(TAG, "send " + context.getPackageName());
        }
    }

    public void sendEvent(Context context, String type, String page, String action, String extra1, String extra2) {
        if (PingbackParams.isEnabled()) {
            Log.i(TAG, "event " + type + "|" + page + "|" + action + "|" + extra1 + "|" + extra2);
        }
    }
}
