// Stand-in for the ad SDK: there is no ad network here, so listeners only ever hear onAdFailed.
package com.pelvania.adsdk;

public interface AdLoadListener {
    void onAdEvent(String pid, String mid, String posId);

    void onAdLoaded();

    void onAdFailed();
}
