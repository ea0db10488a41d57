package com.selnonia.pinbgack.params;

/**
 * Stand-in (the maker's stats server can't be had here): whether pings are sent.
 */
public class PingbackParams {

    private static boolean enabled = false;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
