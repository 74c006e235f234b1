/*
 * Gathers many loosely related display values into one mutable bean with no logic of its own. Each
 * figure (city coupon, city profit, city partner, platform coupon, platform profit, user count,
 * and the my_ balance, integral and blockcoin figures) has a value string, a _text string and a
 * _subtext string, and most also have a CouponRulo rule or description. It also holds five notice
 * strings, an int agent flag and a list of NotificationModel items. Amounts stay strings, so
 * nothing is computed here, and unset fields read as null, or 0 for the flag.
 */
package com.talvonex.hry.enty;

import java.util.List;

public class JsonData {
    /**
     * CouponRulo object for the user_count group, which has no user_count_rule field of its own;
     * the other CouponRulo groups use _rule or _description names instead.
     */
    private CouponRulo platform_user_count_description;
    /**
     * Value string for the city coupon figure, declared apart from the other value fields further
     * down; Java field order changes neither access nor defaults.
     */
    private String city_coupon;

    /**
     * Returns the held list itself, not a copy, so edits made through the result change this
     * object; it is null until setList_data runs.
     */
    public List<NotificationModel> getList_data() {
        return list_data;
    }

    /**
     * Stores the caller's list reference as given; a null argument is accepted and later handed
     * back by getList_data.
     */
    public void setList_data(List<NotificationModel> list_data) {
        this.list_data = list_data;
    }

    private List<NotificationModel> list_data;

    public CouponRulo getPlatform_user_count_description() {
        return platform_user_count_description;
    }

    public void setPlatform_user_count_description(CouponRulo platform_user_count_description) {
        this.platform_user_count_description = platform_user_count_description;
    }

    /**
     * The _subtext accessors from here to setUser_count_subtext pass straight through to fields
     * declared after them; subtext, text and value are independent fields, so setting one never
     * fills the others.
     */
    public String getCity_coupon_subtext() {
        return city_coupon_subtext;
    }

    public void setCity_coupon_subtext(String city_coupon_subtext) {
        this.city_coupon_subtext = city_coupon_subtext;
    }

    public String getCity_profit_subtext() {
        return city_profit_subtext;
    }

    public void setCity_profit_subtext(String city_profit_subtext) {
        this.city_profit_subtext = city_profit_subtext;
    }

    public String getCity_partner_subtext() {
        return city_partner_subtext;
    }

    public void setCity_partner_subtext(String city_partner_subtext) {
        this.city_partner_subtext = city_partner_subtext;
    }

    public String getPlatform_coupon_subtext() {
        return platform_coupon_subtext;
    }

    public void setPlatform_coupon_subtext(String platform_coupon_subtext) {
        this.platform_coupon_subtext = platform_coupon_subtext;
    }

    public String getPlatform_profit_subtext() {
        return platform_profit_subtext;
    }

    public void setPlatform_profit_subtext(String platform_profit_subtext) {
        this.platform_profit_subtext = platform_profit_subtext;
    }

    public String getUser_count_subtext() {
        return user_count_subtext;
    }

    public void setUser_count_subtext(String user_count_subtext) {
        this.user_count_subtext = user_count_subtext;
    }

    /**
     * Subtext strings for the five city and platform figures, read and written by the accessors
     * above.
     */
    private String city_coupon_subtext;
    private String city_profit_subtext;
    private String city_partner_subtext;
    private String platform_coupon_subtext;
    private String platform_profit_subtext;

    /**
     * Subtext for the user_count figure; with user_count, user_count_text and
     * platform_user_count_description it makes up that figure's group.
     */
    private String user_count_subtext;

    /**
     * Returns the raw int flag; no particular value is given a meaning here, and an instance never
     * given one reports 0.
     */
    public int getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(int is_agent) {
        this.is_agent = is_agent;
    }

    /**
     * Primitive int, so unlike every other field in this class it can never be null and starts at
     * 0.
     */
    private int is_agent;

    /**
     * Rule objects for the city and platform profit figures are reached here, while the coupon and
     * partner rules have accessors lower down.
     */
    public CouponRulo getCity_profit_rule() {
        return city_profit_rule;
    }

    public void setCity_profit_rule(CouponRulo city_profit_rule) {
        this.city_profit_rule = city_profit_rule;
    }

    public CouponRulo getPlatform_profit_rule() {
        return platform_profit_rule;
    }

    public void setPlatform_profit_rule(CouponRulo platform_profit_rule) {
        this.platform_profit_rule = platform_profit_rule;
    }

    private CouponRulo city_profit_rule;
    private CouponRulo platform_profit_rule;

    /**
     * The my_ figures pair with CouponRulo objects named _description rather than _rule;
     * my_candy_description has no matching value, text or subtext field, and my_blockcoin has no
     * description.
     */
    public CouponRulo getMy_candy_description() {
        return my_candy_description;
    }

    public void setMy_candy_description(CouponRulo my_candy_description) {
        this.my_candy_description = my_candy_description;
    }

    public CouponRulo getMy_integral_description() {
        return my_integral_description;
    }

    public void setMy_integral_description(CouponRulo my_integral_description) {
        this.my_integral_description = my_integral_description;
    }

    public CouponRulo getMy_balance_description() {
        return my_balance_description;
    }

    public void setMy_balance_description(CouponRulo my_balance_description) {
        this.my_balance_description = my_balance_description;
    }

    private CouponRulo my_candy_description;
    private CouponRulo my_integral_description;
    private CouponRulo my_balance_description;
    public String getMy_integral_subtext() {
        return my_integral_subtext;
    }

    public void setMy_integral_subtext(String my_integral_subtext) {
        this.my_integral_subtext = my_integral_subtext;
    }

    public String getMy_blockcoin_subtext() {
        return my_blockcoin_subtext;
    }

    public void setMy_blockcoin_subtext(String my_blockcoin_subtext) {
        this.my_blockcoin_subtext = my_blockcoin_subtext;
    }

    public String getMy_balance_subtext() {
        return my_balance_subtext;
    }

    public void setMy_balance_subtext(String my_balance_subtext) {
        this.my_balance_subtext = my_balance_subtext;
    }

    private String my_integral_subtext;
    private String my_blockcoin_subtext;
    private String my_balance_subtext;

    /**
     * These five notice fields start with a capital letter, unlike every other field, and their
     * accessors append that exact name after get and set, so getIndexNoticeTitle reads
     * IndexNoticeTitle.
     */
    private String IndexNoticeTitle;
    private String IndexNoticeLink;
    private String IndexNoticeLeftLogo;
    private String IndexNoticeRightIcon;
    private String IndexNoticeArticleTitle;
    /**
     * _text strings for the city, platform and user_count figures, each independent of the
     * matching value and _subtext fields.
     */
    private String city_coupon_text;
    private String city_profit_text;
    private String city_partner_text;
    private String platform_coupon_text;
    private String platform_profit_text;
    private String user_count_text;
    /**
     * Value strings for the remaining city, platform and user_count figures; city_coupon is the
     * one value field declared near the top instead.
     */
    private String city_profit;
    private String city_partner;
    private String platform_coupon;
    private String platform_profit;
    private String user_count;
    /**
     * Rule objects for the coupon and partner figures; their getters return these references
     * directly, so each is null until set.
     */
    private CouponRulo city_coupon_rule;
    private CouponRulo platform_coupon_rule;
    private CouponRulo city_partner_rule;
    /**
     * _text and value strings for the my_ figures, following the same value, text and subtext
     * split as the city and platform groups.
     */
    private String my_integral_text;
    private String my_blockcoin_text;
    private String my_balance_text;
    private String my_balance;
    private String my_integral;
    private String my_blockcoin;

    /**
     * Plain pass-through accessors from here to the end of the class: each setter stores its
     * argument unchanged, null included, and each getter returns the stored reference.
     */
    public void setIndexNoticeTitle(String IndexNoticeTitle) {
        this.IndexNoticeTitle = IndexNoticeTitle;
    }

    public String getIndexNoticeTitle() {
        return IndexNoticeTitle;
    }

    public void setIndexNoticeLink(String IndexNoticeLink) {
        this.IndexNoticeLink = IndexNoticeLink;
    }

    public String getIndexNoticeLink() {
        return IndexNoticeLink;
    }

    public void setIndexNoticeLeftLogo(String IndexNoticeLeftLogo) {
        this.IndexNoticeLeftLogo = IndexNoticeLeftLogo;
    }

    public String getIndexNoticeLeftLogo() {
        return IndexNoticeLeftLogo;
    }

    public void setIndexNoticeRightIcon(String IndexNoticeRightIcon) {
        this.IndexNoticeRightIcon = IndexNoticeRightIcon;
    }

    public String getIndexNoticeRightIcon() {
        return IndexNoticeRightIcon;
    }

    public void setIndexNoticeArticleTitle(String IndexNoticeArticleTitle) {
        this.IndexNoticeArticleTitle = IndexNoticeArticleTitle;
    }

    public String getIndexNoticeArticleTitle() {
        return IndexNoticeArticleTitle;
    }

    public void setCity_coupon_text(String city_coupon_text) {
        this.city_coupon_text = city_coupon_text;
    }

    public String getCity_coupon_text() {
        return city_coupon_text;
    }

    public void setCity_profit_text(String city_profit_text) {
        this.city_profit_text = city_profit_text;
    }

    public String getCity_profit_text() {
        return city_profit_text;
    }

    public void setCity_partner_text(String city_partner_text) {
        this.city_partner_text = city_partner_text;
    }

    public String getCity_partner_text() {
        return city_partner_text;
    }

    public void setPlatform_coupon_text(String platform_coupon_text) {
        this.platform_coupon_text = platform_coupon_text;
    }

    public String getPlatform_coupon_text() {
        return platform_coupon_text;
    }

    public void setPlatform_profit_text(String platform_profit_text) {
        this.platform_profit_text = platform_profit_text;
    }

    public String getPlatform_profit_text() {
        return platform_profit_text;
    }

    public void setUser_count_text(String user_count_text) {
        this.user_count_text = user_count_text;
    }

    public String getUser_count_text() {
        return user_count_text;
    }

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

    /**
     * Rule setters keep the caller's CouponRulo object itself, so later changes to that object
     * show through getCity_coupon_rule.
     */
    public void setCity_coupon_rule(CouponRulo city_coupon_rule) {
        this.city_coupon_rule = city_coupon_rule;
    }

    public CouponRulo getCity_coupon_rule() {
        return city_coupon_rule;
    }

    public void setPlatform_coupon_rule(CouponRulo platform_coupon_rule) {
        this.platform_coupon_rule = platform_coupon_rule;
    }

    public CouponRulo getPlatform_coupon_rule() {
        return platform_coupon_rule;
    }

    public void setCity_partner_rule(CouponRulo city_partner_rule) {
        this.city_partner_rule = city_partner_rule;
    }

    public CouponRulo getCity_partner_rule() {
        return city_partner_rule;
    }

    public void setMy_integral_text(String my_integral_text) {
        this.my_integral_text = my_integral_text;
    }

    public String getMy_integral_text() {
        return my_integral_text;
    }

    public void setMy_blockcoin_text(String my_blockcoin_text) {
        this.my_blockcoin_text = my_blockcoin_text;
    }

    public String getMy_blockcoin_text() {
        return my_blockcoin_text;
    }

    public void setMy_balance_text(String my_balance_text) {
        this.my_balance_text = my_balance_text;
    }

    public String getMy_balance_text() {
        return my_balance_text;
    }

    /**
     * Value accessors for the my_ figures; as with every amount here, the strings are held as
     * given with no numeric check.
     */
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

}
