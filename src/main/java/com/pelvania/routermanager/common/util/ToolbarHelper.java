package com.pelvania.routermanager.common.util;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;

import com.pelvania.routermanager.R;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;

/**
 * Toolbar and status bar colours, and the texts that several screens format the same way.
 */
public class ToolbarHelper {

    public static void setStatusBarColor(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    /**
     * Gives the toolbar a see-through background, or the primary colour.
     */
    public static void updateToolbar(Activity activity, Toolbar toolbar, boolean transparent) {
        toolbar.setBackgroundColor(ContextCompat.getColor(activity,
                transparent ? R.color.transparent : R.color.colorPrimary));
    }

    /**
     * A rate in bytes per second as text, for example 1536 gives "1.50 KB/s".
     */
    public static String formatSpeed(double bytesPerSecond) {
        if (bytesPerSecond >= 1024 * 1024) {
            return String.format(Locale.US, "%.2f MB/s", bytesPerSecond / (1024 * 1024));
        } else if (bytesPerSecond >= 1024) {
            return String.format(Locale.US, "%.2f KB/s", bytesPerSecond / 1024);
        }
        return String.format(Locale.US, "%.0f B/s", bytesPerSecond);
    }

    /**
     * An address as DhcpInfo holds it, first octet in the lowest byte, as dotted text.
     */
    public static String intToIp(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    /**
     * This device's host name; it may block, so it is called off the main thread.
     */
    public static String getHostName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            return "";
        }
    }
}
