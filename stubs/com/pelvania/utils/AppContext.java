// Stand-in for the maker's utility library: holds the application context that the other utilities use.
package com.pelvania.utils;

import android.content.Context;

public class AppContext {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context get() {
        return context;
    }
}
