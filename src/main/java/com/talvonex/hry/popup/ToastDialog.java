/*
 * Bottom popup that shows a title and a message with a single acknowledge view that only dismisses
 * it. Nothing is reported back to the caller.
 */
package com.talvonex.hry.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talvonex.hry.R;
import com.lxj.xpopup.core.BottomPopupView;

public class ToastDialog extends BottomPopupView {
    String showText = "";
    String title = "温馨提示";
    public ToastDialog(@NonNull Context context,String showText) {
        super(context);
        this.showText = showText;
    }

    public ToastDialog(@NonNull Context context,String showText,String title) {
        super(context);
        this.showText = showText;
        // A null title keeps the default title from the field initializer.
        if(title!=null){
            this.title = title;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView showTextTv = findViewById(R.id.tv_show_text);
        // A null message is shown as empty text rather than passed to setText.
        showTextTv.setText(showText==null?"":showText);
        TextView titleTv = findViewById(R.id.tv_title);
        titleTv.setText(title);
        findViewById(R.id.iv_i_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_toast_layout;
    }

}
