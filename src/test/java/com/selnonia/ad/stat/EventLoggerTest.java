/*
 * Reads the Android log lines under the FirebaseAnalytics tag to check what the event helpers
 * send. For a null context nothing is sent. Otherwise each event name and its parameters appear in
 * call order. The second test checks that reward dialog events also reach the Pingback log.
 */
package com.selnonia.ad.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.promo.ClickStats;

import com.selnonia.firebase.FirebaseFacade;
import com.torveren.popdog.GameHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventLoggerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Messages under that tag, in order, each read as the event name followed by key=value.
     */
    private static List<String> analytics() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) out.add(item.msg);
        return out;
    }

    @Test
    public void eventsReachAnalyticsWithTheirParametersNotWithoutContext() {
        EventLogger.logEvent(null, "NULL_CTX");
        EventLogger.logGameLevel(null, 3);
        FirebaseFacade.logEventWithKeyValue(null, "NULL_CTX", "k", "v");
        // A null context drops the event silently instead of throwing.
        assertEquals(List.of(), analytics());

        EventLogger.clickHelp(ctx);
        ClickStats.reportBomb(ctx);
        AdStatsHelper.logAdEvent(ctx, "AD_SHOWN");
        EventLogger.logGameLevel(ctx, 7);
        FirebaseFacade.logEventWithKeyValue(ctx, "SUMMARY", "mode", "hard");

        List<String> logs = analytics();
        // A single event carries one parameter whose key and value both repeat the event name.
        assertEquals(List.of("CLICK_HELP CLICK_HELP=CLICK_HELP", "CLICK_BOMB CLICK_BOMB=CLICK_BOMB",
                "AD_SHOWN AD_SHOWN=AD_SHOWN"), logs.subList(0, 3));
        // Only the value 7 is fixed; the parameter key is not checked.
        assertTrue(logs.get(3), logs.get(3).startsWith("EVENT_GAME_LEVEL ") && logs.get(3).endsWith("=7"));
        assertEquals(List.of("SUMMARY mode=hard"), logs.subList(4, logs.size()));
    }

    @Test
    public void rewardDialogLogsAlsoPing() {
        EventLogger.logRewardDialogShow(ctx);
        EventLogger.logRewardDialogConfirm(ctx);
        EventLogger.logRewardDialogCancel(ctx);

        assertEquals(List.of("REWARD_DIALOG_SHOW REWARD_DIALOG_SHOW=REWARD_DIALOG_SHOW",
                "REWARD_DIALOG_CONFIRM REWARD_DIALOG_CONFIRM=REWARD_DIALOG_CONFIRM",
                "REWARD_DIALOG_CANCEL REWARD_DIALOG_CANCEL=REWARD_DIALOG_CANCEL"), analytics());
        // Pingback lines are pipe-separated: show sends 22 with an empty action field, while
        // confirm and cancel send 20 with their action.
        assertTrue(GameHost.logged("Pingback", "event 22|RewardDialog||"));
        assertTrue(GameHost.logged("Pingback", "event 20|RewardDialog|confirm|"));
        assertTrue(GameHost.logged("Pingback", "event 20|RewardDialog|cancel|"));
    }
}
