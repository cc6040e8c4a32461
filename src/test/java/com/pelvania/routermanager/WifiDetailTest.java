/*
 * Runs under Robolectric and checks the WiFi detail screen in two ways: the tools tab's entry
 * starts WiFiDetailActivity, and the screen shows a faked connection for each of two frequency
 * bands. The connection comes from WifiTabTest.connect plus a DhcpInfo and is set before each
 * activity is built. The test then waits for the host row to fill and compares the other rows as
 * one joined string.
 */
package com.pelvania.routermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.DhcpInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.pelvania.routermanager.activity.MainActivity;
import com.pelvania.routermanager.activity.WiFiDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;

/** The tools tab and the WiFi detail screen. */
@RunWith(RobolectricTestRunner.class)
public class WifiDetailTest {

    @Test
    public void toolsEntryOpensDetail() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(2).select();
        a.findViewById(R.id.wifi_detail_item).performClick();
        // Robolectric records the started intent instead of launching it, so the test reads the
        // intent's target class.
        assertEquals(WiFiDetailActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailShowsConnection() throws Exception {
        String host = InetAddress.getLocalHost().getHostName();
        // Each pair is a frequency in MHz and the channel the screen should show for it: one pair
        // in the 2.4 GHz band, one in the 5 GHz band.
        for (int[] band : new int[][] {{2437, 6}, {5180, 36}}) {
            DhcpInfo dhcp = new DhcpInfo();
            dhcp.ipAddress = 0x0500007F;
            dhcp.gateway = 0x0100007F;
            dhcp.netmask = 0x00FFFFFF;
            dhcp.dns1 = 0x3500007F;
            dhcp.dns2 = 0x3600007F;
            shadowOf(WifiTabTest.connect(band[0])).setDhcpInfo(dhcp);
            Activity a = Robolectric.buildActivity(WiFiDetailActivity.class).setup().get();
            long deadline = System.currentTimeMillis() + 10_000;
            // Runs the main looper's posted work and sleeps until the host row shows the local
            // host name. The test fails if that takes more than ten seconds.
            while (!host.equals(row(a, R.id.host_item))) {
                assertTrue(System.currentTimeMillis() < deadline);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            String rows = WifiTabTest.text(a, R.id.wifi_name_text);
            for (int id : new int[] {R.id.gateway_item, R.id.subnet_mask_item, R.id.dns1_item, R.id.dns2_item,
                    R.id.mac_item, R.id.frequency_item, R.id.channel_item, R.id.broadcast_item}) {
                rows += "|" + row(a, id);
            }
            assertEquals("Home|127.0.0.1|255.255.255.0|127.0.0.53|127.0.0.54|02:00:00:00:00:01|"
                    + band[0] + " MHz|" + band[1] + "|127.0.0.255", rows);
        }
    }

    /**
     * Each row is an item view whose text sits in a child with the id value.
     */
    private static String row(Activity a, int id) {
        return ((TextView) a.findViewById(id).findViewById(R.id.value)).getText().toString();
    }
}
