/*
 * Opens store pages for recommended apps, this app's rating page and a publisher search, and sends
 * text or image share intents. For recommendations, distributeRecommendApp reads "recom_app_list"
 * and parseRecomList builds a list with cumulative weight ranges. pickWeightedApp then makes a
 * weighted draw, and randomDefaultPkg takes over when the list is empty. recommendDefaultApp
 * instead uses a single "recom_pkg" value or the same fallback. Every launch catches exceptions
 * and prints them, so a missing store app or share target does not crash the caller.
 */
package com.selnonia.ad.stat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.selnonia.ad.R;
import com.selnonia.debuglog.DebugLog;
import com.selnonia.toolkit.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import recom.RecomAppInfo;

/**
 * 推荐分发相关管理
 */
public class RecommendShareHelper {
    private static final String TAG = "SocialManager";

    /**
     * Fallback pool for recommendations; index 0 is returned when no context is given.
     */
    private static final String[] RECOM_PACKAGES = {
            "com.samplegames.doudizhu"
            , "com.samplegames.junqi"
            , "com.samplegames.videoconvert"
            , "com.samplegames.popdog"
            , "com.samplegames.crushfruit"
            , "com.samplegames.crush"
            , "com.samplegames.mahjong"
            , "com.samplegames.fivelink"
            , "com.samplegames.fruitlink"
            , "com.samplegames.idiom"
            , "com.samplegames.crazyidiom"
            , "com.samplegames.idiommaster"
            , "com.samplegames.riddle"
            , "com.samplegames.twister"
            , "com.samplegames.saying"
            , "com.samplegames.likeguess"
            , "com.samplegames.star"
            , "com.samplegames.guesstv"
            , "com.samplegames.lightriddle"
            , "com.samplegames.worldspot"
    };


    /**
     * 跳转到应用市场某个页面
     */
    public static void openMarketPage(Context context, String pkgName) {
        // Logged before launching, so the event is recorded even when the store cannot be opened.
        EventLogger.logEvent(context, "recomPkg_"+pkgName);
        Uri uri = Uri.parse("market://details?id=" + pkgName);
        Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets a non-Activity context start the store screen.
        goMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Limits the intent to the Play Store app. If it is absent, startActivity throws and the
        // catch below swallows it.
        goMarket.setPackage("com.android.vending");
        try {
            context.startActivity(goMarket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到默认的游戏包
     */
    public static void recommendDefaultApp(Context cxt) {
        // A non-empty remote value is opened as given, without checking it against the list or
        // this app's own package.
        String gamePkg = AdStatsHelper.getRemoteString("recom_pkg", "");
        if (TextUtils.isEmpty(gamePkg)) {
            gamePkg = randomDefaultPkg(cxt);
        }
        openMarketPage(cxt, gamePkg);
    }

    /**
     * 根据远程配置分发推荐应用包名
     */
    public static String distributeRecommendApp(Context cxt) {
        // A null context returns "" and opens nothing.
        if (cxt == null) return "";
        List<RecomAppInfo> appList = parseRecomList(cxt, AdStatsHelper.getRemoteString("recom_app_list", ""));
        RecomAppInfo bestPkgObj = pickWeightedApp(appList);
        String pkgName;
        if (bestPkgObj != null) {
            pkgName = bestPkgObj.pkgName;
            DebugLog.log(TAG, "find best app:", pkgName);
        } else {
            //默认推荐应用
            pkgName = randomDefaultPkg(cxt);
            DebugLog.log(TAG, "find default app:", pkgName);
        }
        DebugLog.log(TAG, "distribute recom pkg:", pkgName);
        openMarketPage(cxt, pkgName);
        return pkgName;
    }

    /**
     * select the app by weight
     */
    private static RecomAppInfo pickWeightedApp(List<RecomAppInfo> appList) {
        if (appList.isEmpty()) return null;
        RecomAppInfo bestPkgObj = appList.get(0);
        // Ranges are cumulative, so the last entry's range is the total weight.
        RecomAppInfo totalPkgObj = appList.get(appList.size() - 1);
        int totalRange = totalPkgObj.range;
        Random random = new Random();
        // seed lies in 0..total-1. The loop picks the first app whose range exceeds it. For ranges
        // 3 and 8, seeds 0–2 pick the first app and 3–7 the second. A total of 0 gives seed 0,
        // which matches none, so the loop ends on the last app.
        int seed = random.nextInt(Math.max(totalRange, 1));
        DebugLog.log(TAG, "total range:" + totalRange + " seed:" + seed);

        //select app: the first one whose cumulative range exceeds the seed
        for (RecomAppInfo app : appList) {
            bestPkgObj = app;
            if (app.range > seed) {
                break;
            }
        }
        DebugLog.log(TAG, "select best pkg:" + bestPkgObj);
        return bestPkgObj;
    }

    /**
     * 从固定列表中选择一个
     */
    public static String randomDefaultPkg(Context context) {
        if (context == null) {
            return RECOM_PACKAGES[0];
        }
        Random random = new Random();
        // If the draw hits this app's own package, one more draw is made.
        String pkgName = RECOM_PACKAGES[random.nextInt(RECOM_PACKAGES.length)];
        //不推荐自己
        if (pkgName.equals(context.getPackageName())) {
            pkgName = RECOM_PACKAGES[random.nextInt(RECOM_PACKAGES.length)];
        }
        DebugLog.log(TAG, "recom app from default:" + pkgName);
        return pkgName;
    }

    // jump to publisher page
    public static void openPublisherPage(Context context) {
        // Searches the store for a fixed publisher name.
        openPublisherSearch(context, "示例游戏工作室");
    }

    /**
     * 转换远程配置数据为应用信息格式
     */
    private static List<RecomAppInfo> parseRecomList(Context cxt, String dataStr) {
        List<RecomAppInfo> appPkgList = new ArrayList<>();
        if (TextUtils.isEmpty(dataStr)) return appPkgList;

        // Expected format is "pkg#weight;pkg#weight". For example, "a#3;b#5" gives ranges 3 and 8.
        String[] appList = dataStr.split(";");
        if (appList.length == 0) return appPkgList;
        int totalRange = 0;
        for (String curApp : appList) {
            String[] appCfg = curApp.split("#");
            RecomAppInfo appObj = new RecomAppInfo();
            //后端推荐包名格式：包名#权重
            appObj.pkgName = appCfg[0];
            // A missing weight counts as 0, so the entry repeats the previous range and is never
            // drawn. For "a#3;b", both ranges are 3 and seeds 0–2 all pick a.
            appObj.weight = appCfg.length > 1 ? StringUtils.toInt(appCfg[1]) : 0;
            //不推荐自己
            if (!cxt.getPackageName().equals(appObj.pkgName)) {
                totalRange += appObj.weight;
                appObj.range = totalRange;
                appPkgList.add(appObj);
            }
        }
        return appPkgList;
    }


    /**
     * 五星评价
     */
    public static void rateApp(Context context) {
        // Opens the store page of this app itself, using the same Play Store intent setup as
        // openMarketPage.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
        goMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        goMarket.setPackage("com.android.vending");
        try {
            context.startActivity(goMarket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开市场开发者页面
     */
    public static void openPublisherSearch(Context context, String publisherName) {
        // The "pub:" prefix makes the store query match the publisher rather than app titles.
        Uri uri = Uri.parse("market://search?q=pub:" + publisherName);
        Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
        goMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        goMarket.setPackage("com.android.vending");
        try {
            context.startActivity(goMarket);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享商店包连接
     */
    public static void shareAppLink(Context cxt) {
        String pkgName = cxt.getPackageName();
        // Share text is the share_text resource with a web store link for this package appended
        // directly.
        String marketLink = "https://play.google.com/store/apps/details?id=" + pkgName;
        String shareText = cxt.getResources().getString(R.string.share_text) + marketLink;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        try {
            // Wrapping in a chooser makes the user pick a target app each time.
            cxt.startActivity(Intent.createChooser(shareIntent, "分享"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same intent as shareAppLink, but with caller-supplied text and no link added.
     */
    public static void shareText(Context cxt, String shareText) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        try {
            cxt.startActivity(Intent.createChooser(shareIntent, "分享"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * share capture image file
     */
    public static void shareImage(Context cxt, File cap) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        // A null, missing or non-file argument still opens the chooser, just without an attached
        // stream.
        if (null != cap && cap.isFile() && cap.exists()) {
            Uri pictureUri;
            // From Android N a FileProvider content URI is used. Its authority is the package name
            // plus ".fileprovider", which must match a provider declared for this app. Older
            // versions use a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pictureUri = FileProvider.getUriForFile(cxt, cxt.getPackageName() + ".fileprovider", cap);
            } else {
                pictureUri = Uri.fromFile(cap);
            }
            intent.putExtra(Intent.EXTRA_STREAM, pictureUri);
        }
        // setFlags replaces all flags on the intent; NEW_TASK lets a non-Activity context launch
        // it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            cxt.startActivity(Intent.createChooser(intent, "分享"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
