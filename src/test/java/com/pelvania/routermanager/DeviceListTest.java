/*
 * Drives MainActivity's device list under Robolectric. start fakes a Wi-Fi connection with a given
 * DHCP address and a /29 mask, builds the main screen and returns its RecyclerView. One test waits
 * for the scan to fill the list. The other checks that the empty view shows when there is no
 * address, and that only the adapter currently set on the list decides whether the list or the
 * empty view is visible.
 */
package com.pelvania.routermanager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.DhcpInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvania.routermanager.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {

    /**
     * Set by start, so each test can find the empty view on the same screen.
     */
    private MainActivity main;

    /** Wi-Fi connected with this DHCP address and mask; the main screen. */
    private RecyclerView start(int ip) {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = ip;
        dhcp.netmask = 0xF8FFFFFF; // 255.255.255.248
        shadowOf(WifiTabTest.connect(2437)).setDhcpInfo(dhcp);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (RecyclerView) main.findViewById(R.id.recycler_view);
    }

    @Test
    @Config(qualifiers = "h800dp") // room for all six rows
    public void scanListsTheSubnetsHosts() throws Exception {
        RecyclerView list = start(0x0100007F); // 127.0.0.1
        long deadline = System.currentTimeMillis() + 30_000;
        // The scan fills the list in the background, so this polls for up to 30 seconds and runs
        // posted main-thread work each round; the message compares laid-out rows with the
        // adapter's count.
        while (list.getChildCount() < 6) {
            assertTrue(list.getChildCount() + " rows of " + list.getAdapter().getItemCount(),
                    System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // A TreeSet sorts the addresses, so the rows may arrive in any order.
        Set<String> rows = new TreeSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.host_address)).getText().toString());
        }
        assertEquals("[127.0.0.1, 127.0.0.2, 127.0.0.3, 127.0.0.4, 127.0.0.5, 127.0.0.6]", rows.toString());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void noWifiAddressShowsTheEmptyView() {
        // With an address of 0, one idle is enough for the list to be hidden and the empty view
        // shown.
        RecyclerView list = start(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        // The same adapter again, then one with a row: only the current adapter toggles the views.
        RecyclerView.Adapter scanned = list.getAdapter();
        // Setting the same adapter a second time must still leave it unable to toggle the views
        // once it is replaced.
        list.setAdapter(scanned);
        list.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
        // The replaced adapter has no rows and announces a change, yet the list must stay visible
        // for the new adapter's one row.
        scanned.notifyDataSetChanged();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.empty_view).getVisibility());
    }
}
