/*
 * Runs the speed test against StandInServer on port 8089, which is started before and stopped
 * after every test. run starts SpeedTestActivity with an intent and waits until its result panel
 * shows. One test checks the result texts. The other covers a check-all left pending in the
 * application's flags: the main screen's Check button runs it again, then its time is stored and
 * the banner and new hint appear.
 */
package com.pelvania.routermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelvania.routermanager.activity.MainActivity;
import com.pelvania.routermanager.activity.SpeedTestActivity;
import com.pelvania.standin.StandInServer;
import com.pelvania.utils.PrefsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {
    private StandInServer server;

    @Before
    public void up() throws Exception {
        server = StandInServer.start(8089);
    }

    @After
    public void down() {
        server.stop();
    }

    private Activity run(Intent i) {
        Activity a = Robolectric.buildActivity(SpeedTestActivity.class, i).setup().get();
        long deadline = System.currentTimeMillis() + 30_000;
        // Polls for up to 30 seconds of real time, advancing looper time by 50 ms each round and
        // sleeping so the background traffic can progress.
        while (a.findViewById(R.id.result_panel).getVisibility() != View.VISIBLE) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // run declares no checked exceptions, so an interrupt fails the test instead.
                throw new AssertionError(e);
            }
        }
        return a;
    }

    @Test
    public void runsPingUploadDownloadToResult() {
        Activity a = run(new Intent(RuntimeEnvironment.getApplication(), SpeedTestActivity.class));
        // Only the unit suffixes are checked, because the measured values depend on the run.
        assertTrue(WifiTabTest.text(a, R.id.ping_text).endsWith(" ms"));
        assertTrue(WifiTabTest.text(a, R.id.upload_speed_text).endsWith("/s"));
        assertTrue(WifiTabTest.text(a, R.id.download_speed_text).endsWith("/s"));
    }

    /** A check-all left before its speed test ended: Check runs it again in check-all mode. */
    @Test
    public void pendingCheckRunsCheckAllStoresTimeUnderSsidAndShowsBanner() {
        WifiTabTest.connect(2437);
        long before = System.currentTimeMillis();
        // Requested but not finished marks a pending check, which makes Check start in check-all
        // mode.
        WYRouterApplication.speedTestRequested = true;
        WYRouterApplication.speedTestFinished = false;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.btn_check).performClick();
        // Pausing here, as leaving the screen would, lets the later resume() act as a real return
        // to it.
        Intent check = shadowOf(main.pause().get()).getNextStartedActivity();
        assertTrue(check.getBooleanExtra("ischeckall", false));
        Activity a = run(check);
        // A time no earlier than before shows that the preference under Home was written during
        // this run.
        assertTrue(PrefsManager.getInstance().getLong("Home", 0) >= before);
        assertEquals(View.VISIBLE, a.findViewById(R.id.banner).getVisibility());
        main.resume();
        assertEquals("Checked within the last hour/Check again", WifiTabTest.text(main.get(), R.id.check_hint_text)
                + "/" + WifiTabTest.text(main.get(), R.id.btn_check));
    }
}
