/*
 * Covers the main screen reached through the splash: its toolbar menu items, the double press of
 * Back needed to exit, and its drawer items. pick opens the drawer, performs an item, records what
 * started at once, and then runs enough frames for the drawer to close. pick is static so
 * RouterManagerTest can open screens the same way.
 */
package com.pelvania.routermanager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;

import com.pelvania.routermanager.activity.MainActivity;
import com.pelvania.routermanager.activity.RouterManagerActivity;
import com.pelvania.routermanager.activity.SplashActivity;
import com.pelvania.routermanager.activity.setting.HelpActivity;
import com.pelvania.routermanager.activity.setting.SettingActivity;
import com.pelvania.routermanager.activity.setting.WiFiUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final MainActivity main = afterSplash();

    private static MainActivity afterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of looper time lets the splash start the main screen, and that intent builds
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    private Intent next() {
        // Each call takes one intent off the queue of started activities, or returns null when
        // none is left.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void toolbarMenuAndBack() throws Exception {
        assertEquals("Router Manager", main.getSupportActionBar().getTitle());
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.performIdentifierAction(R.id.menu_wifi_list, 0));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, next().getAction());
        menu.performIdentifierAction(R.id.menu_help, 0);
        Intent help = next();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("Help", Robolectric.buildActivity(HelpActivity.class, help).setup().get().getSupportActionBar().getTitle());

        main.onBackPressed();
        assertEquals("Press Back again to exit", ShadowToast.getTextOfLatestToast());
        // Real time passes here, not looper time. After just over two seconds the next press
        // counts as a first press again: it toasts anew without finishing, and only the third
        // press, right after it, finishes.
        Thread.sleep(2001);
        // Clearing the toasts makes the check below see a toast from this press rather than the
        // earlier one.
        ShadowToast.reset();
        main.onBackPressed();
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.pelvania.routermanager"));
        // Without an app that resolves the market link, rate-us would not start it.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(market, ShadowResolveInfo.newResolveInfo("Store", "store", "store.Main"));
        // Rate-us starts its intent at once, and nothing further follows after the drawer closes.
        assertEquals(market.getData(), pick(R.id.menu_rate_us).getData());
        assertNull(next());
        Class<?>[] screens = {WiFiUsActivity.class, RouterManagerActivity.class, SettingActivity.class};
        int[] items = {R.id.menu_wifi_us, R.id.menu_router_manager, R.id.menu_setting};
        for (int i = 0; i < 3; i++) {
            // These items start nothing at once; each screen is started only after the drawer has
            // closed.
            assertNull(pick(items[i]));
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
    }

    /** Picks a drawer item, returns what it started at once; then frames (their computeScroll) shut the drawer. */
    private Intent pick(int item) {
        return pick(main, item);
    }

    static Intent pick(MainActivity main, int item) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        Intent atOnce = shadowOf(main).getNextStartedActivity();
        // Thirty frames of 20 ms give 600 ms of looper time, and computeScroll advances the
        // drawer's closing on each frame.
        for (int frame = 0; frame < 30; frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertFalse(drawer.isDrawerVisible(Gravity.START));
        return atOnce;
    }
}
