/*
 * Bottom popup that shows a list of CurrentProxyModel entries on a non-cyclic WheelView and
 * remembers the entry the wheel settles on. Tapping confirm hands that entry to the
 * ChangeProxyListener and closes the popup. Tapping cancel only closes it. The selection starts at
 * the first entry, so confirming without scrolling still reports a value.
 */
package com.talvonex.hry.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.talvonex.hry.R;
import com.talvonex.hry.enty.CurrentProxyModel;
import com.talvonex.hry.popup.adapter.SelectProxyAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class SelectProxyPopup extends BottomPopupView {
    List<CurrentProxyModel> currentProxyModelList;
    ChangeProxyListener onChange;
    CurrentProxyModel currentSelect;

    public SelectProxyPopup(@NonNull Context context,List<CurrentProxyModel> currentProxyModelList,ChangeProxyListener onChange) {
        super(context);
        this.currentProxyModelList = currentProxyModelList;
        this.onChange = onChange;
        // With an empty list currentSelect stays null, and confirm then passes null to the
        // listener.
        if(currentProxyModelList.size()>0){
            this.currentSelect = currentProxyModelList.get(0);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        WheelView wheelView = findViewById(R.id.hv_proxy_select);
        wheelView.setTextColorCenter( 0xFFFF253F );
        wheelView.setCyclic(false);
        wheelView.isLoop();
        // The adapter gets the same list that onItemSelected indexes, so wheel positions match
        // list indexes.
        wheelView.setAdapter(new SelectProxyAdapter(currentProxyModelList));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                try {
                    // An index outside the list throws here and is only printed, so currentSelect
                    // keeps the previous entry.
                    currentSelect = currentProxyModelList.get(index);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        findViewById(R.id.tv_chance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the popup still showing.
                onChange.onChange(currentSelect);
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_select_proxy;
    }

}
