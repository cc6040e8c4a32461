/*
 * Opens the router manager screen either with a Wi-Fi gateway set or from the drawer without one,
 * and checks its two tabs. The router tab loads the gateway's web page and offers refresh. The
 * password tab hides refresh and lists default router logins. The tests share open and
 * assertLogins.
 */
package com.pelvania.routermanager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvania.routermanager.activity.MainActivity;
import com.pelvania.routermanager.activity.RouterManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class RouterManagerTest {

    private RouterManagerActivity activity;

    /** Opens the screen with the Wi-Fi gateway at 127.0.0.1 and returns its toolbar menu. */
    private Menu open() {
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007F;
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setDhcpInfo(dhcp);
        activity = Robolectric.buildActivity(RouterManagerActivity.class).setup().get();
        // Runs posted main-thread work so tab setup and the page load are done before the tests
        // look.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void routerTabShowsGatewayPageAndRefreshReloadsIt() {
        Menu menu = open();
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.web_view));
        assertEquals("http://127.0.0.1/", web.getLastLoadedUrl());
        assertTrue(menu.findItem(R.id.menu_refresh).isVisible());
        assertTrue(menu.performIdentifierAction(R.id.menu_refresh, 0));
        // One refresh counts as exactly one reload.
        assertEquals(1, web.getReloadInvocations());
    }

    @Test
    public void passwordTabListsDefaultLoginsAndHidesRefresh() throws Exception {
        Menu menu = open();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        // Switching to the password tab changes the toolbar: refresh goes away while the Wi-Fi
        // list item stays.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(menu.findItem(R.id.menu_refresh).isVisible());
        assertTrue(menu.findItem(R.id.menu_wifi_list).isVisible());
        assertLogins();

        tabs.getTabAt(0).select();
        // No idle is needed here, because refresh is visible again as soon as the router tab is
        // selected.
        assertTrue(menu.findItem(R.id.menu_refresh).isVisible());
    }

    @Test
    public void opensFromDrawerWithoutWifi() throws Exception {
        // This test sets no DHCP info, so the screen opens without a gateway and loads no page,
        // yet it still shows both tabs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainScreenTest.pick(main, R.id.menu_router_manager);
        activity = Robolectric.buildActivity(RouterManagerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        assertLogins();
    }

    private void assertLogins() throws InterruptedException {
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        long deadline = System.currentTimeMillis() + 10_000;
        // The logins load in the background, so this polls for up to 10 seconds until all 16
        // entries exist.
        while (list.getCount() < 16) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(16, list.getCount());
        // With a null convertView the adapter builds a fresh row for the last entry, index 15,
        // whose two text lines hold the brand and its login.
        View row = list.getAdapter().getView(15, null, list);
        assertEquals("ZyXEL", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("User: admin Password: 1234",
                ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
    }
}
