// Stand-in for the maker's utility library: the older name of PrefsManager.
package com.pelvania.utils;

public class PreferenceUtil {
    public static PrefsManager getInstance() {
        return PrefsManager.getInstance();
    }
}
