package com.solmera.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信登陆回调Activity
 */
public class WXEntryActivity extends WXCallbackActivity {

}
