/*
 * Gives each subclass screen a view helper and one reusable loading dialog. The dialog is built on
 * its first show and kept for later shows; dismissLoadingDialog does nothing when it was never
 * built or is already hidden.
 */
package com.talvonex.hry.dao;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talvonex.hry.R;
import com.talvonex.hry.network.MQuery;

/**
 * Base of the app's screens: creates mQuery, then calls createActivity, initData and initView in
 * that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected MQuery mQuery;
    private Dialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before the three hooks run, so createActivity, initData and initView can all use
        // it.
        mQuery = new MQuery(this);
        createActivity(savedInstanceState);
        initData();
        initView();
    }

    public abstract void createActivity(Bundle savedInstanceState);

    public abstract void initData();

    public abstract void initView();

    public void showLoadingDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new Dialog(this, R.style.LoadingProgressBar);
            mProgressDialog.setContentView(R.layout.loading);
            // Cancelable, so the back key can close it without dismissLoadingDialog being called.
            mProgressDialog.setCancelable(true);
        }
        mProgressDialog.show();
    }

    public void dismissLoadingDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
