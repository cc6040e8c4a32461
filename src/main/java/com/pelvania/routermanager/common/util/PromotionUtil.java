package com.pelvania.routermanager.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.share.widget.LikeView;
import com.pelvania.routermanager.R;

/**
 * The like, share and store actions of the settings and WiFi us screens.
 */
public class PromotionUtil {
    /**
     * The like button of this Facebook SDK is always disabled, so the page itself is opened, where
     * the user can like it.
     */
    public static void likeUs(Activity activity, LikeView likeView) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.wifitools_facebook_address))));
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text,
                AppRater.STORE_PAGE + context.getPackageName()));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }

    public static void openBlockApp(Context context) {
        AppRater.openStore(context, context.getString(R.string.block_package));
    }

    public static void openSpeedTestApp(Context context) {
        AppRater.openStore(context, context.getString(R.string.speed_test_package));
    }

    public static void openAnalyzerApp(Context context) {
        AppRater.openStore(context, context.getString(R.string.analyzer_package));
    }
}
