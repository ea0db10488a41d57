package com.selnonia.firebase;

import android.app.Activity;
import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Remote Config access: values come from the last fetched and activated config.
 */
public class FirebaseUtils {

    public static void init(Activity activity) {
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }

    /**
     * The default is returned when the remote config has no value for the key.
     */
    public static String getString(String key, String defaultValue) {
        String value = FirebaseRemoteConfig.getInstance().getString(key);
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }
}
