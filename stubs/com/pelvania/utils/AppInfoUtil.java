// Stand-in for the maker's utility library: this package's name and version.
package com.pelvania.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfoUtil {
    public static String getPackageName() {
        return AppContext.get().getPackageName();
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo() {
        try {
            return AppContext.get().getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
