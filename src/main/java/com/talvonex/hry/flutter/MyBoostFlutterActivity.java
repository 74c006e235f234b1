/*
 * Hosts Flutter pages in a FlutterBoost container and answers the native calls those pages make
 * through the HairuyiFlutterCommNative singleton, which onCreate registers with and onDestroy
 * unregisters from. Page and goods requests are turned into native screen launches, and
 * openNativePage runs named actions such as settings screens, shares and popups. Payment, location
 * and map-pick calls are answered later: the caller's HairuyiFlutterCommHandler is kept in a field
 * until an SDK thread message, EventBus event, permission result, location callback or activity
 * result replies to it. A share popup first stores its share fields, then posts a request through
 * MQuery, and onAccessComplete builds the platform sheet whose taps read those fields back in
 * shareText.
 */
package com.talvonex.hry.flutter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvonex.hry.R;
import com.talvonex.hry.UrlConstant;
import com.talvonex.hry.enty.DxConstant;
import com.talvonex.hry.enty.HomeData;
import com.talvonex.hry.event.WXPayEvent;
import com.talvonex.hry.network.MQuery;
import com.talvonex.hry.network.NetAccess;
import com.talvonex.hry.network.NetResult;
import com.talvonex.hry.network.Urls;
import com.talvonex.hry.ui.blockcoin.IntegralTurnOutActivity;
import com.talvonex.hry.ui.blockcoin.v3.BlockBindActivity;
import com.talvonex.hry.ui.circle2.NewCircleBean;
import com.talvonex.hry.ui.community.dx.GroupLocationActivity;
import com.talvonex.hry.ui.connections.SetPayPwdActivity;
import com.talvonex.hry.ui.connections.v2.ConnectionsHomeActivity;
import com.talvonex.hry.ui.dx.DxOrderActivity;
import com.talvonex.hry.ui.setting.BindAlipayActivity;
import com.talvonex.hry.ui.shop.LocationUtil;
import com.talvonex.hry.utils.ActivityJump;
import com.talvonex.hry.utils.CopyUtil;
import com.talvonex.hry.utils.EmptyUtil;
import com.talvonex.hry.utils.ImageUtils;
import com.talvonex.hry.utils.JumpMethod;
import com.talvonex.hry.utils.PayResult;
import com.talvonex.hry.utils.SPUtils;
import com.talvonex.hry.utils.ScreenUtil;
import com.talvonex.hry.utils.ShareUtils;
import com.talvonex.hry.utils.T;
import com.talvonex.hry.utils.Token;
import com.talvonex.hry.utils.TryCatchExceptionString;
import com.fnuoos.hairuyi_flutter_comm.HairuyiFlutterCommHandler;
import com.fnuoos.hairuyi_flutter_comm.HairuyiFlutterCommNativable;
import com.fnuoos.hairuyi_flutter_comm.HairuyiFlutterCommNative;
import com.fnuoos.hairuyi_flutter_comm.HairuyiFlutterCommNativeResult;
import com.google.gson.Gson;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implementing NetAccessListener makes this activity the receiver of every MQuery response it
 * starts, so each request sets a flag that onAccessComplete uses to tell the replies apart.
 */
public class MyBoostFlutterActivity extends BoostFlutterActivity implements HairuyiFlutterCommNativable, NetAccess.NetAccessListener {
    /**
     * Tag on the Message the Alipay worker thread sends, matched in mHandler so it can be told
     * apart from any other message on that handler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Values of the "method" key that openNativePage compares against; a method string that
     * matches none of them is ignored there.
     */
    private static final String OPENVERIFYBYALIPAY = "openVerifyByAlipay";//支付宝实名认证
    private static final String OPENSETTINGALIPAY = "openSettingAlipay";//设置支付宝
    private static final String OPENCONTACTS = "openContacts";//联系方式
    private static final String OPENMODIFYPAYPASSWORD = "openModifyPayPassword";//修改支付密码
    private static final String OPENWECHATSHARE = "openWeChatShare";//微信分享
    private static final String OPENSHAREPOP = "openSharePop";//分享弹窗
    private static final String OPENWITHDRAWAL = "openWithdrawal";//余额提现
    private static final String SHOWINTEGRALPOP = "showIntegralPop";//积分弹窗
    private HairuyiFlutterCommHandler mHairuyiFlutterCommHandler;
    /**
     * Share state written by the openSharePop branch and read only later, by shareText, when the
     * user taps a platform in the sheet; each value keeps whatever the last popup set until a
     * later popup overwrites it.
     */
    private String mShareTitle;
    private String shareContent;
    private String mShareImg;
    private String mShareUrl;
    private String mImageType;
    private byte[] bitmapArray;
    /**
     * Used only by the openWeChatShare branch, which hands it a URL and a platform directly
     * instead of going through the share sheet.
     */
    private ShareUtils mSigleShare;
    /**
     * Request builder whose replies come back to onAccessComplete carrying the flag set on each
     * request.
     */
    private MQuery mQuery;
    /**
     * Most recently shown share sheet, kept so onResume can close it when the user comes back from
     * a share target or another screen.
     */
    private ShareSecondType secondType;
    /**
     * Built on the first showLoadingDialog call and reused afterwards, so every show and dismiss
     * acts on the same Dialog.
     */
    private Dialog mProgressDialog;

    /**
     * Builds the dialog once, loading the image whose address is saved under the "loading_gif"
     * preference (an empty string when unset), then shows it; it is cancelable, so a back press
     * also closes it.
     */
    public void showLoadingDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new Dialog(MyBoostFlutterActivity.this, R.style.LoadingProgressBar);
            View view = LayoutInflater.from(MyBoostFlutterActivity.this).inflate(R.layout.loading, null);
            ImageView imageView = view.findViewById(R.id.gif_view);
            Glide.with(MyBoostFlutterActivity.this).load(SPUtils.getPrefString(MyBoostFlutterActivity.this, "loading_gif", "")).into(imageView);
            mProgressDialog.setContentView(view);
            mProgressDialog.setCancelable(true);
        }
        mProgressDialog.show();
    }

    /**
     * Does nothing when the dialog was never built or is already hidden, so the share callbacks
     * and onResume can all call it without checking first.
     */
    public void dismissLoadingDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from an external share app or another screen lands here, so the loading dialog
        // and the share sheet opened before leaving are closed rather than left covering the
        // Flutter page.
        dismissLoadingDialog();
        if (secondType != null) {
            secondType.dismiss();
        }
    }

    /**
     * Gives callers an intent builder bound to this class, so the Flutter page opens inside this
     * container with its own engine.
     */
    public static NewEngineIntentBuilder withNewEngine() {
        return new NewEngineIntentBuilder(MyBoostFlutterActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration makes this instance the target of the Flutter bridge calls below; it must
        // happen before any page call arrives and is undone in onDestroy.
        HairuyiFlutterCommNative.getInstance().regist(this);
        mSigleShare = new ShareUtils(this);
        mQuery = new MQuery(this);
    }


    @Override
    public String getContainerUrl() {
        return super.getContainerUrl();
    }

    @Override
    public Map getContainerUrlParams() {
        return super.getContainerUrlParams();
    }


    /**
     * Hands the Flutter side whatever Token.getToken returns for this activity.
     */
    @Override
    public String getToken() {
        return Token.getToken(this);
    }

    @Override
    public void openPage(Map params) {
        try {
            Logger.wtf(params.toString());
            // Wrapping the map in a JSONObject lets every key be read with optString, which yields
            // "" for a missing key, so JumpMethod.jump always receives non-null strings; for
            // {"view_type":"x"} every argument except viewType is "".
            JSONObject json = new JSONObject(params);
            //页面类型
            String viewType = json.optString("view_type");
            String isNeedLogin = json.optString("is_need_login");
            String SkipUIIdentifier = json.optString("SkipUIIdentifier");//原生页面界面标识
            //h5 传参
            String url = json.optString("url");
            //商品列表页面传参
            String name = json.optString("name");
            String goodslistImg = json.optString("goodslist_img");
            String goodslistStr = json.optString("goodslist_str");
            String shopType = json.optString("shop_type");
            // 商品详情页面传参
            String fnuoId = json.optString("fnuo_id");
            // 原生页面传参
            String startPrice = json.optString("start_price");
            String endPrice = json.optString("end_price");
            String commission = json.optString("commission");
            String goodsSales = json.optString("goods_sales");
            String keyword = json.optString("keyword");
            String goodsTypeName = json.optString("goods_type_name");
            String showTypeStr = json.optString("show_type_str");
            //对象
            String homeDataSting = json.optString("homeData");
            // homeData is parsed with Gson only when present, and null is passed otherwise;
            // malformed JSON throws and lands in the catch below.
            HomeData homeData = !TextUtils.isEmpty(homeDataSting) ? new Gson().fromJson(homeDataSting, HomeData.class) : null;
            String jsonInfo = json.optString("jsonInfo");
            // All routing decisions are made inside JumpMethod.jump; this method only unpacks the
            // map into its positional arguments.
            JumpMethod.jump(MyBoostFlutterActivity.this, viewType, isNeedLogin, SkipUIIdentifier, url, name,
                    goodslistImg, goodslistStr, shopType, fnuoId, startPrice, endPrice, commission, goodsSales, keyword, goodsTypeName, showTypeStr, homeData, jsonInfo);
        } catch (Exception e) {
            // Any failure here, including a null params map or unparsable homeData, is logged and
            // no screen is opened.
            e.printStackTrace();
            Logger.wtf(TryCatchExceptionString.getException(e));
        }
    }

    /**
     * method: openGoodsDetail
     * params: {"fnuo_id":"","wph":"1","pdd":"1","jd":"1","sn":"1","getGoodsType":"1","show_type_str":"2","integral":"1"}
     */
    @Override
    public void openGoodsDetail(Map params) {
        // Concatenating with "" turns a missing fnuo_id into the four-letter string "null" rather
        // than a null reference.
        String fnuoId = params.get("fnuo_id") + "";
        Logger.wtf(params.toString());
        // Flags are checked in the order wph, pdd, jd, sn, integral and the first one equal to "1"
        // wins; for {"pdd":"1","jd":"1"} the pdd route is taken and jd is never looked at.
        if (params.containsKey("wph") && "1".equals((String) params.get("wph"))) {
            ActivityJump.toWeiPinHuiGoodsDetail(MyBoostFlutterActivity.this, fnuoId, null);
        } else if (params.containsKey("pdd") && "1".equals((String) params.get("pdd"))) {
            ActivityJump.toPinDuoDuoGoodsDetail(MyBoostFlutterActivity.this, fnuoId, null);
        } else if (params.containsKey("jd") && "1".equals((String) params.get("jd"))) {
            ActivityJump.toJingDongGoodsDetail(MyBoostFlutterActivity.this, fnuoId, null, null);
        } else if (params.containsKey("sn") && "1".equals((String) params.get("sn"))) {
            // Only the sn route forwards getGoodsType and show_type_str from the map, with an
            // empty string in the third position.
            ActivityJump.toGoodsDetail(MyBoostFlutterActivity.this, fnuoId, (String) params.get("getGoodsType"), "",
                    (String) params.get("show_type_str"), true);
        } else if (params.containsKey("integral") && "1".equals((String) params.get("integral"))) {
            ActivityJump.toIntegralGoodsDetail(MyBoostFlutterActivity.this, fnuoId);
        } else {
            // With no flag set to "1", the plain goods detail route is used with both extra
            // arguments null.
            ActivityJump.toGoodsDetail(MyBoostFlutterActivity.this, fnuoId, null, null);
        }
    }

    @Override
    public void openNativePage(Map params) {
        Logger.wtf(params.toString());
        // An empty map does nothing; only a non-empty one is searched for a "method" key.
        if (params != null && params.size() > 0) {
            String method = null;
            if (params.containsKey("method")) {
                method = (String) params.get("method");
            }
            Logger.wtf("method = " + method + ", params = " + params.toString());
            // A missing or empty method does nothing, as does a method that matches none of the
            // constants.
            if (!TextUtils.isEmpty(method)) {
                if (OPENSETTINGALIPAY.equals(method)) {//设置支付宝
                    startActivity(new Intent(MyBoostFlutterActivity.this, BindAlipayActivity.class));
                } else if (OPENVERIFYBYALIPAY.equals(method)) {//支付宝认证
                    startActivity(new Intent(MyBoostFlutterActivity.this, BlockBindActivity.class).putExtra("is_ali_pay", true));
                } else if (OPENCONTACTS.equals(method)) {//联系方式
                    startActivity(new Intent(MyBoostFlutterActivity.this, ConnectionsHomeActivity.class));
                } else if (OPENMODIFYPAYPASSWORD.equals(method)) {//设置支付密码
                    startActivity(new Intent(MyBoostFlutterActivity.this, SetPayPwdActivity.class));
                } else if (OPENWECHATSHARE.equals(method)) {//ENUM微信分享
                    Logger.wtf(params.toString());
                    // The loading dialog opened here is not closed in this branch; it stays up
                    // until onResume or a later dismiss call closes it.
                    showLoadingDialog();
                    // Share arguments sit in a nested map under the "params" key, not at the top
                    // level of the call.
                    Map data = (Map) params.get("params");
                    Logger.wtf("url: " + (String) data.get("url"));
                    mSigleShare.shareMethod(SHARE_MEDIA.WEIXIN, (String) data.get("url"));
                } else if (OPENSHAREPOP.equals(method)) {//分享弹窗
                    Logger.wtf(params.toString());
                    Map data = (Map) params.get("params");
                    // content is stored for both outcomes below, since plain-text shares and
                    // copy_url use it as well as link cards.
                    shareContent = (String) data.get("content");
                    //input bean :{
                    //    content = cont;
                    //    type = share_url;
                    //    imageType：base64/image;
                    //    image:base64Str / imageUrl;
                    //    title:cont;
                    //    url:cont;
                    //}
                    if (data.containsKey("type") && !TextUtils.isEmpty((CharSequence) data.get("type"))) {
                        // A "base64" imageType fills bitmapArray and leaves mShareImg as it was;
                        // any other imageType fills mShareImg and leaves bitmapArray as it was,
                        // and shareText later reads only the one that matches mImageType.
                        if (!TextUtils.isEmpty((CharSequence) data.get("imageType")) && ((String) data.get("imageType")).equals("base64")) {
                            try {
                                // Only the part after the first comma is decoded, so for a data
                                // URI such as "data:image/png;base64,AAAA" the header is dropped
                                // and "AAAA" is decoded; if decoding throws, bitmapArray keeps its
                                // earlier value.
                                bitmapArray = Base64.decode(((String) data.get("image")).split(",")[1], Base64.DEFAULT);
                            } catch (Exception e) {

                            }
                        } else {
                            mShareImg = (String) data.get("image");
                        }
                        // mImageType is copied as given, so an empty or unknown imageType still
                        // changes how shareText builds the share.
                        mShareUrl = (String) data.get("url");
                        mShareTitle = (String) data.get("title");
                        mImageType = (String) data.get("imageType");
                    } else {
                        // Without a type the content is shared as plain text, not an earlier link.
                        mImageType = null;
                    }
                    // The share fields must be set before this request, because the sheet built
                    // from its reply reads them only when an item is tapped.
                    getSharePic();
                } else if (OPENWITHDRAWAL.equals(method)) {
                    ActivityJump.toWithDraw(MyBoostFlutterActivity.this);
                } else if (SHOWINTEGRALPOP.equals(method)) {//积分弹窗
                    Logger.wtf("积分弹窗");
                    Map data = (Map) params.get("params");
                    // The popup's maximum width is set to the full screen width, and it receives
                    // the nested params map.
                    new XPopup.Builder(MyBoostFlutterActivity.this)
                            .maxWidth(ScreenUtil.getScreenWidth(MyBoostFlutterActivity.this))
                            .asCustom(new IntegralPop(MyBoostFlutterActivity.this, data))
                            .show();
                }
            }

        }
    }

    private void getSharePic() {
        // Sends an empty parameter map with a progress dialog; the reply returns to
        // onAccessComplete under the "share" flag, which builds the platform sheet.
        HashMap<String, String> shareParams = new HashMap<>();
        mQuery.request().setParams2(shareParams).showDialog(true).setFlag("share")
                .byPost(Urls.NEW_CIRCLE_SHARE_ICON, this);
    }

    private void setOrderSign() {
        HashMap<String, String> params = new HashMap<>();
        // Posts an empty map under the "sign" flag; onAccessComplete only logs the reply for that
        // flag.
        mQuery.request().setParams2(params).setFlag("sign").byPost(Urls.NEW_ORDER_SIGN, this);
    }

    @Override
    public Map getSetting() {
        // Returns a new map of fixed settings on each call: a constant version string, a device
        // type label, the value held in DxConstant.DEVICE_VALUE and the domain UrlConstant
        // currently returns.
        Map<String, String> params = new HashMap<>();
        params.put("version", "53");
        params.put("device_type", "UTDID");
        params.put("device_value", DxConstant.DEVICE_VALUE);
        params.put("domain", UrlConstant.getUrl());
        return params;
    }

    /***
     * 支付宝支付
     * @param code
     */
    @Override
    public void openAlipay(String code, HairuyiFlutterCommHandler handler) {
        Logger.wtf("支付宝支付 code = " + code);
        // This field is shared with openWechatpay, so a newer payment call replaces the handler of
        // an older one before it is answered.
        this.mHairuyiFlutterCommHandler = handler;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // payV2 is a blocking call that returns only when the Alipay flow ends, which
                    // is why it runs on a separate thread rather than on the UI thread.
                    PayTask alipay = new PayTask(MyBoostFlutterActivity.this);
                    Map<String, String> result = alipay.payV2(code, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // The result map is passed through mHandler so the Flutter handler is answered
                    // on the thread that owns the handler, not on the pay thread.
                    mHandler.sendMessage(msg);
                } catch (Exception e) {

                }
            }
        };
        // A fresh thread is started for each payment call; nothing keeps a reference to it
        // afterwards.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, and EventBus rejects registering
        // the same subscriber twice, so the check keeps repeated starts from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // Any status other than the success value, including cancel or network errors, is
                // reported to Flutter with the same "取消支付" failure.
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    mHairuyiFlutterCommHandler.handle(HairuyiFlutterCommNativeResult.success("支付成功"));
                } else {
                    mHairuyiFlutterCommHandler.handle(HairuyiFlutterCommNativeResult.failed("取消支付"));
                }
            }
            // Returning true marks every message as handled, so Handler's own handleMessage is
            // never called for this handler.
            return true;
        }
    });
    @SuppressLint("HandlerLeak")
    Handler mAdvHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Toast.makeText(MyBoostFlutterActivity.this, "error " + msg.obj, Toast.LENGTH_LONG).show();
                    break;
                case 1:
                case 2:
                case 3:
                default:

            }
        }
    };

    @Override
    public void onDestroy() {
        if (mHandler != null) {
            // Dropping queued messages keeps a late Alipay result from reaching its handler after
            // the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mAdvHandler != null) {
            mAdvHandler.removeCallbacksAndMessages(null);
        }
        // Clearing the pending location and map handlers means no later callback can answer
        // through them once the activity is destroyed.
        if (handlerMapSelect != null) {
            handlerMapSelect = null;
        }
        if (handlerLocation != null) {
            handlerLocation = null;
        }
        // The bridge and EventBus registrations are both released before super.onDestroy, pairing
        // with onCreate and onStart.
        HairuyiFlutterCommNative.getInstance().unregist();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(WXPayEvent event) {
        // Only response code 0 answers the stored handler, with "支付成功"; any other code sends
        // nothing back to Flutter.
        if (event.getRespCode() == 0) {
            mHairuyiFlutterCommHandler.handle(HairuyiFlutterCommNativeResult.success("支付成功"));
        }
    }

    /***
     * 微信支付
     * @param params
     */
    @Override
    public void openWechatpay(Map<String, String> params, HairuyiFlutterCommHandler handler) {
        Logger.wtf("微信支付 = " + params.toString());
        this.mHairuyiFlutterCommHandler = handler;
        // The API object uses the app id saved under the "WeChatAppID" preference, while the
        // request below takes its appId from the call's own params.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, SPUtils.getPrefString(MyBoostFlutterActivity.this,
                "WeChatAppID", ""));
        // Each request field defaults to "" when its key is absent, so PayReq never receives a
        // null from a missing key.
        String appId = "";
        if (params.containsKey("appid")) {
            appId = params.get("appid");
        }
        String partnerId = "";
        if (params.containsKey("partnerid")) {
            partnerId = params.get("partnerid");
        }
        String prepayId = "";
        if (params.containsKey("prepayid")) {
            prepayId = params.get("prepayid");
        }
        String _package = "";
        if (params.containsKey("package")) {
            _package = params.get("package");
        }
        String nonceStr = "";
        if (params.containsKey("noncestr")) {
            nonceStr = params.get("noncestr");
        }
        String timeSt = "";
        if (params.containsKey("timestamp")) {
            timeSt = params.get("timestamp");
        }
        String sign = "";
        if (params.containsKey("sign")) {
            sign = params.get("sign");
        }
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = _package;
        request.nonceStr = nonceStr;
        request.timeStamp = timeSt;
        request.sign = sign;
        // The payment outcome does not come back from this call; it is answered through
        // onPayResultEvent using the handler stored above.
        msgApi.sendReq(request);
    }

    /**
     * Checks run in a fixed order and the first match returns: integral_goods "1", then
     * update_goods "1", then is_start "0", which only shows a message, and finally the goods-type
     * chain below.
     */
    private void jump2Detail(HomeData data) {
        if (!TextUtils.isEmpty(data.getIntegral_goods()) && data.getIntegral_goods().equals("1")) {
            ActivityJump.toIntegralGoodsDetail(MyBoostFlutterActivity.this, data.getFnuo_id());
            return;
        }
        if (!TextUtils.isEmpty(data.getUpdate_goods()) && data.getUpdate_goods().equals("1")) {
            ActivityJump.toUpgradeMemberGoodsDetail(MyBoostFlutterActivity.this, data.getId());
            return;
        }
        if (data.getIs_start() != null && data.getIs_start().equals("0")) {
            T.showMessage(MyBoostFlutterActivity.this, "商品还未开抢，请稍后再来~");
            return;
        }
        // Within the chain, comm_goods wins over pdd, pdd over jd and jd over wph; an item with
        // none of them set to "1" uses the default goods detail route.
        if (!TextUtils.isEmpty(data.getComm_goods()) && data.getComm_goods().equals("1")) {
            ActivityJump.toGoodsDetail(MyBoostFlutterActivity.this, data.getFnuo_id(), data.getGetGoodsType(), data.getIs_tlj(), data);
        } else if (data.getPdd().equals("1")) {
            ActivityJump.toPinDuoDuoGoodsDetail(MyBoostFlutterActivity.this, data.getFnuo_id(), data.getGetGoodsType(), data);
        } else if (data.getJd().equals("1")) {
            // The jd route uses the generic goods detail screen, passing "2" and the item's
            // yhq_url in addition to the fields the other routes pass.
            ActivityJump.toGoodsDetail(MyBoostFlutterActivity.this, data.getFnuo_id(), data.getGetGoodsType(), "2",
                    data.getYhq_url(), data.getIs_tlj(), data);
        } else if (!EmptyUtil.isEmpty(data.getWph()) && data.getWph().equals("1")) {
            ActivityJump.toWeiPinHuiGoodsDetail(MyBoostFlutterActivity.this, data.getFnuo_id(), data);
        } else {
            ActivityJump.toGoodsDetail(MyBoostFlutterActivity.this, data.getFnuo_id(), data.getGetGoodsType(), data.getIs_tlj(), data);
        }
    }

    /**
     * Centered popup shown by the showIntegralPop action; its content comes from the
     * pop_task_integral layout.
     */
    private class IntegralPop extends CenterPopupView {

        public IntegralPop(@NonNull Context context, Map<String, String> data) {
            super(context);
            // Keeps the nested params map handed over by openNativePage.
            this.mapData = data;
        }

        private Map<String, String> mapData;

        @Override
        protected void onCreate() {
            super.onCreate();


        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.pop_task_integral;
        }
    }

    /**
     * Bottom sheet listing the share platforms returned by the "share" request, laid out from
     * pop_new_circle_share.
     */
    private class ShareSecondType extends BottomPopupView {

        private List<NewCircleBean> shareList;

        public ShareSecondType(@NonNull Context context, List<NewCircleBean> shareList) {
            super(context);
            this.shareList = shareList;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            // tv_content in the shared layout is hidden, so only the platform grid and the cancel
            // control are visible.
            findViewById(R.id.tv_content).setVisibility(View.GONE);
            RecyclerView rcShare = findViewById(R.id.rv_share_type);
            // Five icons per row; a longer platform list wraps onto further rows.
            GridLayoutManager manager = new GridLayoutManager(MyBoostFlutterActivity.this, 5);
            rcShare.setLayoutManager(manager);
            ShareTypeAdapter shareTypeAdapter = new ShareTypeAdapter(R.layout.item_new_share_type, shareList);
            rcShare.setAdapter(shareTypeAdapter);
            // The cancel control only dismisses the sheet; the stored share fields are left
            // untouched for the next popup.
            findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.pop_new_circle_share;
        }
    }

    /**
     * Binds one NewCircleBean per grid cell and turns a tap into a share or a copy according to
     * the item's type.
     */
    private class ShareTypeAdapter extends BaseQuickAdapter<NewCircleBean, BaseViewHolder> {

        public ShareTypeAdapter(int layoutResId, @Nullable List<NewCircleBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final NewCircleBean item) {
            // Each cell shows the item's image and title from the server list.
            ImageUtils.setImage(MyBoostFlutterActivity.this, item.getImg(), helper.getView(R.id.iv_share_icon));
            helper.setText(R.id.tv_share_title, item.getTitle());
            helper.getView(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // share_url items share through the platform named by share_platform; copy_url
                    // items copy the stored content; any other type does nothing on tap.
                    if (item.getType().equals("share_url")) {
                        String flag = item.getShare_platform();
                        // A share_platform value not listed in these cases does nothing, with no
                        // message shown.
                        switch (flag) {
                            case "wechat_circle"://朋友圈
                                shareText(SHARE_MEDIA.WEIXIN_CIRCLE);
                                break;
                            case "qq_qzone"://qq空间
                                shareText(SHARE_MEDIA.QZONE);
                                break;
                            case "wechat"://微信好友
                                shareText(SHARE_MEDIA.WEIXIN);
                                break;
                            case "qq":
                                shareText(SHARE_MEDIA.QQ);
                                break;
                            case "sina":
                                shareText(SHARE_MEDIA.SINA);
                                break;
                        }
                    } else if (item.getType().equals("copy_url")) {
                        // Copies the content stored by the last openSharePop call, not text taken
                        // from the tapped item.
                        CopyUtil.CopyString(MyBoostFlutterActivity.this, shareContent, "");
                    }
                }
            });
        }
    }

    /**
     * Shares the fields stored by the last openSharePop call to the given platform, using
     * umShareListener to drive the loading dialog.
     */
    private void shareText(SHARE_MEDIA type) {
        Logger.wtf("分享：" + shareContent);
        // A non-empty mImageType means a link card built from url, title and content; an empty or
        // null one means plain text.
        if (!TextUtils.isEmpty(mImageType)) {
            UMWeb web = new UMWeb(mShareUrl);
            web.setTitle(mShareTitle);//标题
            web.setDescription(shareContent);//描述
            // "base64" uses the decoded bytes and "image" uses the stored image address; any other
            // non-empty value sends the card with no thumbnail.
            if (mImageType.equals("base64")) {
                UMImage umImage = new UMImage(MyBoostFlutterActivity.this, bitmapArray);
                web.setThumb(umImage);
            } else if (mImageType.equals("image")) {
                UMImage umImage = new UMImage(MyBoostFlutterActivity.this, mShareImg);
                web.setThumb(umImage);
            }
            new ShareAction(MyBoostFlutterActivity.this)
                    .setPlatform(type)//传入平台
                    .setCallback(umShareListener)//设置回调
                    .withMedia(web)
                    .share();
            // Returning here keeps the plain-text share below from also running after a link card
            // share.
            return;
        }
        // Plain-text path, taken when openSharePop had no type and cleared mImageType; only the
        // content is sent.
        new ShareAction(MyBoostFlutterActivity.this)
                .setPlatform(type)
                .withText(shareContent)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 分享回调
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Shows the loading dialog for the duration of the share; each of the three outcome
            // callbacks below closes it again.
            showLoadingDialog();
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Logger.wtf("1");
            // A successful share only closes the dialog; nothing is reported back to Flutter.
            dismissLoadingDialog();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Logger.wtf("2");
            Logger.wtf(t.getMessage());
            // The error text from the share library is shown to the user as well as logged.
            T.showMessage(MyBoostFlutterActivity.this, t.getMessage());
            dismissLoadingDialog();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Logger.wtf("3");
            // A cancelled share only closes the dialog, like a successful one.
            dismissLoadingDialog();
        }
    };

    @Override
    public void onAccessComplete(boolean isSuccess, String result, VolleyError error, String flag) {
        // NetResult.isSuccess decides whether the reply is used at all; a failed request skips
        // both flag branches.
        if (NetResult.isSuccess(MyBoostFlutterActivity.this, isSuccess, result, error)) {
            try {
                if (flag.equals("share")) {
                    Logger.wtf(result);
                    // Reads the "data" array from the reply and maps each element to
                    // NewCircleBean; a reply without that array throws and is logged in the catch
                    // below.
                    List<NewCircleBean> mShareList = JSON.parseArray(JSON.parseObject(result).getJSONArray("data").toJSONString(), NewCircleBean.class);
                    // The new sheet replaces secondType so onResume closes the latest one.
                    secondType = new ShareSecondType(MyBoostFlutterActivity.this, mShareList);
                    new XPopup.Builder(MyBoostFlutterActivity.this)
                            .asCustom(secondType)
                            .show();
                }
                // The "sign" reply is only logged.
                if (flag.equals("sign")) {
                    Logger.wtf(result);
                }
            } catch (Exception e) {
                // Parse errors are logged and no sheet is shown.
                Logger.wtf(TryCatchExceptionString.getException(e));
            }
        }
    }

    /**
     * Callers waiting for an answer that arrives after a permission prompt, a location callback or
     * the map picker; each is set when its method is invoked and cleared in onDestroy.
     */
    private HairuyiFlutterCommHandler handlerMapSelect;
    private HairuyiFlutterCommHandler handlerLocation;

    /**
     * Method names are tested by separate if statements and each name matches at most one; the
     * return value is always null, so answers to Flutter go only through resultMethod, which
     * City_site_name, address and map_select use.
     */
    @Override
    public Map invokeMethod(String method, Map<String, Object> result, HairuyiFlutterCommHandler resultMethod) {
        Logger.wtf("method = " + method + ", result = " + result);
        if ("Integral_detail".equals(method)) {
            startActivity(new Intent(MyBoostFlutterActivity.this, DxOrderActivity.class));
        }
        // exchange_qkb and exchange_page open the same screen with the same "type" extra.
        if ("exchange_qkb".equals(method)) {
            startActivity(new Intent(MyBoostFlutterActivity.this, IntegralTurnOutActivity.class).putExtra("type", "duihuan"));
        }
        if ("City_site_name".equals(method)) {
            Logger.wtf("city_site_name = " + SPUtils.getPrefString(MyBoostFlutterActivity.this, "City_site_name", ""));
            // Answers at once with the city name saved in preferences, or "" when none is saved.
            resultMethod.handle(HairuyiFlutterCommNativeResult.success(SPUtils.getPrefString(MyBoostFlutterActivity.this,
                    "City_site_name", "")));
        }
        if ("address".equals(method)) {
            // Stored before any branch below, because the answer may come later from
            // onRequestPermissionsResult or the location callback.
            handlerLocation = resultMethod;
            String[] permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
            // Both saved coordinates must be non-empty to answer from preferences; with Lat_main
            // set but Lng_main empty, a fresh location lookup is made instead.
            boolean isSelectAddress = !TextUtils.isEmpty(SPUtils.getPrefString(MyBoostFlutterActivity.this, "Lat_main", ""))
                    && !TextUtils.isEmpty(SPUtils.getPrefString(MyBoostFlutterActivity.this, "Lng_main", ""));
            if (isSelectAddress) {
                Map<String, Object> params = new HashMap<>();
                params.put("lat", SPUtils.getPrefString(MyBoostFlutterActivity.this, "Lat_main", ""));
                params.put("lng", SPUtils.getPrefString(MyBoostFlutterActivity.this, "Lng_main", ""));
                HairuyiFlutterCommNativeResult commNativeResult = new HairuyiFlutterCommNativeResult("成功", true, params);
                handlerLocation.handle(commNativeResult);
            } else {
                // Runtime permission checks exist only from Android 6.0, so older versions go
                // straight to the location lookup.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 检查该权限是否已经获取
                    if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // 如果没有授予该权限，就去提示用户请求
                        requestPermissions(permissions, 200);
                    } else {
                        // 说明已经获取到该权限了
                        getLocation();
                    }
                } else {
                    // 这种情况是在安卓系统版本低于Android 6.0，不用处理弹出授权对话框，直接获取权限。
                    getLocation();
                }
            }
        }
        if ("map_select".equals(method)) {
            // Kept until onActivityResult or a denied permission answers it.
            handlerMapSelect = resultMethod;
            String[] permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
            // Request code 300 ties a permission prompt to the map flow in
            // onRequestPermissionsResult, as 200 does for the address flow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 检查该权限是否已经获取
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // 如果没有授予该权限，就去提示用户请求
                    requestPermissions(permissions, 300);
                } else {
                    // 说明已经获取到该权限了
                    goToMap();
                }
            } else {
                // 这种情况是在安卓系统版本低于Android 6.0，不用处理弹出授权对话框，直接获取权限。
                goToMap();
            }
        }
        if ("exchange_page".equals(method)) {
            startActivity(new Intent(MyBoostFlutterActivity.this, IntegralTurnOutActivity.class).putExtra("type", "duihuan"));
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick counts only when the request code matches and the picker set result code 264.
        // Coordinates and address parts are passed back as strings. Any other result, including a
        // cancel, reports "失败" to a stored map_select caller. Each caller is answered once.
        if (requestCode == mapSelectRequestCode && resultCode == 264) {
            // These locals feed only the log line; the result map below reads each extra from the
            // Intent again.
            String lat = data.getStringExtra("lat");
            String lng = data.getStringExtra("lng");
            String title = data.getStringExtra("title");
            String address = data.getStringExtra("address");
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            String district = data.getStringExtra("district");
            Logger.wtf("lat: " + lat + "\nlng: " + lng + "\ntitle: " + title + "\naddress: " + address +
                    "\nprovince: " + province + "\ncity: " + city + "\ndistrict: " + district + "\n");
            Map<String, Object> params = new HashMap<>();
            params.put("lat", data.getStringExtra("lat"));
            params.put("lng", data.getStringExtra("lng"));
            params.put("title", data.getStringExtra("title"));
            params.put("address", data.getStringExtra("address"));
            params.put("province", data.getStringExtra("province"));
            params.put("city", data.getStringExtra("city"));
            params.put("district", data.getStringExtra("district"));
            HairuyiFlutterCommNativeResult commNativeResult = new HairuyiFlutterCommNativeResult("成功", true, params);
            // Clearing the handler after answering means a later result with no pending map_select
            // caller falls through without reporting anything.
            handlerMapSelect.handle(commNativeResult);
            handlerMapSelect = null;
        } else {
            if (handlerMapSelect != null) {
                handlerMapSelect.handle(HairuyiFlutterCommNativeResult.failed("失败"));
                handlerMapSelect = null;
            }
        }
    }

    /**
     * Request code sent by goToMap and checked in onActivityResult to recognise the map picker's
     * reply.
     */
    private static final int mapSelectRequestCode = 0x724;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            // The permission state is checked again with checkSelfPermission instead of reading
            // grantResults; on denial the address caller gets a failure with an empty map.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Logger.wtf("不给权限");
                HairuyiFlutterCommNativeResult commNativeResult = new HairuyiFlutterCommNativeResult("失败", false, new HashMap());
                handlerLocation.handle(commNativeResult);
            } else {
                // 说明已经获取到该权限了
                getLocation();
            }
        } else if (requestCode == 300) {
            // A denial answers the map_select caller with a failure and clears it, so it cannot be
            // answered again.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Logger.wtf("不给权限");
                HairuyiFlutterCommNativeResult commNativeResult = new HairuyiFlutterCommNativeResult("失败", false, new HashMap());
                handlerMapSelect.handle(commNativeResult);
                handlerMapSelect = null;
            } else {
                // 说明已经获取到该权限了
                goToMap();
            }
        }
    }

    private void goToMap() {
        // Opens the picker for a result; its reply arrives in onActivityResult under
        // mapSelectRequestCode.
        startActivityForResult(new Intent(MyBoostFlutterActivity.this, GroupLocationActivity.class), mapSelectRequestCode);
    }

    private void getLocation() {
        // Answers handlerLocation from inside the listener and does not clear it, so every
        // callback the listener receives sends an answer.
        LocationUtil.getDistance(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Error code 0 counts as success; latitude and longitude are sent as strings,
                    // matching the strings sent when they come from preferences.
                    if (aMapLocation.getErrorCode() == 0) {
                        Logger.wtf("成功");
                        Map<String, Object> params = new HashMap<>();
                        params.put("lat", String.valueOf(aMapLocation.getLatitude()));
                        params.put("lng", String.valueOf(aMapLocation.getLongitude()));
                        HairuyiFlutterCommNativeResult commNativeResult = new HairuyiFlutterCommNativeResult("成功", true, params);
                        handlerLocation.handle(commNativeResult);
                    } else {
                        Logger.wtf("失败");
                        // A non-zero error code and a null location both produce the same "失败"
                        // result with an empty map.
                        HairuyiFlutterCommNativeResult commNativeResult = new HairuyiFlutterCommNativeResult("失败", false, new HashMap());
                        handlerLocation.handle(commNativeResult);
                    }
                } else {
                    Logger.wtf("为空");
                    HairuyiFlutterCommNativeResult commNativeResult = new HairuyiFlutterCommNativeResult("失败", false, new HashMap());
                    handlerLocation.handle(commNativeResult);
                }
            }
        });
    }

    /**
     * Page push and pop events from the container are accepted with no action.
     */
    @Override
    public void onPagePush(boolean isPush) {

    }

    @Override
    public void onPagePop(boolean isPop) {

    }
}
