package com.talvonex.hry.event;

/**
 * WeChat's pay response code; 0 means paid.
 */
public class WXPayEvent {
    private int respCode;

    public WXPayEvent(int respCode) {
        this.respCode = respCode;
    }

    public int getRespCode() {
        return respCode;
    }
}
