package com.talvonex.hry.utils;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talvonex.hry.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.orhanobut.logger.Logger;

/**
 * Holds the reward-video popup state for callers. The popup itself is one static instance that
 * every caller shares, rebuilt for each new activity.
 */
public class AdvUtil {

    private String type;
    private boolean taskSign = false;

    private onAdVideoListener adVideoListener;

    public static AdvPop advPop;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isTaskSign() {
        return taskSign;
    }

    public void setTaskSign(boolean taskSign) {
        this.taskSign = taskSign;
    }

    public onAdVideoListener getAdVideoListener() {
        return adVideoListener;
    }

    public void setAdVideoListener(onAdVideoListener adVideoListener) {
        this.adVideoListener = adVideoListener;
    }

    public void openDyAdApi(Activity act, String rid) {

    }

    /**
     * This shows the shared popup and logs the stored incentive id, or an empty string when it is
     * unset. Nothing in this class invokes adVideoListener.
     */
    public void openRewardVideoView(Activity act) {
        showPop(act);
        Logger.wtf("watch_movie_incentive_id： "+SPUtils.getPrefString(act,"watch_movie_incentive_id",""));
    }

    public static void showPop(Activity act) {
        // Both entry points post to the UI thread, so they can be called from background
        // callbacks.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The popup is built with the activity passed in, and built again when a later
                // call gives a different activity, so no finished activity is kept or reused.
                if (advPop == null || advPop.getContext() != act) {
                    advPop = new AdvPop(act);
                }
                // Touching outside cannot close the popup. It closes only through dismissPop or
                // the popup's own handling.
                new XPopup.Builder(act).dismissOnTouchOutside(false).asCustom(advPop).show();
            }
        });
    }

    public static void dismissPop(Activity act) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This does nothing if the popup was never created or is already hidden, so
                // repeated calls are harmless.
                if (advPop != null && advPop.isShow())
                    advPop.dismiss();
            }
        });
    }

    public void openYmRead() {

    }

    private static class AdvPop extends CenterPopupView {

        public AdvPop(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.pop_adv_video;
        }
    }

    public interface onAdVideoListener {
        void onAdVideoComplete();

        void onAdClose();

        void onAdFailed();
    }
}
