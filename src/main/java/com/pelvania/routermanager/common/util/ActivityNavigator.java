/*
 * Starts the app's screens with explicit intents to their classes. Most go through open, which
 * adds no extras or flags. The speed test screen alone takes a boolean extra under the key
 * ischeckall and may be started from any Context.
 */
package com.pelvania.routermanager.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelvania.routermanager.activity.MainActivity;
import com.pelvania.routermanager.activity.RouterManagerActivity;
import com.pelvania.routermanager.activity.SpeedTestActivity;
import com.pelvania.routermanager.activity.WiFiDetailActivity;
import com.pelvania.routermanager.activity.setting.AboutUsActivity;
import com.pelvania.routermanager.activity.setting.FeedbackActivity;
import com.pelvania.routermanager.activity.setting.HelpActivity;
import com.pelvania.routermanager.activity.setting.PolicyActivity;
import com.pelvania.routermanager.activity.setting.SettingActivity;
import com.pelvania.routermanager.activity.setting.WiFiUsActivity;

/**
 * Opens the app's screens.
 */
public class ActivityNavigator {
    public static void openMain(Activity activity) {
        open(activity, MainActivity.class);
    }

    public static void openRouterManager(Activity activity) {
        open(activity, RouterManagerActivity.class);
    }

    public static void openWifiUs(Activity activity) {
        open(activity, WiFiUsActivity.class);
    }

    public static void openSettings(Activity activity) {
        open(activity, SettingActivity.class);
    }

    public static void openHelp(Activity activity) {
        open(activity, HelpActivity.class);
    }

    public static void openFeedback(Activity activity) {
        open(activity, FeedbackActivity.class);
    }

    public static void openPolicy(Activity activity) {
        open(activity, PolicyActivity.class);
    }

    public static void openAboutUs(Activity activity) {
        open(activity, AboutUsActivity.class);
    }

    public static void openWifiDetail(Activity activity) {
        open(activity, WiFiDetailActivity.class);
    }

    /**
     * checkAll travels as the ischeckall extra, so any code reading it must use exactly that key.
     */
    public static void openSpeedTest(Context context, boolean checkAll) {
        Intent intent = new Intent(context, SpeedTestActivity.class);
        intent.putExtra("ischeckall", checkAll);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a non-Activity
        // context such as the application, and throws without it; an Activity context needs no
        // flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Each public caller passes an Activity, so no new-task flag is needed here.
     */
    private static void open(Context context, Class<?> screen) {
        context.startActivity(new Intent(context, screen));
    }
}
