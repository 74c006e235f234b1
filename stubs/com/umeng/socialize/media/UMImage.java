// Stand-in for Umeng share's picture: a picture url; pictures given as bytes are not sent.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, byte[] data) {
    }

    public String getUrl() {
        return url;
    }
}
