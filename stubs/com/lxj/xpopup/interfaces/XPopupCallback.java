// Stand-in for XPopup's popup callback.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onCreated();

    void onShow();

    void onDismiss();

    boolean onBackPressed();
}
