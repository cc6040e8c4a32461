package com.pelvania.routermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvania.routermanager.activity.setting.FeedbackActivity;
import com.pelvania.standin.StandInServer;
import com.pelvania.utils.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

    private void send(String text) {
        ((EditText) a.findViewById(R.id.feedback_input)).setText(text);
        ViewGroup bar = (ViewGroup) a.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof TextView && "Send".equals(((TextView) bar.getChildAt(i)).getText().toString())) {
                bar.getChildAt(i).performClick();
            }
        }
    }

    private static String cache() {
        return PrefsManager.getInstance().getString("feedback", null);
    }

    private static void await(String cached) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!cached.equals(cache())) {
            assertTrue("cache is " + cache(), System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void sendMailsAndPostsCachedFeedbackThenClearsCache() throws Exception {
        StandInServer server = StandInServer.start(8089);
        try {
            PrefsManager.getInstance().putString("feedback", "earlier");
            send("hello");
            await("");
        } finally {
            server.stop();
        }
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("Message:hello"));
    }

    @Test
    public void failedSendIsCachedAndGoesWithTheNext() throws Exception {
        PrefsManager.getInstance().putString("feedback", "");
        send("lost");
        await("lost");
        StandInServer server = StandInServer.start(8089);
        try {
            send("again");
            await("");
        } finally {
            server.stop();
        }
    }

    @Test
    public void emptyMessageShowsToastAndSendsNothing() throws Exception {
        PrefsManager.getInstance().putString("feedback", "");
        send("");
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.feedbackMessage), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("", cache());
    }
}
