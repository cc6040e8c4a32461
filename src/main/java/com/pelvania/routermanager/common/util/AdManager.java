package com.pelvania.routermanager.common.util;

import android.app.Activity;
import android.widget.FrameLayout;

import com.pelvania.adsdk.AdLoadListener;

/**
 * Stand-in for the ad service: there is no ad network here, so no ad is shown and a listener hears
 * onAdFailed.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(Activity activity, FrameLayout container, String posId, int model) {
        loadAd(activity, container, posId, model, null);
    }

    public void loadAd(Activity activity, FrameLayout container, String posId, int model, AdLoadListener listener) {
        if (listener != null) {
            listener.onAdFailed();
        }
    }
}
