package com.pelvania.routermanager;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.pelvania.networkdiscovery.DeviceScanner;
import com.pelvania.utils.AppContext;

/**
 * Holds the check flags that the WiFi tab, the signal check and the speed test share, and sets up
 * the libraries at start.
 */
public class WYRouterApplication extends Application {
    public static boolean speedTestRequested;
    public static boolean speedTestFinished;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        // MainActivity can start without the splash (restored after the process died); the
        // devices tab scans at once.
        DeviceScanner.getInstance().init(this);
        // The LikeView of the settings screen needs the SDK before it is attached.
        FacebookSdk.sdkInitialize(this);
    }
}
