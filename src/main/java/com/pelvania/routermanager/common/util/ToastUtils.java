package com.pelvania.routermanager.common.util;

import com.pelvania.utils.ToastUtil;

/**
 * The name that the WiFi tab uses for ToastUtil.
 */
public class ToastUtils {
    public static void show(String text) {
        ToastUtil.show(text);
    }
}
