package com.talvonex.hry.network;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.talvonex.hry.utils.T;

/**
 * Checks a backend answer: true when the request went through and the JSON says "success":1;
 * otherwise shows the server's msg, or the error, and returns false.
 */
public class NetResult {
    public static boolean isSuccess(Context context, boolean isSuccess, String result, VolleyError error) {
        if (!isSuccess) {
            T.showMessage(context, "网络请求失败：" + error);
            return false;
        }
        try {
            JSONObject json = JSON.parseObject(result);
            if (json.getIntValue("success") == 1) {
                return true;
            }
            T.showMessage(context, json.getString("msg"));
        } catch (Exception e) {
            T.showMessage(context, "数据错误");
        }
        return false;
    }
}
