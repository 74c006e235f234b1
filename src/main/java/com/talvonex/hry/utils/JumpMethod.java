package com.talvonex.hry.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talvonex.hry.enty.HomeData;
import com.talvonex.hry.flutter.PageRouter;

import java.util.HashMap;

/**
 * Opens what a page description names: a page PageRouter knows, else the goods detail of a goods
 * id, else the url. A page that needs login opens nothing while there is no token.
 */
public class JumpMethod {
    public static void jump(Activity activity, String viewType, String isNeedLogin, String SkipUIIdentifier,
                            String url, String name, String goodslistImg, String goodslistStr, String shopType,
                            String fnuoId, String startPrice, String endPrice, String commission,
                            String goodsSales, String keyword, String goodsTypeName, String showTypeStr,
                            HomeData homeData, String jsonInfo) {
        if ("1".equals(isNeedLogin) && TextUtils.isEmpty(Token.getToken(activity))) {
            T.showMessage(activity, "请先登录");
            return;
        }
        if (PageRouter.pageName.containsKey(SkipUIIdentifier)) {
            HashMap<String, Object> params = new HashMap<>();
            if (!TextUtils.isEmpty(jsonInfo)) {
                params.put("jsonInfo", jsonInfo);
            }
            PageRouter.openPageByUrl(activity, PageRouter.pageName.get(SkipUIIdentifier), params);
        } else if (!TextUtils.isEmpty(fnuoId)) {
            ActivityJump.toGoodsDetail(activity, fnuoId, null, homeData);
        } else if (!TextUtils.isEmpty(url)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
