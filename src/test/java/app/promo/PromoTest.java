/*
 * Two tests. One sets Remote Config defaults and checks how AdStatsHelper and FeatureFlags read
 * them. The other clears the default preferences, then checks that SettingsStore and LicenseStore
 * start from their defaults and write under fixed keys.
 */
package app.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.util.LicenseStore;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.selnonia.ad.stat.AdStatsHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PromoTest {

    private static void flags(String autoLogin, String bannerAd) {
        Map<String, Object> values = new HashMap<>();
        values.put("auto_login", autoLogin);
        values.put("banner_ad", bannerAd);
        // Only defaults are set and nothing is fetched; the tests treat these as the values the
        // readers get.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
    }

    @After
    public void clearRemote() {
        // Resetting to empty keeps these values out of later tests that share the Remote Config
        // singleton.
        flags("", "");
    }

    @Test
    public void remoteValueOrDefaultFlagsOnOnlyForOne() {
        flags("", "");
        assertEquals("dflt", AdStatsHelper.getRemoteString("banner_ad", "dflt"));
        // With both values empty, both flags read as on, so an absent value counts as enabled.
        assertTrue(FeatureFlags.isAutoLoginEnabled());
        assertTrue(FeatureFlags.isBannerAdEnabled());
        flags("0", "true");
        assertEquals("true", AdStatsHelper.getRemoteString("banner_ad", "dflt"));
        // Neither "0" nor "true" turns a flag on, so a non-empty value other than the one each
        // flag accepts reads as off.
        assertFalse(FeatureFlags.isAutoLoginEnabled());
        assertFalse(FeatureFlags.isBannerAdEnabled());
    }

    @Test
    public void storesKeepValuesInAppPreferences() {
        Context ctx = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        // The clear is committed synchronously, so no value from an earlier test affects the
        // defaults checked next.
        prefs.edit().clear().commit();
        assertEquals(0, SettingsStore.getLaunchTime(ctx));
        assertFalse(SettingsStore.isLeaderboardGuideShown(ctx));
        assertFalse(SettingsStore.isLeaderboardCancelled(ctx));
        assertTrue(SettingsStore.isSoundOn(ctx));
        assertFalse(LicenseStore.isLicensed(ctx));

        SettingsStore.incrementLaunchTime(ctx);
        SettingsStore.incrementLaunchTime(ctx);
        SettingsStore.setLeaderboardGuideShown(ctx, true);
        SettingsStore.setLeaderboardCancelled(ctx, true);
        SettingsStore.setSoundOn(ctx, false);
        LicenseStore.setLicensed(ctx, true);

        // Two increments from a cleared store give 2, which shows the count starts at 0 and is
        // stored as an int under LAUNCH_TIME.
        assertEquals(2, prefs.getInt("LAUNCH_TIME", -1));
        assertTrue(prefs.getBoolean("SHOW_LEADBOARD_GUIDE", false));
        assertTrue(prefs.getBoolean("LEADBOARD_CANCEL", false));
        assertFalse(prefs.getBoolean("SOUND_ON", true));
        assertTrue(prefs.getBoolean("KEY_LICENSE", false));
        assertEquals(2, SettingsStore.getLaunchTime(ctx));
        assertTrue(SettingsStore.isLeaderboardGuideShown(ctx) && SettingsStore.isLeaderboardCancelled(ctx)
                && !SettingsStore.isSoundOn(ctx) && LicenseStore.isLicensed(ctx));
    }
}
