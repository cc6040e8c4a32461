package com.pelvania.routermanager.common.util;

/**
 * Wi-Fi channel numbers of the 2.4 GHz and 5 GHz bands.
 */
public class ChannelUtil {
    /**
     * The channel of a frequency in MHz, or -1 outside both bands.
     */
    public static int frequencyToChannel(int frequency) {
        if (frequency == 2484) {
            return 14;
        } else if (frequency >= 2412 && frequency < 2484) {
            return (frequency - 2407) / 5;
        } else if (frequency >= 5000 && frequency <= 5900) {
            return (frequency - 5000) / 5;
        }
        return -1;
    }
}
