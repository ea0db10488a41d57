/*
 * Reads two remote switches as strings. Only exactly "1" counts as on, and each defaults to "1".
 */
package app.promo;

import com.selnonia.ad.stat.AdStatsHelper;
import com.selnonia.firebase.FirebaseUtils;

public class FeatureFlags {

    public static boolean isAutoLoginEnabled() {
        return "1".equals(FirebaseUtils.getString("auto_login", "1"));
    }

    public static boolean isBannerAdEnabled() {
        return "1".equals(AdStatsHelper.getRemoteString("banner_ad", "1"));
    }
}
