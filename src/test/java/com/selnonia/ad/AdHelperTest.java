/*
 * Exercises AdHelper, whose ad SDK and Remote Config calls the tests observe as Android log lines.
 * It covers init and test mode, the every-nth-call rule read from ad_freq and counted in
 * KEY_AD_TIME, gating of interstitial loads, and the reward callback. Each test sets the counter
 * and frequency it needs.
 */
package com.selnonia.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.selnonia.iotoolkit.sp.SharedPrefsHelper;
import com.torveren.popdog.GameHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import reward.RewardListener;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Sets ad_freq as a Remote Config default; empty counts as unset.
     */
    private static void freq(String value) {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("ad_freq", value));
    }

    private void counter(int value) {
        // Committed so the next check reads it at once.
        SharedPrefsHelper.putInt(activity, "KEY_AD_TIME", value, true);
    }

    private int counter() {
        return SharedPrefsHelper.getInt(activity, "KEY_AD_TIME", -1);
    }

    @After
    public void clearRemote() {
        freq("");
    }

    @Test
    public void initSetsTestModeAndReachesAdSdk() {
        AdHelper.init(activity, true, "b1", "c1", "r1");
        assertTrue(AdHelper.isTestMode());
        assertTrue(GameHost.logged("AdmobManager", "initAdmobSdk testMode=true"));
        assertTrue(GameHost.logged("AdmobManager", "initConfig banner=b1 cp=c1 reward=r1"));
        assertTrue(GameHost.logged("FirebaseRemoteConfig", "fetchAndActivate"));

        freq("");
        // With ad_freq empty, the passed frequency applies. The later 0 leaves the every-3 rule in
        // place, as the next two checks show.
        AdHelper.initWithFrequency(activity, false, "b2", "c2", "r2", 3);
        AdHelper.initWithFrequency(activity, false, "b2", "c2", "r2", 0);
        assertFalse(AdHelper.isTestMode());
        assertTrue(GameHost.logged("AdmobManager", "initConfig banner=b2 cp=c2 reward=r2"));
        counter(2);
        assertTrue(AdHelper.checkAdFrequency(activity, false));   // call 3 of every 3
        assertFalse(AdHelper.checkAdFrequency(activity, false));  // call 4
    }

    @Test
    public void frequencyRule() {
        freq("0");
        counter(0);
        // ad_freq 0 blocks every ad and 1 allows each one. "bad" is allowed too, so an unparsable
        // value does not act like 0.
        assertFalse(AdHelper.checkAdFrequency(activity, false));
        freq("1");
        assertTrue(AdHelper.checkAdFrequency(activity, false));
        freq("bad");
        assertTrue(AdHelper.checkAdFrequency(activity, false));

        freq("3");
        counter(5);
        List<Boolean> allowed = new ArrayList<>();
        for (int i = 0; i < 4; i++) allowed.add(AdHelper.checkAdFrequency(activity, false));
        // Starting from 5, the counter goes 6, 7, 8, 9, and only the multiples of 3 are allowed.
        assertEquals(List.of(true, false, false, true), allowed);
        assertEquals(9, counter());
        // With true, the check doesn't advance the counter.
        assertFalse(AdHelper.checkAdFrequency(activity, true)); // would be call 10
        assertEquals(9, counter());
    }

    @Test
    public void loadAdOnUiThreadLoadsOnlyWhenAllowed() {
        counter(0);
        freq("0");
        // Loads only when the frequency check allows. With 0 no loadCpAd line appears; with 1 one
        // appears with preload=false.
        AdHelper.loadAdOnUiThread(activity, false);
        assertFalse(GameHost.logged("AdmobManager", "loadCpAd"));
        freq("1");
        AdHelper.loadAdOnUiThread(activity, false);
        assertTrue(GameHost.logged("AdmobManager", "loadCpAd preload=false"));
    }

    @Test
    public void loadRewardHandsOnStandInAnswer() {
        final List<String> got = new ArrayList<>();
        AdHelper.loadReward(activity, new RewardListener() {
            @Override public void onCompleted() { got.add("completed"); }
            @Override public void onCanceled() { got.add("canceled"); }
        }, false);
        // With no ad available, onCanceled is called synchronously. A null listener with preload
        // true only loads the reward ad.
        assertEquals(List.of("canceled"), got);
        AdHelper.loadReward(activity, null, true);
        assertTrue(GameHost.logged("AdmobManager", "loadRewardAd preload=true"));
    }
}
