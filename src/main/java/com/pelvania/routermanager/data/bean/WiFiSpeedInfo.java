package com.pelvania.routermanager.data.bean;

/**
 * One reading of the Wi-Fi connection.
 */
public class WiFiSpeedInfo {
    // bytes per second
    public double downloadSpeed;
    public double uploadSpeed;
    // percent of full strength, 0 to 100
    public int signal;
}
