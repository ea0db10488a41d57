/*
 * Persists a launch counter and three flags through SharedPrefsHelper under fixed keys. Each
 * getter supplies its own default, 0 or false, or true for sound. Each setter writes with the same
 * trailing true argument.
 */
package app.promo;

import android.content.Context;

import com.selnonia.iotoolkit.sp.SharedPrefsHelper;

public class SettingsStore {

    /**
     * The stored key strings differ from the constant names, and SharedPrefsHelper reads go by the
     * string. Editing a string therefore makes previously saved values read back as the default.
     */
    private static final String LEADERBOARD_CANCEL_KEY = "LEADBOARD_CANCEL";
    private static final String LEADERBOARD_GUIDE_KEY = "SHOW_LEADBOARD_GUIDE";
    private static final String LAUNCH_TIME_KEY = "LAUNCH_TIME";
    private static final String SOUND_ON_KEY = "SOUND_ON";

    /**
     * Returns 0 until incrementLaunchTime has written a value.
     */
    public static int getLaunchTime(Context context) {
        return SharedPrefsHelper.getInt(context, LAUNCH_TIME_KEY, 0);
    }

    public static boolean isLeaderboardGuideShown(Context context) {
        return SharedPrefsHelper.getBoolean(context, LEADERBOARD_GUIDE_KEY, false);
    }

    public static boolean isLeaderboardCancelled(Context context) {
        return SharedPrefsHelper.getBoolean(context, LEADERBOARD_CANCEL_KEY, false);
    }

    public static boolean isSoundOn(Context context) {
        // Sound counts as on until setSoundOn stores false.
        return SharedPrefsHelper.getBoolean(context, SOUND_ON_KEY, true);
    }

    /**
     * Reads the current count and then writes it plus one, so a fresh install goes from 0 to 1 on
     * the first call.
     */
    public static void incrementLaunchTime(Context context) {
        SharedPrefsHelper.putInt(context, LAUNCH_TIME_KEY, getLaunchTime(context) + 1, true);
    }

    public static void setLeaderboardCancelled(Context context, boolean cancelled) {
        SharedPrefsHelper.putBoolean(context, LEADERBOARD_CANCEL_KEY, cancelled, true);
    }

    public static void setLeaderboardGuideShown(Context context, boolean shown) {
        SharedPrefsHelper.putBoolean(context, LEADERBOARD_GUIDE_KEY, shown, true);
    }

    public static void setSoundOn(Context context, boolean on) {
        SharedPrefsHelper.putBoolean(context, SOUND_ON_KEY, on, true);
    }
}
