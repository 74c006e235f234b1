package com.talvonex.hry.utils;

import android.widget.Toast;

import com.talvonex.hry.App;

/**
 * Toasts through the application context, so callers need no Context of their own.
 */
public class ToastUtil {
    public static void showToast(String message) {
        Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
