/*
 * Each shareMethod call builds a new ShareAction for the stored activity, wraps the url as an
 * image and sends it with the one shared listener. The listener reacts only to failure, by
 * toasting the error message.
 */
package com.talvonex.hry.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Shares one picture to one platform for the given activity.
 */
public class ShareUtils {
    private Activity activity;

    public ShareUtils(Activity activity) {
        this.activity = activity;
    }

    public void shareMethod(SHARE_MEDIA platform, String url) {
        new ShareAction(activity).setPlatform(platform)
                .withMedia(new UMImage(activity, url))
                .setCallback(shareListener)
                .share();
    }

    /**
     * Declared after the method but set up during construction, so it exists before any
     * shareMethod call.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            T.showMessage(activity, t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}
