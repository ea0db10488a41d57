/*
 * Configures AdMob and loads banner, interstitial and rewarded ads, limiting interstitial loads
 * with a persisted counter. The init methods set the static test flag and frequency first, then
 * set up the SDK and ad unit ids, then start stats. The stats step reads the flag back through
 * isTestMode, so the flag must be assigned before it runs. For interstitials, loadAdOnUiThread
 * hops to the UI thread and loadAdIfAllowed chooses whether to call loadInterstitial. Outside
 * preload, that call goes through checkAdFrequency, which combines a counter in SharedPreferences
 * with the remote "ad_freq" value.
 */
package com.selnonia.ad;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.selnonia.ad.stat.AdStatsHelper;
import com.selnonia.debuglog.DebugLog;
import com.selnonia.gameadmob.AdmobManager;
import com.selnonia.gameadmob.callback.AdmobAdCallBack;
import com.selnonia.gameadmob.callback.AdmobRewardAdCallback;
import com.selnonia.iotoolkit.sp.SharedPrefsHelper;

import reward.RewardListener;

public class AdHelper {
    private static final String TAG = "AdmobManager";
    /**
     * Read by AdStatsHelper.reportAdInit through isTestMode, so it must be set before stats start.
     */
    private static boolean testMode = false;
    /**
     * Local default for the remote "ad_freq" value. With 2, every second counted check allows a
     * load.
     */
    private static int adFrequency = 2;
    //firebase 统计相关
    private static final String AD_TIME_KEY = "KEY_AD_TIME";

    public static void init(Activity activity, boolean test, String bannerId, String cpId, String rewardId) {
        testMode = test;
        AdmobManager admobManager = AdmobManager.get();
        admobManager.initAdmobSdk(activity, testMode);
        admobManager.initConfig(bannerId, cpId, rewardId);
        //初始化广告统计
        AdStatsHelper.reportAdInit(activity);
    }

    /**
     * 指定广告频率初始化
     */
    public static void initWithFrequency(Activity activity, boolean test, String bannerId, String cpId, String rewardId, int frequency) {
        testMode = test;
        // Values below 1 are ignored and the previous value is kept, so 0 or a negative value
        // cannot switch ads off locally.
        if (frequency >= 1) {
            adFrequency = frequency;
        }
        AdmobManager admobManager = AdmobManager.get();
        admobManager.initAdmobSdk(activity, testMode);
        admobManager.initConfig(bannerId, cpId, rewardId);
        //初始化广告统计
        AdStatsHelper.reportAdInit(activity);
    }

    /**
     * check the firebase frequency; in preload mode the counter is not saved
     */
    public static boolean checkAdFrequency(Context activity, boolean preLoad) {
        DebugLog.log(TAG, "preload mode:" + preLoad);
        boolean isAllowAd = true;
        // Stored count of earlier non-preload checks, 0 on first run. It is advanced by one for
        // this check.
        int lastTime = SharedPrefsHelper.getInt(activity, AD_TIME_KEY, 0);
        int curTime = lastTime + 1;
        DebugLog.log(TAG, "last firebase time:", lastTime, " cur firebase time:", curTime);

        // The remote value wins whenever present; adFrequency only supplies the default string.
        String freqValue = AdStatsHelper.getRemoteString("ad_freq", String.valueOf(adFrequency));
        try {
            int remoteFrequency = Integer.parseInt(freqValue);
            DebugLog.log(TAG, "adFrequency:", remoteFrequency);
            // A remote value of 0 blocks every load. For values above 1, only calls where the
            // advanced count is a multiple are allowed. For example, with frequency 3, stored 5
            // gives 6, which is allowed, and stored 6 gives 7, which is blocked.
            if (remoteFrequency != 0) {
                if (remoteFrequency == 1) {
                    //为1表示必定访问firebase刷新广告
                    isAllowAd = true;
                } else if (curTime % remoteFrequency == 0) {
                    DebugLog.log(TAG, "adFrequency is hit,allow firebase");
                    isAllowAd = true;
                } else {
                    isAllowAd = false;
                    DebugLog.log(TAG, "adFrequency is not hit,not allow firebase");
                }
            } else {
                isAllowAd = false;
            }
        } catch (Exception e) {
            DebugLog.log(TAG, "adFrequency:", e.getMessage());
            // A remote value that cannot be parsed as an int allows the ad instead of blocking it.
            isAllowAd = true;
        }
        // Only non-preload calls advance the stored count, so preloads do not shift the cycle.
        if (!preLoad) {
            SharedPrefsHelper.putInt(activity, AD_TIME_KEY, curTime, true);
        } else {
            DebugLog.log(TAG, "preload mode,skip save firebase times");
        }
        DebugLog.log(TAG, "isAllowAd:", isAllowAd);
        return isAllowAd;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    /**
     * 加载banner广告
     */
    public static void loadBanner(Activity activity, LinearLayout adContainer) {
        // All callbacks are empty, so load, failure, show and close results are dropped here.
        AdmobManager.get().loadBannerAd(activity, adContainer, new AdmobAdCallBack() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdLoadFailed() {

            }

            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    /**
     * 加载插屏广告
     */
    public static void loadInterstitial(Activity activity, boolean preload) {
        // Callbacks are empty; the preload flag is passed straight to AdmobManager.loadCpAd.
        AdmobManager.get().loadCpAd(activity, new AdmobAdCallBack() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdLoadFailed() {

            }

            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdClosed() {

            }
        }, preload);
    }

    /**
     * load cp ad in ui thread
     */
    public static void loadAdOnUiThread(final Activity activity, final boolean preLoad) {
        // A null activity does nothing; otherwise the check and load run on the UI thread.
        if (activity != null) activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadAdIfAllowed(activity, preLoad);
            }
        });
    }

    private static void loadAdIfAllowed(Activity activity, boolean preLoad) {
        // Preload bypasses the frequency check and leaves the counter untouched. A non-preload
        // call loads only when checkAdFrequency allows it, and that call also advances the
        // counter.
        if (preLoad) {
            loadInterstitial(activity, preLoad);
        } else if (checkAdFrequency(activity, preLoad)) {
            loadInterstitial(activity, preLoad);
        }
    }

    /**
     * 加载激励视频广告
     */
    public static void loadReward(final Activity ctx, final RewardListener callback, boolean preLoad) {
        // Only completion and cancellation reach the listener, and a null listener is allowed.
        // Load, show and close events are dropped.
        AdmobManager.get().loadRewardAd(ctx, new AdmobRewardAdCallback() {
            @Override
            public void onRewardCompleted() {
                //广告播放完成回调
                if (callback != null) callback.onCompleted();
            }

            @Override
            public void onRewardCanceled() {
                if (callback != null) callback.onCanceled();//广告播放取消回调
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdLoadFailed() {

            }

            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdClosed() {

            }
        }, preLoad);
    }
}
