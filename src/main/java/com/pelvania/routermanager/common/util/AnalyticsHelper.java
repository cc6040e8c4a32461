package com.pelvania.routermanager.common.util;

/**
 * The name that the settings screens use for Analytics.
 */
public class AnalyticsHelper {
    public static Analytics getInstance() {
        return Analytics.getInstance();
    }
}
