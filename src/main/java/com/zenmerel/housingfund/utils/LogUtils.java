/*
 * Logs the given strings at debug level, joined by single spaces with the trailing space removed,
 * but only while the public isDebug flag is true.
 */
package com.zenmerel.housingfund.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {

    public static boolean isDebug = true;

    public static void log(String tag, String... messages) {
        if (isDebug) {
            StringBuilder builder = new StringBuilder();
            for (String message : messages) {
                builder.append(message).append(' ');
            }
            Log.d(tag, builder.toString().trim());
        }
    }
}
