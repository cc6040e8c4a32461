/*
 * Computes the subnet broadcast address of the current Wi-Fi network from its DHCP address and
 * netmask.
 */
package com.pelvania.routermanager.common.util;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Addresses derived from the Wi-Fi connection's DHCP info.
 */
public class NetworkAddressUtil {
    public static InetAddress getBroadcastAddress(Context context) throws IOException {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifi.getDhcpInfo();
        if (dhcp == null) {
            throw new IOException("no DHCP info");
        }
        int broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
        byte[] quads = new byte[4];
        for (int k = 0; k < 4; k++) {
            // DhcpInfo holds the first octet in the lowest byte, so byte k of the int becomes
            // quads[k].
            quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
        }
        return InetAddress.getByAddress(quads);
    }
}
