/*
 * Hosts the libGDX game in an Android activity and starts its side services. onCreate stores the
 * activity in AppContext.context first, because initServices and the sign-in callbacks read it. It
 * then initializes the game, whose GameCallback loads assets and shows the menu once the game is
 * created. Last, initServices runs the pingback report, the launch counter, the ad load and show,
 * the init event and the leaderboard sign-in. Sign-in results come back through onActivityResult.
 */
package com.torveren.popdog.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.promo.AdHelper;
import app.promo.ClickStats;
import app.promo.SettingsStore;

import common.AppContext;

import game.assets.AssetLoader;

import com.selnonia.ad.stat.EventLogger;
import com.selnonia.debuglog.DebugLog;
import com.selnonia.gdxlib.GameApplication;
import com.selnonia.gdxlib.OnCreatedListener;
import com.selnonia.leadboard.LeaderboardManager;
import com.selnonia.toolkit.utils.ui.ToastUtils;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.torveren.popdog.R;
import com.torveren.popdog.menu.MenuScreen;

import login.LoginListener;

public class MainActivity extends AndroidApplication {
    /**
     * Kept from onCreate so the anonymous sign-in listener can reach the activity.
     */
    private Activity activity;

    private void loadLeaderboard() {
        final String leaderboardId = getResources().getString(R.string.leaderboard);
        LeaderboardManager.getInstance().signIn(this, new LoginListener() {
            @Override
            public void onFailure(String reason) {
                if (DebugLog.isEnabled()) {
                    ToastUtils.show(activity, reason);
                }

                // On failure the cancelled flag is stored and the reason is reported; the toast
                // appears only while debug logging is enabled.
                SettingsStore.setLeaderboardCancelled(activity, true);
                ClickStats.report(activity, reason);
            }

            @Override
            public void onSuccess(Bundle data) {
                if (data == null) return;

                String displayName = data.getString("displayName");
                ToastUtils.show(AppContext.context, displayName + " 欢迎回来!");
            }
        }, leaderboardId);
    }

    public void initServices() {
        ClickStats.reportPingback(this);

        SettingsStore.incrementLaunchTime(this);

        AdHelper.loadAd(this);
        AdHelper.showAd(AppContext.context, true);

        EventLogger.logAppInit(this);

        loadLeaderboard();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded so the leaderboard sign-in flow receives its activity result.
        LeaderboardManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity's default back handling does not run; the key only
        // requests a screen refresh.
        GameApplication.requestScreenRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppContext.context = this;

        activity = this;

        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.useAccelerometer = false;
        cfg.useCompass = false;
        cfg.useImmersiveMode = false;
        cfg.useWakelock = true;

        initialize(new GameApplication(new GameCallback()), cfg);

        initServices();
    }

    class GameCallback implements OnCreatedListener {

        @Override
        public void onCreated() {
            // LOAD GAME ASSETS
            AssetLoader.load();

            // Assets load first because actors such as BackgroundActor read AssetLoader.instance
            // when they are constructed.
            MenuScreen.show();
        }
    }
}
