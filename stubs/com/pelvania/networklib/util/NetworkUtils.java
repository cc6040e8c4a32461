// Stand-in for the maker's network library: the Wi-Fi connection and its network name.
package com.pelvania.networklib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;

public class NetworkUtils {
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The SSID without its quotes, or "" when there is no Wi-Fi connection.
     */
    public static String getSsid(Context context) {
        WifiInfo info = WifiUtil.getConnectionInfo(context);
        if (!isWifiConnected(context) || info == null || info.getSSID() == null) {
            return "";
        }
        String ssid = info.getSSID();
        if ("<unknown ssid>".equals(ssid)) {
            return "";
        }
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
