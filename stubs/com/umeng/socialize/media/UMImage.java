// Stand-in for Umeng share's picture: a picture url, or the picture's bytes.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private String url;
    private byte[] data;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, byte[] data) {
        this.data = data;
    }

    public String getUrl() {
        return url;
    }
}
