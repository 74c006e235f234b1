package com.talvonex.hry.utils;

import android.content.Context;

/**
 * The signed-in user's token, empty when nobody is signed in.
 */
public class Token {
    public static String getToken(Context context) {
        return SPUtils.getPrefString(context, "token", "");
    }
}
