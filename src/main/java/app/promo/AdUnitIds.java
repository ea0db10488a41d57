/*
 * Holds ad identifiers as compile-time constants, which AdHelper inherits.
 */
package app.promo;

public class AdUnitIds {

    public static final String APP_ID = "YOUR_ADMOB_APP_ID";
    public static final String BANNER_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    /**
     * These empty strings are passed unchanged to the ad library's init.
     */
    public static final String INTERSTITIAL_UNIT_ID = "";
    public static final String REWARDED_UNIT_ID = "";

    public static final String NATIVE_UNIT_ID = "YOUR_NATIVE_AD_UNIT_ID";
}
