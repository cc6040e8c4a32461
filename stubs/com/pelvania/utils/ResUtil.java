// Stand-in for the maker's utility library: resources of the application context.
package com.pelvania.utils;

public class ResUtil {
    public static String getString(int resId) {
        return AppContext.get().getString(resId);
    }
}
