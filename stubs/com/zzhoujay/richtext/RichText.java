// Stand-in for RichText: renders the HTML with Android's Html into a TextView, remembered under a tag until clear.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RichText {
    private static final Map<Object, TextView> bound = new HashMap<>();
    private final String html;
    private Object tag;

    private RichText(String html) {
        this.html = html;
    }

    public static void initCacheDir(Context context) {
        new File(context.getCacheDir(), "richText").mkdirs();
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public RichText bind(Object tag) {
        this.tag = tag;
        return this;
    }

    // Borders and sizes apply to images, which this stand-in does not load.
    public RichText showBorder(boolean showBorder) {
        return this;
    }

    public RichText size(int width, int height) {
        return this;
    }

    public void into(TextView textView) {
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        if (tag != null) {
            bound.put(tag, textView);
        }
    }

    public static void clear(Object tag) {
        bound.remove(tag);
    }
}
