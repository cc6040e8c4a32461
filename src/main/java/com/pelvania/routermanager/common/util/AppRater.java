package com.pelvania.routermanager.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens store pages: the app's own, to rate it, or another app's.
 */
public class AppRater {
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    public static void rateUs(Context context) {
        openStore(context, context.getPackageName());
    }

    /**
     * Opens the package's page in a store app, or its web page when no store app answers.
     */
    public static void openStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + packageName));
        }
        context.startActivity(intent);
    }
}
