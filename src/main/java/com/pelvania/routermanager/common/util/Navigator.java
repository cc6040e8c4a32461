package com.pelvania.routermanager.common.util;

import android.content.Context;

import com.pelvania.routermanager.activity.setting.AboutUsActivity;
import com.pelvania.routermanager.activity.setting.PolicyActivity;

/**
 * Opens the screens behind the settings menu.
 */
public class Navigator {
    public static void startPolicy(Context context) {
        ActivityNavigator.open(context, PolicyActivity.class);
    }

    public static void startAboutUs(Context context) {
        ActivityNavigator.open(context, AboutUsActivity.class);
    }
}
