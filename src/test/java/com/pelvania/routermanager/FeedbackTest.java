/*
 * Exercises the feedback screen, opened from the main screen's toolbar menu, with the "feedback"
 * preference serving as the cache of unsent messages. send types a message and clicks the
 * toolbar's Send text, and await polls until the cache reaches an expected value. Through that
 * cache each test watches a send succeed, fail or be refused. Posts go to port 8089, where the
 * listener is either StandInServer or answering, which records the body and replies with a chosen
 * code.
 */
package com.pelvania.routermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvania.routermanager.activity.MainActivity;
import com.pelvania.routermanager.activity.setting.FeedbackActivity;
import com.pelvania.standin.StandInServer;
import com.pelvania.utils.PrefsManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * JUnit makes a new instance for each test, so every test starts from a freshly opened
     * feedback screen.
     */
    private FeedbackActivity a = fromMainMenu();

    private static FeedbackActivity fromMainMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu action must report itself handled, and the intent it started is what builds
        // FeedbackActivity.
        assertTrue(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_feedback, 0));
        return Robolectric.buildActivity(FeedbackActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private void send(String text) {
        ((EditText) a.findViewById(R.id.feedback_input)).setText(text);
        ViewGroup bar = (ViewGroup) a.findViewById(R.id.toolbar);
        // Send is found by its text among the toolbar's children; if none matches, nothing is
        // clicked and a later await times out.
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
        // Polls for up to 10 seconds and runs main-thread work each round; cache() may return
        // null, which never equals the expected string.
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
            // A non-empty cache makes await("") wait for the post to clear it; an empty one would
            // let await return at once.
            PrefsManager.getInstance().putString("feedback", "earlier");
            send("hello");
            await("");
        } finally {
            // Stopped in finally, so port 8089 is free for later tests even when await fails.
            server.stop();
        }
        // Besides the post, the send starts a chooser whose wrapped intent carries the typed
        // message.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("Message:hello"));
    }

    /** A feedback server that records the post in posted[0] and answers with this code. */
    private static HttpServer answering(final String code, final String[] posted) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        server.createContext("/feedback", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The \A delimiter makes next() return the whole request body.
                posted[0] = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
                // The HTTP status is always 200, and a length of 0 sends the body chunked, so
                // success or refusal lies only in the JSON code.
                exchange.sendResponseHeaders(200, 0);
                exchange.getResponseBody().write(("{\"code\":\"" + code + "\"}").getBytes("UTF-8"));
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    @Test
    public void failedOrRefusedSendIsCachedAndGoesWithTheNext() throws Exception {
        PrefsManager.getInstance().putString("feedback", "");
        // Nothing listens on port 8089 yet in this test, so the send fails and "lost" is cached.
        send("lost");
        await("lost");
        HttpServer refusing = answering("500", new String[1]);
        try {
            send("refused");
            await("lost\u001Erefused");
        } finally {
            refusing.stop(0);
        }
        StandInServer server = StandInServer.start(8089);
        try {
            send("again");
            await("");
        } finally {
            server.stop();
        }
    }

    @Test
    public void typeShownIsTypeSent() throws Exception {
        // The last pick wins, so suggestion ends up selected, as the radio drawables show.
        for (int id : new int[] {R.id.suggestion_item, R.id.question_item, R.id.suggestion_item}) {
            a.findViewById(id).performClick();
        }
        assertEquals(R.drawable.radio_selected, radio(R.id.suggestion_radio));
        assertEquals(R.drawable.radio_normal, radio(R.id.question_radio));
        String[] posted = {null};
        HttpServer server = answering("200", posted);
        try {
            // Primed for the same reason as in the first test.
            PrefsManager.getInstance().putString("feedback", "earlier");
            send("typed");
            await("");
        } finally {
            server.stop(0);
        }
        // A suggestion is posted as type 2, and the body serves as the failure message.
        assertTrue(posted[0], posted[0].contains("\"type\":2"));
    }

    private int radio(int id) {
        // Returns the resource id that the ImageView's drawable was created from.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void emptyMessageShowsToastAndSendsNothing() throws Exception {
        PrefsManager.getInstance().putString("feedback", "");
        send("");
        // Waits in real time and then runs main-thread work, so any background send would have had
        // time to change the cache or start an activity.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.feedbackMessage), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("", cache());
    }
}
