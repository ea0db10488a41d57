package com.selnonia.gameadmob.callback;

/**
 * Stand-in (no ad network here): the callback of an ad load.
 */
public interface AdmobAdCallBack {

    void onAdLoaded();

    void onAdLoadFailed();

    void onAdShown();

    void onAdClosed();
}
