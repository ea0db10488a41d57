/*
 * Forwards ad setup and display to the library helper of the same simple name, passing the unit
 * ids it inherits.
 */
package app.promo;

import android.app.Activity;

import app.config.BuildConfig;

public class AdHelper extends AdUnitIds {

    public static void loadAd(final Activity context) {
        com.selnonia.ad.AdHelper.init(context, BuildConfig.DEBUG, BANNER_UNIT_ID, INTERSTITIAL_UNIT_ID, REWARDED_UNIT_ID);
    }

    public static void showAd(Activity context, boolean exit) {
        // exit is inverted before it is forwarded.
        com.selnonia.ad.AdHelper.loadAdOnUiThread(context, !exit);
    }
}
