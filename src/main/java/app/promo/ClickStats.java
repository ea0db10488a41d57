/*
 * Records click events by name through the inherited logEvent. Each fixed report method passes one
 * constant below, report passes any caller-supplied name, and reportPingback takes a different
 * path entirely, through the shared PingbackManager instance.
 */
package app.promo;

import android.content.Context;

import com.selnonia.ad.stat.EventLogger;
import com.selnonia.pinbgack.PingbackManager;

public class ClickStats extends EventLogger {

    /**
     * These strings are handed as-is to logEvent, so changing one changes the name that is logged.
     */
    public static final String EVENT_RECOM = "CLICK_RECOM";
    public static final String EVENT_SHARE = "CLICK_SHARE";
    public static final String EVENT_PAINT = "CLICK_PAINT";
    public static final String EVENT_RATE = "CLICK_RATE";
    public static final String EVENT_BOMB = "CLICK_BOMB";
    public static final String EVENT_REFRESH = "CLICK_REFRESH";
    public static final String EVENT_DIAMOND = "CLICK_DIAMOND";
    public static final String EVENT_DIAMOND_OBTAIN = "CLICK_DIAMOND_OBTAIN";

    public static void clickShare(Context context) {
        logEvent(context, EVENT_SHARE);
    }

    public static void reportBomb(Context context) {
        logEvent(context, EVENT_BOMB);
    }

    public static void reportDiamond(Context context) {
        logEvent(context, EVENT_DIAMOND);
    }

    public static void reportDiamondObtain(Context context) {
        logEvent(context, EVENT_DIAMOND_OBTAIN);
    }

    public static void reportPaint(Context context) {
        logEvent(context, EVENT_PAINT);
    }

    public static void reportRate(Context context) {
        logEvent(context, EVENT_RATE);
    }

    public static void reportRecommend(Context context) {
        logEvent(context, EVENT_RECOM);
    }

    public static void reportRefresh(Context context) {
        logEvent(context, EVENT_REFRESH);
    }

    /**
     * No check ties eventName to the constants above, so any string is logged as given.
     */
    public static void report(Context context, String eventName) {
        logEvent(context, eventName);
    }

    /**
     * Skips logEvent and calls send with the given context on the PingbackManager singleton.
     */
    public static void reportPingback(Context context) {
        PingbackManager.getInstance().send(context);
    }
}
