// Stand-in for the Flutter comm plugin's native side: the calls the Flutter pages make.
package com.fnuoos.hairuyi_flutter_comm;

import java.util.Map;

public interface HairuyiFlutterCommNativable {
    String getToken();

    void openPage(Map params);

    void openGoodsDetail(Map params);

    void openNativePage(Map params);

    Map getSetting();

    void openAlipay(String code, HairuyiFlutterCommHandler handler);

    void openWechatpay(Map<String, String> params, HairuyiFlutterCommHandler handler);

    Map invokeMethod(String method, Map<String, Object> result, HairuyiFlutterCommHandler resultMethod);

    void onPagePush(boolean isPush);

    void onPagePop(boolean isPop);
}
