package com.selnonia.gameadmob.callback;

/**
 * Stand-in (no ad network here): the callback of a rewarded ad load.
 */
public interface AdmobRewardAdCallback extends AdmobAdCallBack {

    void onRewardCompleted();

    void onRewardCanceled();
}
