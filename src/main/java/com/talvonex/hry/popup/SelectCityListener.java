/*
 * Callback that SelectCityPopup calls on confirm with the chosen district record.
 */
package com.talvonex.hry.popup;

import com.talvonex.hry.ui.proxy.apply.ApplyRegionAgentBean;

public interface SelectCityListener {
    void OnChange(ApplyRegionAgentBean district);
}
