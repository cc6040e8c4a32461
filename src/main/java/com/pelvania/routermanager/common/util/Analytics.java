package com.pelvania.routermanager.common.util;

import com.pelvania.utils.Logger;

/**
 * Stand-in for the analytics service: there is no service to send to, so each event is logged.
 */
public class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void logEvent(String event) {
        Logger.info("event: " + event);
    }
}
