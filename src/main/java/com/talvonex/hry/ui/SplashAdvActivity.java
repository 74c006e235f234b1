/*
 * Splash screen that counts down a number of seconds on a skip button and then opens the home
 * activity. initData reads the label, the seconds and the button colour from preferences, asks for
 * missing runtime permissions on Android M and later, and wires the skip button. onResume posts
 * the one-second runnable, onPause removes it, and onDestroy clears the handler. goHome is reached
 * from the end of the countdown, the skip button or a permission request that is not fully
 * granted; it picks the target by package name and finishes the splash.
 */
package com.talvonex.hry.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.talvonex.hry.MainActivity;
import com.talvonex.hry.R;
import com.talvonex.hry.dao.BaseActivity;
import com.talvonex.hry.ui.community.CommunityBuyMainActivity;
import com.talvonex.hry.utils.ColorUtils;
import com.talvonex.hry.utils.SPUtils;
import com.talvonex.hry.utils.SpannableStringUtils;
import com.talvonex.hry.utils.StatusBarUtils;
import com.talvonex.hry.utils.TryCatchExceptionString;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class SplashAdvActivity extends BaseActivity {
    private SpannableString mBtn;
    private Handler mJumpHandler;
    private TextView mTvJump;
    private boolean loadAdOnly = true;

    private ViewGroup container;
    private SuperButton mSbBtn;

    /**
     * Seconds left in the countdown. initData replaces this value with the stored number, or with
     * 5 when parsing fails, and each tick lowers it by one.
     */
    private int max = 8;

    /**
     * Prefix of the button label. The tick appends the remaining seconds to it, and initData
     * replaces it with the stored string.
     */
    private String mBtnString = "点击跳过";

    private boolean canJump = true;

    @Override
    public void createActivity(Bundle savedInstanceState) {

        setContentView(R.layout.activity_sp_text);

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        showLoadingDialog();
        StatusBarUtils.setStateBarTransparent(this);
        StatusBarUtils.setViewPaddingStateBarHeight(this, R.id.rl_top);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        }
        mSbBtn = findViewById(R.id.skip_view);
        try {
            mBtnString = SPUtils.getPrefString(this, "tencent_str", "");
            // An empty or non-numeric stored value throws here. The catch then sets 5 seconds, and
            // the lines after this one in the block do not run; the skip button is already found.
            max =Integer.parseInt(SPUtils.getPrefString(this, "tencent_sec", ""));
            container = this.findViewById(R.id.splash_container);
            mSbBtn.setShapeSolidColor(ColorUtils.colorStr2Color(SPUtils.getPrefString(this, "tencent_bjcolor", ""))).setUseShape();
        } catch (Exception e) {
            Logger.wtf(TryCatchExceptionString.getException(e));
            max = 5;
        } finally {
            // The finally block runs even when a preference read throws, so the handler and the
            // skip listener are always set up here.
            mJumpHandler = new Handler();
            mTvJump = this.findViewById(R.id.tv_jump);
            mSbBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pending ticks are removed first so that a queued tick cannot reach goHome
                    // again after the skip.
                    mJumpHandler.removeCallbacksAndMessages(null);
                    goHome();
                }
            });
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // Only permissions that are not yet granted are collected, so nothing is requested when
        // all four are held.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(android.Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (!(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (lackedPermission.size() != 0) {
            // 请求所缺少的权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // Request code 1024 is the one onRequestPermissionsResult checks for.
            requestPermissions(requestPermissions, 1024);
        }
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Example with max 3: the first tick runs at once and shows prefix+"2", then "1" and
            // "0" one second apart, and the fourth tick finds max at 0 and goes home, three
            // seconds in all.
            if (max > 0) {
                // The button is made visible on the first tick in case the layout starts it
                // hidden.
                if (mSbBtn.getVisibility() == View.GONE) {
                    mSbBtn.setVisibility(View.VISIBLE);
                }
                max--;
                // The first stored colour spans the prefix characters from 0 to its length, and
                // the second spans the digits from there to the end of the text.
                mBtn = SpannableStringUtils.setStringColor(mBtnString + max,
                        SPUtils.getPrefString(SplashAdvActivity.this, "tencent_strcolor", ""), 0,
                        mBtnString.length(), SPUtils.getPrefString(SplashAdvActivity.this, "tencent_seccolor", ""),
                        mBtnString.length(), (mBtnString + max).length());

                mSbBtn.setText(mBtn);
                // The runnable reposts itself, so the chain ends only when max reaches 0 or the
                // callbacks are removed.
                mJumpHandler.postDelayed(runnable, 1000);
            } else {
                if (canJump) {
                    goHome();
                }
            }
        }
    };

    private void setJump() {
        mJumpHandler.post(runnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!this.canJump) {
            goHome();
        } else {
            // onPause drops the pending tick, so every resume posts the countdown again from the
            // current value of max: the stored seconds, 5 when they are unset, or what is left.
            Logger.wtf("启动");
            setJump();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        dismissLoadingDialog();
        mJumpHandler.removeCallbacks(runnable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key events are consumed, so they do not close the splash before the
        // countdown ends.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        mJumpHandler.removeCallbacksAndMessages(null);
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            // Any single denial fails the check, and an empty result array counts as all granted.
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // With every permission granted nothing happens here, and the countdown already running
        // carries on to goHome.
        if (requestCode != 1024 || !hasAllPermissionsGranted(grantResults)) {
            goHome();
        }

    }

    private void goHome() {
        // The package name decides which home activity is started, and the splash finishes in both
        // branches so that back does not return to it.
        if (getPackageName().equals("net.bsyp.sqtg")) {
            startActivity(new Intent(this, CommunityBuyMainActivity.class));
            this.finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            this.finish();
        }
    }
}
