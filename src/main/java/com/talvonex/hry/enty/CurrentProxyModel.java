/*
 * Carries three strings, dl_type, dq_id and dq_name, through bean-style setters and getters; none
 * is parsed or validated, and any field not yet set reads as null.
 */
package com.talvonex.hry.enty;

public class CurrentProxyModel {
   private String dl_type;
   private String dq_id;
   private String dq_name;

    public void setDl_type(String dl_type) {
        this.dl_type = dl_type;
    }

    public String getDl_type() {
        return dl_type;
    }

    public void setDq_id(String dq_id) {
        this.dq_id = dq_id;
    }

    public String getDq_id() {
        return dq_id;
    }

    public void setDq_name(String dq_name) {
        this.dq_name = dq_name;
    }

    public String getDq_name() {
        return dq_name;
    }
}
