// Stand-in for the maker's utility library: a random id made once and kept in preferences.
package com.pelvania.utils;

import java.util.UUID;

public class DeviceIdUtil {
    public static synchronized String getUdId() {
        String id = PrefsManager.getInstance().getString("udid", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            PrefsManager.getInstance().putString("udid", id);
        }
        return id;
    }
}
