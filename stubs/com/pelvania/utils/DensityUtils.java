// Stand-in for the maker's utility library: dp to pixels.
package com.pelvania.utils;

import android.content.Context;

public class DensityUtils {
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
