/*
 * Checks what the settings, policy, about and WiFi-us screens start or show: the like and share
 * links, the policy page with its loading view, the version text, and each card's store page.
 * click performs a view click and returns the intent it started. open asserts that an intent
 * targets the expected screen before building it.
 */
package com.pelvania.routermanager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelvania.routermanager.activity.setting.AboutUsActivity;
import com.pelvania.routermanager.activity.setting.PolicyActivity;
import com.pelvania.routermanager.activity.setting.SettingActivity;
import com.pelvania.routermanager.activity.setting.WiFiUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The store page prefix, to which a package id is appended.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent clickSetting(int id) {
        // Uses a new SettingActivity for each click, so the intent read back is the one that click
        // started.
        return click(Robolectric.buildActivity(SettingActivity.class).setup().get(), id);
    }

    @Test
    public void likeAndShare() {
        assertEquals("https://www.facebook.com/wifitools", clickSetting(R.id.rl_setting_like).getDataString());
        Intent chooser = clickSetting(R.id.rl_setting_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the app name, a colon, and the store link built from STORE and the
        // app's package.
        assertEquals("WiFi Router Manager: " + STORE + "com.pelvania.routermanager",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void policyShowsLoadingUntilPageFinished() {
        PolicyActivity policy = open(PolicyActivity.class, clickSetting(R.id.rl_setting_policy));
        WebView web = policy.findViewById(R.id.web_view);
        View loading = policy.findViewById(R.id.loading);
        assertEquals(policy.getString(R.string.policy_url), shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Nothing ends the page load by itself here, so the test calls the client's onPageFinished
        // with the loaded URL, and after that the loading view is hidden.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void aboutShowsVersion() {
        AboutUsActivity about = open(AboutUsActivity.class, clickSetting(R.id.rl_setting_about_us));
        assertEquals("Version:1.0", ((TextView) about.findViewById(R.id.version_text)).getText().toString());
    }

    @Test
    public void wifiUsCardsOpenStorePages() {
        WiFiUsActivity wifiUs = Robolectric.buildActivity(WiFiUsActivity.class).setup().get();
        assertEquals(STORE + "com.pelvania.blockwifithief", click(wifiUs, R.id.block_card).getDataString());
        assertEquals(STORE + "com.pelvania.speedtest", click(wifiUs, R.id.speed_card).getDataString());
        assertEquals(STORE + "com.pelvania.wifianalyzer", click(wifiUs, R.id.analyzer_card).getDataString());
    }
}
