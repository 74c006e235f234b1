/*
 * Bottom confirmation popup that shows a title and a message with cancel and confirm buttons.
 * Confirm runs the optional ClickEvent callback before dismissing, while cancel only dismisses.
 * The title falls back to a fixed default when none is given.
 */
package com.talvonex.hry.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvonex.hry.R;
import com.lxj.xpopup.core.BottomPopupView;

public class SelectTipDialog extends BottomPopupView {
    String showText = "";
    /**
     * Default title, kept by the three-argument constructor and whenever a null title is passed.
     */
    String title = "温馨提示";
    ClickEvent clickEvent;
    public SelectTipDialog(@NonNull Context context,String showText,ClickEvent clickEvent) {
        super(context);
        this.clickEvent = clickEvent;
        this.showText = showText;
    }

    public SelectTipDialog(@NonNull Context context,String showText,String title,ClickEvent clickEvent) {
        super(context);
        this.showText = showText;
        // A null title keeps the default. A null showText is stored as given and shown as empty
        // text in onCreate.
        if(title!=null){
            this.title = title;
        }
        this.clickEvent = clickEvent;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView showTextTv = findViewById(R.id.tv_show_text);
        showTextTv.setText(showText==null?"":showText);
        TextView titleTv = findViewById(R.id.tv_title);
        titleTv.setText(title);
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback is allowed, and confirm then acts like cancel.
                if(clickEvent!=null){
                    clickEvent.confirm();
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_select_tip;
    }

}
