/*
 * Builds a SpannableString with two foreground-colour spans. Each colour is parsed by ColorUtils,
 * so a bad colour string shows black.
 */
package com.talvonex.hry.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class SpannableStringUtils {
    /**
     * Colours [start1, end1) with color1 and [start2, end2) with color2.
     */
    public static SpannableString setStringColor(String text, String color1, int start1, int end1,
                                                 String color2, int start2, int end2) {
        SpannableString spannable = new SpannableString(text);
        // Bounds must lie within text with start not past end, or setSpan throws. For example,
        // text "ab12" with start1 0 and end1 2 colours "ab". Exclusive flags keep text inserted
        // later at either edge uncoloured.
        spannable.setSpan(new ForegroundColorSpan(ColorUtils.colorStr2Color(color1)), start1, end1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ColorUtils.colorStr2Color(color2)), start2, end2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
