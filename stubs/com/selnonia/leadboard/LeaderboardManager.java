package com.selnonia.leadboard;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import login.LoginListener;

/**
 * Stand-in for the games-service leaderboard: there is no games service here, so sign-in always
 * answers onFailure with a reason. Scores and leaderboard requests are written to
 * android.util.Log under the tag "LeaderboardManager".
 */
public class LeaderboardManager {

    private static final String TAG = "LeaderboardManager";
    private static LeaderboardManager instance;

    public static synchronized LeaderboardManager getInstance() {
        if (instance == null) {
            instance = new LeaderboardManager();
        }
        return instance;
    }

    public void signIn(Activity activity, LoginListener listener, String leaderboardId) {
        Log.i(TAG, "signIn " + leaderboardId);
        listener.onFailure("no games service");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void submitScore(int score, String leaderboardId) {
        Log.i(TAG, "submitScore " + score + " " + leaderboardId);
    }

    public void showLeaderboard() {
        Log.i(TAG, "showLeaderboard");
    }
}
