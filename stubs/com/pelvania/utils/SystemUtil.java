// Stand-in for the maker's utility library: facts about the device.
package com.pelvania.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class SystemUtil {
    public static String getScreenResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }
}
