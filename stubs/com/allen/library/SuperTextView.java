// Stand-in for SuperTextView: a row with a left label (android:text) and a right value with an optional icon.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final TextView rightTv;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The left label comes from android:text here, while the library reads its own
        // sLeftTextString attribute; all other attributes are ignored.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        TextView leftTv = new TextView(context);
        leftTv.setText(a.getText(0));
        a.recycle();
        rightTv = new TextView(context);
        rightTv.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(leftTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(rightTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public SuperTextView setRightString(CharSequence value) {
        rightTv.setText(value);
        return this;
    }

    public SuperTextView setRightTvDrawableLeft(Drawable drawable) {
        rightTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }
}
