/*
 * Callback that hands a chosen CurrentProxyModel to its listener.
 */
package com.talvonex.hry.popup;

import com.talvonex.hry.enty.CurrentProxyModel;

public interface ChangeProxyListener {
    void onChange(CurrentProxyModel model);
}
