/*
 * Stores and reads string settings in one private SharedPreferences file through a static Context
 * that init sets. Writes go through apply, and reads of an absent key come back as an empty
 * string, so callers cannot tell that apart from a stored empty value.
 */
package com.zenmerel.housingfund.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类，使用前须调用 init 传入应用的 Context
 */
public class PreferencesUtil {

    private static final String PREFERENCES_NAME = "housingfund";
    private static Context context;

    public static void init(Context appContext) {
        // Keeps the application context rather than the Activity passed in, so the static field
        // does not hold a screen after it closes.
        context = appContext.getApplicationContext();
    }

    private static SharedPreferences getPreferences() {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void setSharedStringData(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static String getSharedStringData(String key) {
        return getPreferences().getString(key, "");
    }
}
