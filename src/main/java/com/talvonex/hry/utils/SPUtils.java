/*
 * Reads a string from the default shared preferences file, returning defaultValue when the key is
 * absent.
 */
package com.talvonex.hry.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the app's stored settings.
 */
public class SPUtils {
    public static String getPrefString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }
}
