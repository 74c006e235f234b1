/*
 * Adapter for the payment type picker in ChangeCityPopup. Each row shows a type's icon, its str
 * and val text, and a check image chosen by its check flag. A change of selection appears only
 * after the caller notifies the adapter.
 */
package com.talvonex.hry.popup;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvonex.hry.R;
import com.talvonex.hry.enty.PaymentType;
import com.talvonex.hry.utils.ImageUtils;

import java.util.List;

public class PaymentTypeAdapter extends BaseQuickAdapter<PaymentType, BaseViewHolder> {
    /**
     * Activity passed to ImageUtils to load each row's icon.
     */
    Activity context;

    public PaymentTypeAdapter(@LayoutRes int layoutResId, @Nullable List<PaymentType> data,Activity context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentType item) {
        ImageUtils.setImage(context,item.getImg(),(ImageView) helper.getView(R.id.iv_payment_type));
        helper.setText(R.id.tv_payment_type,item.getStr())
                .setText(R.id.tv_payment_type_value,item.getVal());
        ImageView ivCheck = helper.getView(R.id.iv_payment_type_check);
        // Checked and unchecked rows differ only by this image.
        ivCheck.setImageResource(item.isCheck() ? R.drawable.btn_shop_hg : R.drawable.btn_shop_nor);
    }
}
