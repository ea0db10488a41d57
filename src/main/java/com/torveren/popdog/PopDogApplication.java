/*
 * Application start-up that publishes the application context through AppContext, turns debug
 * logging off and pingbacks on, and marks the app licensed in LicenseStore before any activity
 * starts.
 */
package com.torveren.popdog;

import android.app.Application;

import com.selnonia.debuglog.DebugLog;
import com.selnonia.pinbgack.params.PingbackParams;

import common.AppContext;
import app.util.LicenseStore;

public class PopDogApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        AppContext.appContext = getApplicationContext();

        DebugLog.setEnabled(false);

        PingbackParams.setEnabled(true);

        LicenseStore.setLicensed(this, true);
    }

}
