/*
 * Names tracked button-click, reward-dialog and game-flow events and sends them to FirebaseFacade.
 * Every method except logGameLevel goes through logEvent. The three reward-dialog methods also
 * send a PingbackManager event, so those actions are reported to both services.
 */
package com.selnonia.ad.stat;

import android.content.Context;

import com.selnonia.firebase.FirebaseFacade;
import com.selnonia.pinbgack.PingbackManager;

/**
 * 点击一些关键按钮事件进行跟踪
 */

public class EventLogger {
    //关键按钮的点击情况绘制
    public static final String CLICK_ANSWER = "CLICK_ANSWER";
    public static final String CLICK_HELP = "CLICK_HELP";
    public static final String CLICK_SHARE = "CLICK_SHARE";
    public static final String CLICK_REWARD = "CLICK_REWARD";
    public static final String CLICK_LEADBOARD = "CLICK_LEADBOARD";
    //给与换取欢迎弹窗确认事件
    public static final String REWARD_DIALOG_SHOW = "REWARD_DIALOG_SHOW";
    public static final String REWARD_DIALOG_CANCEL = "REWARD_DIALOG_CANCEL";
    //给与奖励之前弹窗事件触发跟踪
    public static final String REWARD_DIALOG_CONFIRM = "REWARD_DIALOG_CONFIRM";


    // 事件上报
    private static final String EVENT_APP_INIT = "EVENT_APP_INIT";
    private static final String EVENT_GAME_START = "EVENT_GAME_START";
    private static final String EVENT_GAME_END = "EVENT_GAME_END";
    public static final String EVENT_GAME_LEVEL = "EVENT_GAME_LEVEL";


    public static void clickAnswer(Context ctx) {
        logEvent(ctx, CLICK_ANSWER);
    }

    public static void clickHelp(Context ctx) {
        logEvent(ctx, CLICK_HELP);
    }

    public static void clickLeaderboard(Context ctx) {
        logEvent(ctx, CLICK_LEADBOARD);
    }

    public static void clickReward(Context ctx) {
        logEvent(ctx, CLICK_REWARD);
    }

    public static void clickShare(Context ctx) {
        logEvent(ctx, CLICK_SHARE);
    }

    public static void logAppInit(Context ctx) {
        logEvent(ctx, EVENT_APP_INIT);
    }

    /**
     * Single path for plain named events; callers may also pass their own event names, as
     * RecommendShareHelper does.
     */
    public static void logEvent(Context ctx, String event) {
        FirebaseFacade.logEvent(ctx, event);
    }

    public static void logGameEnd(Context ctx) {
        logEvent(ctx, EVENT_GAME_END);
    }

    public static void logGameLevel(Context ctx, int value) {
        // The level number is sent as a string value under one fixed event name, not as part of
        // the event name.
        FirebaseFacade.logEventWithValue(ctx, EVENT_GAME_LEVEL, String.valueOf(value));
    }

    public static void logGameStart(Context ctx) {
        logEvent(ctx, EVENT_GAME_START);
    }

    public static void logRewardDialogCancel(Context ctx){
        logEvent(ctx,REWARD_DIALOG_CANCEL);
        // Also sends a pingback with code "20", label "RewardDialog" and action "cancel"; the
        // confirm method uses the same code and differs only in the action.
        PingbackManager.getInstance().sendEvent(ctx,"20","RewardDialog","cancel","","");
    }
    
    public static void logRewardDialogConfirm(Context ctx){
    	logEvent(ctx,REWARD_DIALOG_CONFIRM);
        PingbackManager.getInstance().sendEvent(ctx,"20","RewardDialog","confirm","","");
    }
    
    public static void logRewardDialogShow(Context ctx){
    	logEvent(ctx,REWARD_DIALOG_SHOW);
        // The show pingback uses code "22" and leaves the action empty, unlike cancel and confirm.
        PingbackManager.getInstance().sendEvent(ctx,"22","RewardDialog","","","");
    }
}
