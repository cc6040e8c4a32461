// Stand-in for the maker's utility library: logging through android.util.Log.
package com.pelvania.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = "RouterManager";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable e) {
        Log.e(TAG, message, e);
    }
}
