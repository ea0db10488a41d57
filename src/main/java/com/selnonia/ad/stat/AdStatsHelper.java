/*
 * Routes remote config reads, stats start-up and event logging straight to FirebaseFacade.
 * reportAdInit passes AdHelper's test flag, so AdHelper must set that flag before calling it, as
 * its init methods do.
 */
package com.selnonia.ad.stat;

import android.app.Activity;
import android.content.Context;

import com.selnonia.ad.AdHelper;
import com.selnonia.firebase.FirebaseFacade;

/**
 * 广告上报统计
 */
public class AdStatsHelper {
    /**
     * 获取firebase公共配置项
     */
    public static String getRemoteString(String key, String defaultVal) {
        return FirebaseFacade.getValue(key, defaultVal);
    }

    /**
     * 初始化统计服务
     */
    public static void reportAdInit(Activity context) {
        FirebaseFacade.initialize(context, AdHelper.isTestMode());
    }

    /**
     * firebase事件打点
     */
    public static void logAdEvent(Context context, String event) {
        FirebaseFacade.logEvent(context, event);
    }
}
