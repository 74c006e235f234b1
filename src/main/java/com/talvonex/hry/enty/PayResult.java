/*
 * Holds a code and a pay type as two plain strings with setters and getters; both read as null
 * until set.
 */
package com.talvonex.hry.enty;

public class PayResult {
    private String code;
    private String pay_type;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_type() {
        return pay_type;
    }
}
