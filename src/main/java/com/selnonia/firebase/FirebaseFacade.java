/*
 * Thin static front for Firebase. initialize calls FirebaseUtils.init and swallows any exception
 * so startup carries on. The logging calls pass straight to FirebaseEventLogger, and getValue
 * reads a string through FirebaseUtils.getString.
 */
package com.selnonia.firebase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class FirebaseFacade {

	public static final String TAG = "FirebaseManager";


	public static void initialize(Activity activity, boolean forceInit) {
		try{
			FirebaseUtils.init(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void logEvent(Context context, String event) {
		FirebaseEventLogger.logEvent(context, event);
	}

	public static void logEventWithBundle(Context context, String event, Bundle params) {
		FirebaseEventLogger.logEventWithBundle(context, event, params);
	}

	public static void logEventWithValue(Context context, String event, String value) {
		FirebaseEventLogger.logEventWithValue(context, event, value);
	}

	/**
	 * Wraps one summaryKey/summaryValue pair in a new bundle and logs it under the event name
	 * given as key.
	 */
	public static void logEventWithKeyValue(Context context, String key, String summaryKey, String summaryValue) {
		Bundle bundle = new Bundle();
		bundle.putString(summaryKey,summaryValue);
		FirebaseEventLogger.logEventWithBundle(context, key, bundle);
	}
	
	public static String getValue(String key, String defaultValue) {
		return FirebaseUtils.getString(key,defaultValue);
	}
}
