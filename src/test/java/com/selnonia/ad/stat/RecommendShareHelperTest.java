package com.selnonia.ad.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RecommendShareHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void remote(String list, String pkg) {
        Map<String, Object> values = new HashMap<>();
        values.put("recom_app_list", list);
        values.put("recom_pkg", pkg);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
    }

    /**
     * Each call consumes the next started intent and returns null once none is left.
     */
    private Intent started() {
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    private void assertMarket(String query) {
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://" + query, intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());
    }

    @After
    public void clearRemote() {
        remote("", "");
    }

    @Test
    public void distributePicksFromRemoteListSkippingOwnPackageElseDefault() {
        // A single weighted entry is picked. In the second list only com.second.game carries a #
        // weight, and it is the one picked.
        remote("com.other.game#3", "");
        assertEquals("com.other.game", RecommendShareHelper.distributeRecommendApp(app));
        assertMarket("details?id=com.other.game");

        remote("com.other.game;com.second.game#2", "");
        assertEquals("com.second.game", RecommendShareHelper.distributeRecommendApp(app));
        assertMarket("details?id=com.second.game");

        // A list holding only this app's own package is skipped, so the pick falls back to a
        // default under the com.samplegames. prefix.
        remote("com.torveren.popdog#5", "");
        String pkg = RecommendShareHelper.distributeRecommendApp(app);
        assertTrue(pkg, pkg.startsWith("com.samplegames."));
        assertMarket("details?id=" + pkg);
    }



    @Test
    public void storeAndShareIntents() throws Exception {
        // Opens recom_pkg when it is set, otherwise a default package with that prefix.
        remote("", "com.remote.pick");
        RecommendShareHelper.recommendDefaultApp(app);
        assertMarket("details?id=com.remote.pick");
        remote("", "");
        RecommendShareHelper.recommendDefaultApp(app);
        assertTrue(started().getDataString().startsWith("market://details?id=com.samplegames."));
        RecommendShareHelper.openPublisherPage(app);
        // The publisher page is a store search by publisher name.
        assertMarket("search?q=pub:示例游戏工作室");
        RecommendShareHelper.rateApp(app);
        assertMarket("details?id=com.torveren.popdog");

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The share text is the share_text string followed directly by this app's Play Store web
        // link, with no separator.
        RecommendShareHelper.shareAppLink(activity);
        assertEquals(app.getString(com.selnonia.ad.R.string.share_text)
                + "https://play.google.com/store/apps/details?id=com.torveren.popdog", shared().getStringExtra(Intent.EXTRA_TEXT));
        RecommendShareHelper.shareText(activity, "hello");
        assertEquals("hello", shared().getStringExtra(Intent.EXTRA_TEXT));

        File file = File.createTempFile("cap", ".png");
        // The file's absolute path is appended to the app's FileProvider content URI. Once the
        // file is deleted, the chooser still opens but carries no stream.
        RecommendShareHelper.shareImage(activity, file);
        assertEquals(Uri.parse("content://com.torveren.popdog.fileprovider" + file.getAbsolutePath()),
                shared().getParcelableExtra(Intent.EXTRA_STREAM));
        file.delete();
        RecommendShareHelper.shareImage(activity, file);
        assertNull(shared().getParcelableExtra(Intent.EXTRA_STREAM));
    }


    /**
     * Checks a chooser was started and returns its wrapped ACTION_SEND intent.
     */
    private Intent shared() {
        Intent chooser = started();
        assertNotNull("nothing started", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, inner.getAction());
        return inner;
    }
}
