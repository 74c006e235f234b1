/*
 * Adapts a list of region beans to the wheel picker: the count and the items come straight from
 * the list, and indexOf maps a shown name back to its position. The list is held by reference, so
 * changes to it show on the next read.
 */
package com.talvonex.hry.popup.adapter;

import com.contrarywind.adapter.WheelAdapter;
import com.talvonex.hry.ui.proxy.apply.ApplyRegionAgentBean;

import java.util.List;

/**
 * Wheel items: the region names.
 */
public class ProvinceAdapter implements WheelAdapter<String> {
    private List<ApplyRegionAgentBean> list;

    public ProvinceAdapter(List<ApplyRegionAgentBean> list) {
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public String getItem(int index) {
        return list.get(index).getName();
    }

    @Override
    public int indexOf(String o) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(o)) {
                return i;
            }
        }
        // Returns -1 when no name matches; with duplicate names the first match wins.
        return -1;
    }
}
