/*
 * Caches the display width in pixels at init, read from the context's display metrics;
 * getWidthPixels returns 0 until init has run.
 */
package com.zenmerel.housingfund.utils.info;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 手机屏幕信息，应用启动时初始化
 */
public class PhoneInfoManager {

    private static int widthPixels;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        widthPixels = metrics.widthPixels;
    }

    public static int getWidthPixels() {
        return widthPixels;
    }
}
