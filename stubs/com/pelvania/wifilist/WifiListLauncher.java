// Stand-in for the maker's Wi-Fi list library: hands on to the system's Wi-Fi settings screen.
package com.pelvania.wifilist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class WifiListLauncher {
    private static final WifiListLauncher INSTANCE = new WifiListLauncher();

    public static WifiListLauncher getInstance() {
        return INSTANCE;
    }

    public void launch(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
