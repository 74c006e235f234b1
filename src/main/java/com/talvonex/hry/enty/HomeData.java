/*
 * Read-only goods record with no setters, so values arrive only by deserialisation. Being
 * Serializable lets ActivityJump put it in an Intent as the extra "data".
 */
package com.talvonex.hry.enty;

import java.io.Serializable;

/**
 * One goods entry as the Flutter side sends it (Gson fills the fields); flags such as pdd, jd and
 * wph are "1" when set.
 */
public class HomeData implements Serializable {
    private String id;
    private String fnuo_id;
    /**
     * The field is named getGoodsType, so its getter is getGetGoodsType; renaming the field
     * changes the JSON key it is filled from.
     */
    private String getGoodsType;
    private String is_tlj;
    private String integral_goods;
    private String update_goods;
    private String is_start;
    private String comm_goods;
    private String pdd;
    private String jd;
    private String wph;
    private String yhq_url;

    public String getId() {
        return id;
    }

    public String getFnuo_id() {
        return fnuo_id;
    }

    public String getGetGoodsType() {
        return getGoodsType;
    }

    public String getIs_tlj() {
        return is_tlj;
    }

    public String getIntegral_goods() {
        return integral_goods;
    }

    public String getUpdate_goods() {
        return update_goods;
    }

    public String getIs_start() {
        return is_start;
    }

    public String getComm_goods() {
        return comm_goods;
    }

    public String getPdd() {
        return pdd;
    }

    public String getJd() {
        return jd;
    }

    public String getWph() {
        return wph;
    }

    public String getYhq_url() {
        return yhq_url;
    }
}
