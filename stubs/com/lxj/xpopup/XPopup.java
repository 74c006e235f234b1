// Stand-in for XPopup's builder: keeps the callback and options and hands them to the popup.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Keeps only three options and hands them to the popup in asCustom; the context passed to the
 * builder is ignored.
 */
public class XPopup {

    public static class Builder {
        private XPopupCallback callback;
        private int maxWidth;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.applyOptions(callback, maxWidth, dismissOnTouchOutside);
            return popupView;
        }
    }
}
