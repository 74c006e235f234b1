package com.talvonex.hry.utils;

import android.graphics.Color;

public class ColorUtils {
    /**
     * Parses "#RRGGBB" or "#AARRGGBB". Null, empty or malformed text gives black.
     */
    public static int colorStr2Color(String colorStr) {
        try {
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            return Color.BLACK;
        }
    }
}
