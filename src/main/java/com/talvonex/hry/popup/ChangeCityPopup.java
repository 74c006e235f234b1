/*
 * Bottom sheet that shows a current city with a change price, lets the user pick a region through
 * SelectCityPopup and a payment type from a popup list, then pays for the change. On creation it
 * requests the city price and the payment types. All three requests, including the pay request,
 * come back through onAccessComplete, told apart by their flag. The pay reply picks a route by its
 * pay_type. On success each route ends in paySUccess, which shows a result dialog and closes this
 * sheet when that dialog closes.
 */
package com.talvonex.hry.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.allen.library.SuperTextView;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvonex.hry.R;
import com.talvonex.hry.enty.CityPice;
import com.talvonex.hry.enty.PaymentType;
import com.talvonex.hry.event.WXPayEvent;
import com.talvonex.hry.network.MQuery;
import com.talvonex.hry.network.NetAccess;
import com.talvonex.hry.network.NetResult;
import com.talvonex.hry.network.Urls;
import com.talvonex.hry.ui.proxy.apply.ApplyRegionAgentBean;
import com.talvonex.hry.utils.PayResult;
import com.talvonex.hry.utils.SPUtils;
import com.talvonex.hry.utils.ScreenUtil;
import com.talvonex.hry.utils.ToastUtil;
import com.talvonex.hry.widget.PopupWindowUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeCityPopup extends BottomPopupView implements NetAccess.NetAccessListener{
    /**
     * Bound to this view; every request made here reports back to onAccessComplete with its flag.
     */
    MQuery mQuery;
    CityPice cityPice;
    /**
     * Region confirmed in SelectCityPopup. It stays null until the user confirms one, and pay()
     * refuses to run without it.
     */
    ApplyRegionAgentBean applyRegionAgentBean;
    /**
     * Payment types shown in the picker; replaced by the parsed server list when a non-empty
     * pay_type reply arrives.
     */
    List<PaymentType> paymentTypes = new LinkedList<>();
    /**
     * Built on the first showPaymentTypePop call and reused after that.
     */
    PopupWindowUtils mPopupWindowUtils;
    private PaymentTypeAdapter mPaymentTypeAdapter;
    public ChangeCityPopup(@NonNull Context context) {
        super(context);
    }



    @Override
    protected void onCreate() {
        super.onCreate();
        mQuery = new MQuery(this);
        mQuery.id(R.id.tv_chance).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_select_city).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the region picker. Its confirm callback shows the region name on this row
                // and stores the bean for pay().
                new XPopup.Builder(getContext()).setPopupCallback(new SimpleCallback())
                        .asCustom(new SelectCityPopup(getContext(), new SelectCityListener() {
                            @Override
                            public void OnChange(ApplyRegionAgentBean applyRegionAgentBean) {
                                ((SuperTextView)findViewById(R.id.tv_select_city)).setRightString(applyRegionAgentBean.getName());
                                ChangeCityPopup.this.applyRegionAgentBean = applyRegionAgentBean;
                            }
                        }))
                        .show();
            }
        });
        findViewById(R.id.iv_to_pay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        // Both loads start as soon as the sheet is created, each with a progress dialog, and land
        // in onAccessComplete.
        getCityPiceData();
        getPayType();
        mQuery.id(R.id.tv_select_pay_type).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPaymentTypePop();
            }
        });
        // Receives the Alipay result map that the background pay thread posts as message what 1.
        // The toast and success dialog then run on the thread that created this handler, not on
        // the pay thread.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1){
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("支付成功");
                        paySUccess();
                    } else {
                        ToastUtil.showToast("取消了支付");
                    }
                }
                // Returning false lets the Handler's own handleMessage see the message as well.
                return false;
            }
        });

        // Registration lets onPayResultEvent receive the WeChat result. The isRegistered check
        // avoids EventBus rejecting a second registration if onCreate runs again.
        if (!EventBus.getDefault().isRegistered(this))
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDismiss() {
        // Unregistering on dismiss stops payment events from reaching a closed sheet.
        if (EventBus.getDefault().isRegistered(this))
        EventBus.getDefault().unregister(this);
        super.onDismiss();
    }

    /**
     * Shows the payment type list centred over the price row. The first call builds the window at
     * five sixths of the screen width (a 1080 px screen gives 900) and wires the adapter over
     * paymentTypes. Later calls reuse that window and only dim the activity window to alpha 0.7
     * before showing it.
     */
    private void showPaymentTypePop() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_payment_type, null);
        if (mPopupWindowUtils == null) {
            mPopupWindowUtils = new PopupWindowUtils(findActivity(getContext()), contentView);
            mPopupWindowUtils.setWidth(ScreenUtil.getScreenWidth(findActivity(getContext())) * 5 / 6);
            RecyclerView rvPaymentType = (RecyclerView) contentView.findViewById(R.id.rv_payment_type);
            ((SimpleItemAnimator) rvPaymentType.getItemAnimator()).setSupportsChangeAnimations(false);
            rvPaymentType.setLayoutManager(new LinearLayoutManager(getContext()));
            if (mPaymentTypeAdapter == null) {
                mPaymentTypeAdapter = new PaymentTypeAdapter(R.layout.item_upgrade_member_payment_type, paymentTypes,findActivity(getContext()));
                // The click reads the field paymentTypes by position, so it matches the tapped row
                // only while the adapter holds that same list object.
                mPaymentTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        setPayType(paymentTypes.get(position));
                        mPopupWindowUtils.dismiss();
                    }
                });
            }
            rvPaymentType.setAdapter(mPaymentTypeAdapter);
            contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindowUtils.dismiss();
                }
            });
        } else {
            WindowManager.LayoutParams lp = findActivity(getContext()).getWindow().getAttributes();
            lp.alpha = 0.7f;
            findActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            findActivity(getContext()).getWindow().setAttributes(lp);
        }
        mPopupWindowUtils.showAtLocation((View) findViewById(R.id.tv_change_price), Gravity.CENTER, 0, 0);
    }

    /**
     * Posts an empty body; the reply, flagged city_pice, fills the current city and price rows.
     */
    void getCityPiceData(){
        Map<String,String> map = new HashMap<>();
        mQuery.request().setParams2(map).setFlag("city_pice")
                .showDialog(true).byPost(Urls.CHNAGE_CITY_PICE,this);
    }

    /**
     * Posts an empty body; the reply, flagged pay_type, preselects the first payment type.
     */
    void getPayType(){
        Map<String,String> map = new HashMap<>();
        mQuery.request().setParams2(map).setFlag("pay_type")
                .showDialog(true).byPost(Urls.PAY_TYPE,this);
    }

    /**
     * Needs both a payment type and a region. If either is missing, a toast is shown and no
     * request is sent. Otherwise it posts the region id and the type's code under flag to_pay.
     */
    void pay(){
        if (selectPayType == null){
            ToastUtil.showToast("请选择支付方式");
            return;
        }
        if (applyRegionAgentBean == null){
            ToastUtil.showToast("请选择城市");
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("city_id",applyRegionAgentBean.getId());
        map.put("pay_type",selectPayType.getType());
        mQuery.request().setParams2(map).setFlag("to_pay")
                .showDialog(true).byPost(Urls.EXCHANGE_CITY_PAY,this);
    }

    /**
     * A failed request of any flag dismisses the whole sheet. Exceptions from parsing or view
     * updates are caught and only printed, so a malformed reply leaves the sheet as it is.
     */
    @Override
    public void onAccessComplete(boolean o, String s, VolleyError volleyError, String s1) {
        try {
        if (!NetResult.isSuccess(findActivity(getContext()),o,s,volleyError)){
            dismiss();
            return;
        }
        Logger.wtf(s);
        // The reply is parsed into a local CityPice. For example, money 30 shows as ¥30 on the
        // price row.
        if ("city_pice".equals(s1)) {
            String data = JSON.parseObject(s).getJSONObject("data").toJSONString();
            CityPice cityPice = JSON.parseObject(data, CityPice.class);
            ((SuperTextView) findViewById(R.id.tv_now_city)).setRightString(cityPice.getCity_name());
            ((SuperTextView) findViewById(R.id.tv_change_price)).setRightString("¥" + cityPice.getMoney());
        }
        else if ("pay_type".equals(s1)){
            Logger.wtf(s);
            String data = JSON.parseObject(s).getJSONArray("data").toJSONString();
            List<PaymentType> payType = JSON.parseArray(data, PaymentType.class);
            // An empty list keeps the current list and selection. On the first reply selectPayType
            // is still null, so setPayType does not touch the adapter here.
            if (payType.size() > 0 ){
                setPayType(payType.get(0));
                paymentTypes = payType;
            }
        }
        if ("to_pay".equals(s1)){
            Logger.wtf(s);
            String data = JSON.parseObject(s).getJSONObject("data").toJSONString();
            com.talvonex.hry.enty.PayResult payResult = JSON.parseObject(data, com.talvonex.hry.enty.PayResult.class);
            Logger.wtf(payResult.getPay_type()+payResult.getCode());
            // Routes on the server's pay_type. zfb opens the Alipay flow, yue counts as paid at
            // once, and wx hands a request to the WeChat app. Any other value does nothing.
            if (payResult.getPay_type().equals("zfb")){
                // payV2 blocks until the payment screen returns, so it runs on a new thread and
                // its result goes back through handler as message what 1. If it throws, the
                // exception is only logged and no message is sent.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PayTask alipay = new PayTask(findActivity(getContext()));
                            Map<String, String> result = alipay.payV2(payResult.getCode(), true);
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.wtf(e.getMessage());
                        }
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }else if (payResult.getPay_type().equals("yue")){
                paySUccess();
            }else if (payResult.getPay_type().equals("wx")){
                // The order signature fields come straight from the reply's data object. The API's
                // app id comes from the SharedPreferences key WeChatAppID. The outcome arrives
                // later as a WXPayEvent.
                JSONObject object = JSON.parseObject(s).getJSONObject("data");
                IWXAPI api=WXAPIFactory.createWXAPI(getContext(), SPUtils.getPrefString(getContext(),"WeChatAppID",""));
                PayReq request = new PayReq();
                request.appId= object.getString("appid");
                request.partnerId= object.getString("partnerid");
                request.prepayId= object.getString("prepayid");
                request.packageValue= object.getString("package");
                request.nonceStr= object.getString("noncestr");
                request.timeStamp= object.getString("timestamp");
                request.sign= object.getString("sign");
                api.sendReq(request);
            }
        }
    } catch (Exception e) {
            e.printStackTrace();
    }

    }
    /**
     * Created in onCreate; the Alipay thread posts its result here.
     */
    Handler handler;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultEvent(WXPayEvent event){
        if (event.getRespCode() == 0){
            paySUccess();
        }
    }

    /**
     * Shows a ToastDialog, and its onDismiss callback closes this sheet once that dialog is
     * dismissed.
     */
    void paySUccess(){
        new XPopup.Builder(getContext()).setPopupCallback(new XPopupCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                dismiss();
            }

            @Override
            public void onCreated() {

            }

            @Override
            public boolean onBackPressed() {
                return false;
            }
        }).asCustom(new ToastDialog(getContext(),"变更成功"))
                .show();
    }

    /**
     * Currently checked payment type; null until the first pay_type reply or a pick in the list.
     */
    private PaymentType selectPayType;
    void setPayType(PaymentType type) {
        SuperTextView textView = findViewById(R.id.tv_select_pay_type);
        textView.setRightString(type.getStr());
        // The icon loads asynchronously and, when ready, becomes the left drawable of the row's
        // right-hand text.
        Glide.with(getContext()).asDrawable().load(type.getImg()).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                textView.setRightTvDrawableLeft(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });

        // The old type is cleared before the new one is checked, so picking the same type again
        // keeps its check mark.
        if (selectPayType != null) {
            selectPayType.setCheck(false);
            mPaymentTypeAdapter.notifyDataSetChanged();
        }
        type.setCheck(true);
        selectPayType = type;
    }

    /**
     * Walks ContextWrapper base contexts until an Activity turns up; for example, a
     * ContextThemeWrapper around an Activity yields that Activity. Returns null when the chain has
     * no Activity.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_change_city;
    }
}
