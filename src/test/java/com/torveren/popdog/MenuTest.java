/*
 * Drives the main menu through GameHost taps: the gift and the in-game reward dialog add 10
 * diamonds each, the sound toggle persists to a new host, and the other buttons open About, the
 * leaderboard and the more-games activity.
 */
package com.torveren.popdog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnonia.gdxlib.GameApplication;
import com.torveren.popdog.activity.MyMoreGameActivity;
import com.torveren.popdog.game.GameScreen;
import com.torveren.popdog.game.dialog.RewardDialog;
import com.torveren.popdog.menu.AboutDialog;

import game.assets.AssetLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void giftAddsTenDiamondsFromTheMenuAndInGame() {
        GameHost host = GameHost.started();
        host.seconds(1.2f);
        // (422, 175) opens the gift dialog; (240, 255) collects, taking the starting 20 diamonds
        // to 30.
        host.tap(422, 175);
        assertTrue(host.shows(RewardDialog.class));
        host.tap(240, 255);
        assertFalse(host.shows(RewardDialog.class));
        assertEquals(30, GameApplication.saveData.getDiamondAmount());

        // 3 diamonds cannot buy the bomb, so its tap opens the reward dialog; the prop menu's own
        // count must follow the save to 13.
        GameApplication.saveData.setDiamondAmount(3);
        host.tap(240, 442);
        host.seconds(2.5f);
        host.tap(315, 614);
        assertNotNull(GameScreen.rewardDialog.getStage());
        host.tap(240, 255);
        assertEquals(13, GameApplication.saveData.getDiamondAmount());
        assertEquals(13L, GameHost.get(GameScreen.props, "diamondCount"));
    }

    @Test
    public void menuButtonsToggleSoundOpenHelpMoreGamesAndRanking() {
        GameHost host = GameHost.started();
        assertTrue(AssetLoader.instance.bgm.isPlaying());
        // (418, 132) turns sound off, stopping the music; a new host starts silent, and a second
        // tap turns it back on.
        host.tap(418, 132);
        assertFalse(GameApplication.saveData.isPlayerEnabled());
        assertFalse(GameApplication.soundManager.isEnabled());
        assertFalse(AssetLoader.instance.bgm.isPlaying());

        GameHost next = GameHost.started();
        assertFalse(GameApplication.soundManager.isEnabled());
        assertFalse(AssetLoader.instance.bgm.isPlaying());
        next.tap(418, 132);
        assertTrue(GameApplication.saveData.isPlayerEnabled());
        assertTrue(AssetLoader.instance.bgm.isPlaying());

        next.tap(338, 132);
        assertTrue(next.shows(AboutDialog.class));
        next.tap(406, 544);
        assertFalse(next.shows(AboutDialog.class));

        next.tap(258, 132);
        assertTrue(GameHost.logged("LeaderboardManager", "showLeaderboard"));

        // (240, 242) starts the more-games activity by intent, which is then built from it to
        // check the title's colours.
        next.tap(240, 242);
        Intent intent = shadowOf(next.activity).getNextStartedActivity();
        assertEquals(MyMoreGameActivity.class.getName(), intent.getComponent().getClassName());
        MyMoreGameActivity more = Robolectric.buildActivity(MyMoreGameActivity.class, intent).setup().get();
        ViewGroup content = more.findViewById(android.R.id.content);
        TextView title = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(0xFF7E00D6, ((ColorDrawable) title.getBackground()).getColor());
        assertEquals(0xFFFFFFFF, title.getCurrentTextColor());
    }
}
