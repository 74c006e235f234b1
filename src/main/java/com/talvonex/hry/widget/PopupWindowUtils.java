/*
 * A popup window sized to wrap its content view. Dismissing it resets the activity window's alpha
 * to fully opaque and clears FLAG_DIM_BEHIND. This undoes any dimming a caller applied before
 * showing it; the constructor itself dims nothing. The listener keeps a reference to the activity
 * for as long as the popup lives.
 */
package com.talvonex.hry.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A focusable PopupWindow that an outside tap closes; on closing it undims the activity window.
 */
public class PopupWindowUtils extends PopupWindow {

    public PopupWindowUtils(final Activity activity, View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        // A fully transparent background drawable, so the window draws nothing of its own around
        // the content view.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The window's own attributes are changed and then written back, because changing
                // alpha alone has no effect until setAttributes is called.
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            }
        });
    }
}
