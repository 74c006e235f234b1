// Stand-in for SuperButton: a button whose background becomes a rounded shape of a solid colour.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SuperButton extends AppCompatButton {
    private int shapeSolidColor;

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton setShapeSolidColor(int shapeSolidColor) {
        this.shapeSolidColor = shapeSolidColor;
        return this;
    }

    public void setUseShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(shapeSolidColor);
        // The radius is fixed at 20dp here; the library reads it from shape attributes.
        shape.setCornerRadius(getResources().getDisplayMetrics().density * 20);
        setBackground(shape);
    }
}
