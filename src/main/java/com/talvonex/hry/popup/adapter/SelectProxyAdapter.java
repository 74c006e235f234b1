/*
 * Feeds the wheel picker from a list of proxy models by reference. Each item is the model's
 * dq_name, and indexOf finds the position of a shown name by a linear scan.
 */
package com.talvonex.hry.popup.adapter;

import com.contrarywind.adapter.WheelAdapter;
import com.talvonex.hry.enty.CurrentProxyModel;

import java.util.List;

/**
 * Wheel items: the proxies' dq_name.
 */
public class SelectProxyAdapter implements WheelAdapter<String> {
    private List<CurrentProxyModel> list;

    public SelectProxyAdapter(List<CurrentProxyModel> list) {
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public String getItem(int index) {
        return list.get(index).getDq_name();
    }

    @Override
    public int indexOf(String o) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDq_name().equals(o)) {
                return i;
            }
        }
        // Returns -1 when nothing matches; equal names resolve to the lowest index. A null dq_name
        // in the list throws here.
        return -1;
    }
}
