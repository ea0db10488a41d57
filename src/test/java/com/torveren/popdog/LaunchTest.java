/*
 * Launching MainActivity alone must ping, count one launch, log the app-init event, mark the
 * leaderboard cancelled and configure ads; the stubs report through android.util.Log, which
 * ShadowLog reads back.
 */
package com.torveren.popdog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.promo.AdUnitIds;
import app.promo.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchPingsCountsLogsAndSignsIn() {
        // Only the constructor runs: all of this happens in activity setup, before any engine
        // frame.
        GameHost host = new GameHost();

        assertTrue(GameHost.logged("Pingback", "send com.torveren.popdog"));
        assertEquals(1, SettingsStore.getLaunchTime(host.activity));
        assertTrue(GameHost.logged("FirebaseAnalytics", "EVENT_APP_INIT"));
        // The stub sign-in always answers onFailure, which should leave the leaderboard cancelled.
        assertTrue(SettingsStore.isLeaderboardCancelled(host.activity));
        assertTrue(GameHost.logged("AdmobManager", "initAdmobSdk testMode=false"));
        assertTrue(GameHost.logged("AdmobManager", "initConfig banner=" + AdUnitIds.BANNER_UNIT_ID
                + " cp=" + AdUnitIds.INTERSTITIAL_UNIT_ID + " reward=" + AdUnitIds.REWARDED_UNIT_ID));
    }
}
