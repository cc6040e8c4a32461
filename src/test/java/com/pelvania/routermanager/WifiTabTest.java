/*
 * Runs MainActivity's WiFi tab under Robolectric with a faked WiFi connection and checks three
 * things: the signal and traffic readouts, the check hint, and where each button leads with and
 * without a connection. The check hint is chosen from the stored last-check time and the
 * speed-test flags on WYRouterApplication. The signal level and those flags are static, so they
 * outlast a single test. The connect and text helpers are also used by WifiDetailTest.
 */
package com.pelvania.routermanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.net.*;
import android.net.wifi.*;
import android.os.Looper;
import android.provider.Settings;
import android.widget.*;

import com.pelvania.routermanager.activity.MainActivity;
import com.pelvania.utils.PrefsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.time.Duration;

/** The WiFi tab. */
@RunWith(RobolectricTestRunner.class)
public class WifiTabTest {

    @After
    public void resetSignal() {
        // The level is static shadow state, so it is set back after each test to keep the tests
        // independent of their order.
        ShadowWifiManager.setSignalLevelInPercent(1f);
    }

    @Test
    public void showsSignalAndTrafficRates() {
        connect(2437);
        // 75% should give the text "Wireless network:75%" and the not-good WiFi icon checked
        // below.
        ShadowWifiManager.setSignalLevelInPercent(0.75f);
        ShadowTrafficStats.setTotalRxBytes(0);
        ShadowTrafficStats.setTotalTxBytes(0);
        MainActivity a = start().get();
        // idleFor moves the clock, then reads: the base, 1 s before the next
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one more second the rates are 3072 B / 1 s = 3.00 KB/s down and 2 << 20 = 2097152
        // B / 1 s = 2.00 MB/s up.
        ShadowTrafficStats.setTotalRxBytes(3072);
        ShadowTrafficStats.setTotalTxBytes(2 << 20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Wireless network:75%", text(a, R.id.signal_strength_text));
        assertEquals("3.00 KB/s", text(a, R.id.download_speed_text));
        assertEquals("2.00 MB/s", text(a, R.id.upload_speed_text));
        ImageView icon = a.findViewById(R.id.signal_icon);
        assertEquals(R.drawable.icon_not_good_wifi, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void checkHintFollowsLastCheckTime() {
        connect(2437);
        // Cleared so that the first three hints depend on the stored time alone.
        WYRouterApplication.speedTestRequested = false;
        ActivityController<MainActivity> c = start();
        long now = System.currentTimeMillis();
        String s = "";
        for (long time : new long[] {0, now - 60_000, now - 7_200_000}) {
            // The time is stored under the SSID Home that connect sets. 0 means never checked; the
            // other two values are one minute and two hours ago.
            PrefsManager.getInstance().putLong("Home", time);
            // Pausing and resuming makes the screen read the stored time and flags again.
            MainActivity a = c.pause().resume().get();
            s += text(a, R.id.check_hint_text) + "/" + text(a, R.id.btn_check) + "|";
        }
        // A check-all offers its speed test until the speed test has finished.
        for (boolean finished : new boolean[] {false, true}) {
            // The stored time is still the two-hour-old one from the last loop. So once the speed
            // test has finished, the hint falls back to "Last checked over an hour ago".
            WYRouterApplication.speedTestRequested = true;
            WYRouterApplication.speedTestFinished = finished;
            s += text(c.pause().resume().get(), R.id.check_hint_text) + "|";
        }
        assertEquals("Your network has not been checked yet/Start now|Checked within the last hour/Check again|"
                + "Last checked over an hour ago/Check|Signal checked; the speed test is still to do|"
                + "Last checked over an hour ago|", s);
    }

    @Test
    public void clicksOpenScreensOrWifiList() {
        MainActivity a = start().get();
        // With no connection, each of the three clicks opens the system WiFi settings and shows
        // the not-connected toast, which makes three toasts.
        String wifiList = Settings.ACTION_WIFI_SETTINGS + " false|";
        assertEquals(wifiList + wifiList + wifiList, clickAll(a));
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(a.getString(R.string.wifi_not_connected), ShadowToast.getTextOfLatestToast());
        // Connecting without restarting the activity is enough. The same buttons now open the
        // check screens, and only btn_check passes ischeckall as true.
        connect(2437);
        assertEquals("SignalStrengthActivity true|SpeedTestActivity false|SignalStrengthActivity false|",
                clickAll(a));
    }

    /**
     * Fakes a connected WiFi network: the active network is WiFi, with SSID Home, BSSID
     * 02:00:00:00:00:01 and the given frequency. The WifiManager is returned so that callers can
     * add DhcpInfo to it.
     */
    static WifiManager connect(int frequency) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                        0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        shadowOf(info).setFrequency(frequency);
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wm).setConnectionInfo(info);
        return wm;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setup takes the activity through create, start and resume, so the tab is showing when the
     * test reads it.
     */
    private static ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static String clickAll(Activity a) {
        String s = "";
        for (int id : new int[] {R.id.btn_check, R.id.ll_speed_test, R.id.ll_optimize_signal}) {
            a.findViewById(id).performClick();
            Intent i = shadowOf(a).getNextStartedActivity();
            // An intent for the system settings has no component, so its action is shown.
            // Otherwise the class name is shown without its package. Either is followed by the
            // ischeckall extra, which is false when absent.
            s += (i.getComponent() == null ? i.getAction() : i.getComponent().getClassName().replaceAll(".*\\.", ""))
                    + " " + i.getBooleanExtra("ischeckall", false) + "|";
        }
        return s;
    }
}
