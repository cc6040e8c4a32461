// Stand-in for the maker's utility library: short toasts on the application context.
package com.pelvania.utils;

import android.widget.Toast;

public class ToastUtil {
    public static void show(int resId) {
        show(AppContext.get().getString(resId));
    }

    public static void show(String text) {
        Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show();
    }
}
