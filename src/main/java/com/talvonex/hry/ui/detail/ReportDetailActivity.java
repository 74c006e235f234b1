/*
 * Shows a detail screen titled 公告详情 that renders an HTML string into a TextView through RichText,
 * plus a back button that finishes. initData stores the "id" extra, initView sets up the RichText
 * cache, link handling and title, and onDestroy releases RichText work bound to this activity.
 */
package com.talvonex.hry.ui.detail;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.talvonex.hry.R;
import com.talvonex.hry.dao.BaseActivity;
import com.zzhoujay.richtext.RichText;

public class ReportDetailActivity extends BaseActivity {
    String id;

    @Override
    public void createActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_report_detail);
    }

    @Override
    public void initData() {
        this.id = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        TextView mTextView = findViewById(R.id.tv_headline_content);
        // Sets up RichText's cache directory before any content is rendered.
        RichText.initCacheDir(this);
        // Lets links in the rendered text respond to taps.
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        RichText.from("<h>hahaha</h>")
                .bind(this)
                .showBorder(false)
                .size(Integer.MAX_VALUE , Integer.MIN_VALUE )
                .into(mTextView);
        mQuery.id(R.id.tv_title).text("公告详情");
        mQuery.id(R.id.back).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    protected void onDestroy() {
        RichText.clear(this);
        super.onDestroy();
    }
}
