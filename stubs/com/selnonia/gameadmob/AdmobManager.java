package com.selnonia.gameadmob;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.selnonia.gameadmob.callback.AdmobAdCallBack;
import com.selnonia.gameadmob.callback.AdmobRewardAdCallback;

/**
 * Stand-in for the ad SDK wrapper: there is no ad network here, so every load answers
 * onAdLoadFailed, and a rewarded load then also onRewardCanceled, as no ad played. Each call is
 * written to android.util.Log under the tag "AdmobManager".
 */
public class AdmobManager {

    private static final String TAG = "AdmobManager";
    private static AdmobManager instance;

    public static synchronized AdmobManager get() {
        if (instance == null) {
            instance = new AdmobManager();
        }
        return instance;
    }

    public void initAdmobSdk(Activity activity, boolean testMode) {
        Log.i(TAG, "initAdmobSdk testMode=" + testMode);
    }

    public void initConfig(String bannerId, String cpId, String rewardId) {
        Log.i(TAG, "initConfig banner=" + bannerId + " cp=" + cpId + " reward=" + rewardId);
    }

    public void loadBannerAd(Activity activity, LinearLayout container, AdmobAdCallBack callback) {
        Log.i(TAG, "loadBannerAd");
        callback.onAdLoadFailed();
    }

    public void loadCpAd(Activity activity, AdmobAdCallBack callback, boolean preload) {
        Log.i(TAG, "loadCpAd preload=" + preload);
        callback.onAdLoadFailed();
    }

    public void loadRewardAd(Activity activity, AdmobRewardAdCallback callback, boolean preload) {
        Log.i(TAG, "loadRewardAd preload=" + preload);
        callback.onAdLoadFailed();
        callback.onRewardCanceled();
    }
}
