// Stand-in for XPopup's bottom sheet: the content sits at the bottom, full width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context, LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
    }
}
