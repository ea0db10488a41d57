package app.promo;

import android.app.Activity;

/**
 * Extending AdUnitIds makes its ID constants usable here unqualified.
 */
public class AdHelper extends AdUnitIds {

    public static void loadAd(final Activity context) {
    }

    public static void showAd(Activity context, boolean exit) {
    }
}
