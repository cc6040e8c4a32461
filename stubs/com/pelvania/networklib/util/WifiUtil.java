// Stand-in for the maker's network library: the Wi-Fi connection as WifiManager gives it.
package com.pelvania.networklib.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiUtil {
    public static WifiInfo getConnectionInfo(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm == null ? null : wm.getConnectionInfo();
    }

    public static String getWifiName(Context context) {
        return NetworkUtils.getSsid(context);
    }

    /**
     * The key under which results of this network are stored: the same key as NetworkUtils.getSsid.
     */
    public static String getNetworkKey(Context context) {
        return NetworkUtils.getSsid(context);
    }
}
