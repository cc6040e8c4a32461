/*
 * Runs the signal check against a faked Wi-Fi connection at 5180 MHz with a 144 Mbps link. check
 * starts SignalStrengthActivity with or without check-all and then advances looper time. The tests
 * then check the result page and its advice, the hand-off to the speed test in check-all mode, and
 * that leaving early starts nothing.
 */
package com.pelvania.routermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvania.routermanager.activity.SignalStrengthActivity;
import com.pelvania.routermanager.activity.SpeedTestActivity;
import com.pelvania.routermanager.activity.TestResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SignalCheckTest {
    /**
     * The percent expected on screen, computed from the same Robolectric setting the app reads.
     */
    private int percent;

    @Before
    public void connect() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setFrequency(5180);
        shadowOf(info).setLinkSpeed(144);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // Robolectric derives every signal level from this fraction, not from the RSSI.
        ShadowWifiManager.setSignalLevelInPercent(0.5f);
        // Whatever RSSI is passed, this returns the percent the app also shows. The fair advice
        // asserted below holds for a percent above 20 and at most 80, the middle band in
        // TestResultPresenter.
        percent = WifiManager.calculateSignalLevel(-85, 101);
    }

    private SignalStrengthActivity check(boolean checkAll, long millis) {
        Intent intent = new Intent().putExtra("ischeckall", checkAll);
        SignalStrengthActivity activity = Robolectric.buildActivity(SignalStrengthActivity.class, intent).setup().get();
        // Advances looper time rather than real time, so the check's timed steps run at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return activity;
    }

    @Test
    public void checkShowsMeasuredStepsThenResultPage() {
        SignalStrengthActivity activity = check(false, 5000);
        ListView steps = (ListView) activity.findViewById(R.id.activity_signal_strength_lv_content);
        // Four steps are expected; the third one is not checked here.
        assertEquals(4, steps.getAdapter().getCount());
        assertEquals("Signal strength: " + percent + "%", steps.getAdapter().getItem(0));
        assertEquals("Link speed: 144 Mbps", steps.getAdapter().getItem(1));
        // 5180 MHz is expected to show as channel 36.
        assertEquals("Channel: 36", steps.getAdapter().getItem(3));
        assertTrue(activity.isFinishing());

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("signal", result.getStringExtra("type"));
        TestResultActivity page = Robolectric.buildActivity(TestResultActivity.class, result).setup().get();
        // One second of looper time runs the post that starts the result animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView hint = (TextView) page.findViewById(R.id.test_result_signal_result_layout_finish_hint_two);
        assertEquals("Signal strength: " + percent + "%", hint.getText().toString());
        TextView advice = (TextView) page.findViewById(R.id.boost_result_hint);
        assertEquals(page.getString(R.string.signal_hint_fair), advice.getText().toString());
    }

    @Test
    public void checkAllGoesOnToSpeedTest() {
        // The flag is static, so it is cleared first to show that this run is what sets it.
        WYRouterApplication.speedTestRequested = false;
        SignalStrengthActivity activity = check(true, 5000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpeedTestActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("ischeckall", false));
        assertTrue(WYRouterApplication.speedTestRequested);
    }

    @Test
    public void backDuringCheckLeavesWithoutResult() {
        SignalStrengthActivity activity = check(false, 1000);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Five more seconds pass the point where the check would have ended, and still no screen
        // is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
