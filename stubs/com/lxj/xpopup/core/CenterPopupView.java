// Stand-in for XPopup's centred popup: the content sits in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
