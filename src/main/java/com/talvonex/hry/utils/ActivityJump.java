/*
 * Each public method builds its Intent through detail and then adds extras for its kind before
 * starting it from the given activity. The goods_type value is fixed per method: wph, pdd, jd,
 * integral, upgrade, normal or sn. Extras that are passed as null are still put, so the detail
 * screen sees the key with a null value.
 */
package com.talvonex.hry.utils;

import android.app.Activity;
import android.content.Intent;

import com.talvonex.hry.enty.HomeData;
import com.talvonex.hry.ui.detail.GoodsDetailActivity;
import com.talvonex.hry.ui.withdraw.WithdrawActivity;

/**
 * Starts the goods-detail screen for each kind of goods, and the withdrawal screen. The extra
 * "goods_type" names the kind; a non-null HomeData travels as the extra "data".
 */
public class ActivityJump {

    /**
     * data is added only when non-null, so no "data" extra reaches the detail screen from the
     * integral, upgrade and sn paths, which always pass null.
     */
    private static Intent detail(Activity activity, String goodsType, String fnuoId, HomeData data) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class)
                .putExtra("fnuo_id", fnuoId)
                .putExtra("goods_type", goodsType);
        if (data != null) {
            intent.putExtra("data", data);
        }
        return intent;
    }

    public static void toWeiPinHuiGoodsDetail(Activity activity, String fnuoId, HomeData data) {
        activity.startActivity(detail(activity, "wph", fnuoId, data));
    }

    /**
     * Overload without data; it delegates with null, so no data extra is sent.
     */
    public static void toPinDuoDuoGoodsDetail(Activity activity, String fnuoId, String getGoodsType) {
        toPinDuoDuoGoodsDetail(activity, fnuoId, getGoodsType, null);
    }

    public static void toPinDuoDuoGoodsDetail(Activity activity, String fnuoId, String getGoodsType, HomeData data) {
        activity.startActivity(detail(activity, "pdd", fnuoId, data).putExtra("getGoodsType", getGoodsType));
    }

    public static void toJingDongGoodsDetail(Activity activity, String fnuoId, String getGoodsType, HomeData data) {
        activity.startActivity(detail(activity, "jd", fnuoId, data).putExtra("getGoodsType", getGoodsType));
    }

    public static void toIntegralGoodsDetail(Activity activity, String fnuoId) {
        activity.startActivity(detail(activity, "integral", fnuoId, null));
    }

    /**
     * The member id travels in the fnuo_id extra, the same as a goods id.
     */
    public static void toUpgradeMemberGoodsDetail(Activity activity, String id) {
        activity.startActivity(detail(activity, "upgrade", id, null));
    }

    public static void toGoodsDetail(Activity activity, String fnuoId, String getGoodsType, HomeData data) {
        activity.startActivity(detail(activity, "normal", fnuoId, data).putExtra("getGoodsType", getGoodsType));
    }

    public static void toGoodsDetail(Activity activity, String fnuoId, String getGoodsType, String isTlj, HomeData data) {
        activity.startActivity(detail(activity, "normal", fnuoId, data).putExtra("getGoodsType", getGoodsType)
                .putExtra("is_tlj", isTlj));
    }

    /**
     * isSn true opens the sn goods.
     */
    public static void toGoodsDetail(Activity activity, String fnuoId, String getGoodsType, String isTlj,
                                     String showTypeStr, boolean isSn) {
        // For example, isSn true gives goods_type sn and false gives normal; this overload never
        // sends data.
        activity.startActivity(detail(activity, isSn ? "sn" : "normal", fnuoId, null)
                .putExtra("getGoodsType", getGoodsType).putExtra("is_tlj", isTlj)
                .putExtra("show_type_str", showTypeStr));
    }

    public static void toGoodsDetail(Activity activity, String fnuoId, String getGoodsType, String type,
                                     String yhqUrl, String isTlj, HomeData data) {
        // Adds type and yhq_url beside the usual extras. With every argument set, the intent
        // carries fnuo_id, goods_type, getGoodsType, type, yhq_url, is_tlj and data.
        activity.startActivity(detail(activity, "normal", fnuoId, data).putExtra("getGoodsType", getGoodsType)
                .putExtra("type", type).putExtra("yhq_url", yhqUrl).putExtra("is_tlj", isTlj));
    }

    public static void toWithDraw(Activity activity) {
        // Plain start with no extras.
        activity.startActivity(new Intent(activity, WithdrawActivity.class));
    }
}
