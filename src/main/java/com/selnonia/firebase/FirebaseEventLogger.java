/*
 * Sends analytics events to Firebase through one FirebaseAnalytics instance shared by the whole
 * class and created lazily. Every public method returns silently when the context is null.
 * Otherwise it creates the instance from that context on first use and reuses it after that. The
 * methods differ only in the parameter bundle they attach and in whether they echo the event to
 * Android's Log or to DebugLog.
 */
package com.selnonia.firebase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.selnonia.debuglog.DebugLog;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Firebase 事件投递统一出口。
 */
public class FirebaseEventLogger {

	/**
	 * Shared by all methods; stays null until the first call with a non-null context.
	 */
	private static FirebaseAnalytics analytics;
	public static final String TAG = "FirebaseManager";

	public static void logAdEvent(Context context, String event) {
		if (context == null) {
			return;
		}
		if (analytics == null) {
			initAnalytics(context);
		}
		Bundle params = new Bundle();
		// The single bundle entry uses the event name as both key and value, so "level_up" is sent
		// as {"level_up": "level_up"}.
		params.putString(event, event);
		analytics.logEvent(event, params);
		Log.i(TAG, "firebase adEvent:" + event);
	}

	@SuppressLint("MissingPermission")
	private static void initAnalytics(Context context) {
		analytics = FirebaseAnalytics.getInstance(context);
	}

	public static void logEvent(Context context, String event) {
		if (context == null) {
			return;
		}
		if (analytics == null) {
			initAnalytics(context);
		}
		Bundle params = new Bundle();
		params.putString(event, event);
		analytics.logEvent(event, params);
		DebugLog.log(TAG,"firebase on event:" + event);
	}


	public static void logEventWithBundle(Context context, String event,Bundle bundle) {

		if (context == null) {
			return;
		}
		if (analytics == null) {
			initAnalytics(context);
		}
		analytics.logEvent(event,bundle );
		DebugLog.log(TAG,"firebase on event,key:" + event +",bundle:",bundle);
	}

	public static void logEventWithValue(Context context, String event,String value){
		if (context == null) {
			return;
		}
		if (analytics == null) {
			initAnalytics(context);
		}
		Bundle params = new Bundle();
		// Here the value, not the event name, is used as both key and value of the single entry.
		params.putString(value,value);
		analytics.logEvent(event,params);
		DebugLog.log(TAG,"firebase on event,key:" + event + ",value:" + value);
	}

}
