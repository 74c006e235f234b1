/*
 * Each constant is passed as the path to NetAccess.byPost, which appends it to the base address.
 * None starts with a slash, so the base must end with one, as the default does.
 */
package com.talvonex.hry.network;

/**
 * Backend paths, relative to UrlConstant.getUrl().
 */
public class Urls {
    public static final String NEW_CIRCLE_SHARE_ICON = "api/circle/share_icon";
    public static final String NEW_ORDER_SIGN = "api/order/sign";
    public static final String CHNAGE_CITY_PICE = "api/city/change_price";
    public static final String PAY_TYPE = "api/pay/type";
    public static final String EXCHANGE_CITY_PAY = "api/city/exchange_pay";
    public static final String APPLY_REGION_SELECT_PROVINCE = "api/region/province";
    public static final String APPLY_REGION_SELECT_CITY = "api/region/city";
    public static final String APPLY_REGION_SELECT_COUNTY = "api/region/county";
    public static final String CITY_SELECT_LIST = "api/city/select_list";
}
