package com.talvonex.hry.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class CopyUtil {
    /**
     * Puts text on the clipboard; msg is toasted only when it is not empty.
     */
    public static void CopyString(Context context, String text, String msg) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        if (!TextUtils.isEmpty(msg)) {
            T.showMessage(context, msg);
        }
    }
}
