/*
 * Launches the splash screen and checks that it opens the main screen between 1.9 and 2.1 seconds
 * of looper time. It then prints the main screen's class, title and tab titles before asserting
 * the tabs.
 */
package com.pelvania.routermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;

import com.pelvania.routermanager.activity.MainActivity;
import com.pelvania.routermanager.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the app as the launcher does; the README's start command runs this and reads what it prints.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1900 ms followed by another 200 ms places the splash's hand-off after 1.9 s and no later
        // than 2.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity activity = main.get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Titles are joined with " | ", which gives "WiFi | Devices | Tools" for three tabs.
            titles.append(i == 0 ? "" : " | ").append(tabs.getTabAt(i).getText());
        }
        // Printed before the assertion, so the line appears even when the tabs differ.
        System.out.println("Screen: " + activity.getClass().getSimpleName() + ", title \""
                + activity.getSupportActionBar().getTitle() + "\", tabs " + titles);
        assertEquals("WiFi | Devices | Tools", titles.toString());
    }
}
