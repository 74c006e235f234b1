// Stand-in for XPopup's popup base: a full-screen overlay added over the activity's content.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Adds itself as a full-screen overlay to the activity's content view, inflating the layout and
 * calling onCreate on the first show only, and removes itself on dismiss or an outside tap; unlike
 * XPopup it has no animation or dimmed shadow, fires onShow at once, and never calls
 * onBackPressed, so the back key does not close it.
 */
public abstract class BasePopupView extends FrameLayout {
    private final FrameLayout content;
    private XPopupCallback callback;
    private int maxWidth;
    private boolean dismissOnTouchOutside = true;
    private boolean created;

    protected BasePopupView(Context context, int contentWidth, int gravity) {
        super(context);
        content = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                if (maxWidth > 0 && (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                        || MeasureSpec.getSize(widthMeasureSpec) > maxWidth)) {
                    int mode = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST;
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, mode);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        // Taps on the content stay there; taps on the rest of the overlay count as outside.
        content.setClickable(true);
        addView(content, new LayoutParams(contentWidth, LayoutParams.WRAP_CONTENT, gravity));
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    public void applyOptions(XPopupCallback callback, int maxWidth, boolean dismissOnTouchOutside) {
        this.callback = callback;
        this.maxWidth = maxWidth;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        if (!created) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), content, true);
        }
        ViewGroup root = findActivity(getContext()).findViewById(android.R.id.content);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            onCreate();
            if (callback != null) {
                callback.onCreated();
            }
        }
        if (callback != null) {
            callback.onShow();
        }
        return this;
    }

    public void dismiss() {
        if (!isShow()) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (callback != null) {
            callback.onDismiss();
        }
    }

    public boolean isShow() {
        return getParent() != null;
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    protected abstract int getImplLayoutId();

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
