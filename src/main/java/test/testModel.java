/*
 * Carries nine text figures for one list row, each stored and read through a plain setter and
 * getter. It reports item type 0, so test_adapter renders every instance with the single layout it
 * registers for that type.
 */
package test;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class testModel implements MultiItemEntity {
    /**
     * All figures are kept as strings exactly as set. Nothing here parses, formats or checks them,
     * so null or non-numeric values pass through unchanged.
     */
    private String city_coupon;
    private String city_profit;
    private String city_partner;
    private String platform_coupon;
    private String platform_profit;
    private String user_count;
    private String my_balance;
    private String my_integral;
    private String my_blockcoin;
    public void setCity_coupon(String city_coupon) {
        this.city_coupon = city_coupon;
    }
    public String getCity_coupon() {
        return city_coupon;
    }

    public void setCity_profit(String city_profit) {
        this.city_profit = city_profit;
    }
    public String getCity_profit() {
        return city_profit;
    }

    public void setCity_partner(String city_partner) {
        this.city_partner = city_partner;
    }
    public String getCity_partner() {
        return city_partner;
    }

    public void setPlatform_coupon(String platform_coupon) {
        this.platform_coupon = platform_coupon;
    }
    public String getPlatform_coupon() {
        return platform_coupon;
    }

    public void setPlatform_profit(String platform_profit) {
        this.platform_profit = platform_profit;
    }
    public String getPlatform_profit() {
        return platform_profit;
    }

    public void setUser_count(String user_count) {
        this.user_count = user_count;
    }
    public String getUser_count() {
        return user_count;
    }

    public void setMy_balance(String my_balance) {
        this.my_balance = my_balance;
    }
    public String getMy_balance() {
        return my_balance;
    }

    public void setMy_integral(String my_integral) {
        this.my_integral = my_integral;
    }
    public String getMy_integral() {
        return my_integral;
    }

    public void setMy_blockcoin(String my_blockcoin) {
        this.my_blockcoin = my_blockcoin;
    }
    public String getMy_blockcoin() {
        return my_blockcoin;
    }

    /**
     * The constant 0 must match the type key passed to addItemType in test_adapter; a different
     * value would select a layout that adapter never registered.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
