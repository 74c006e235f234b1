package com.talvonex.hry;

/**
 * The backend's base address: the system property "hry.backend", else a server on this machine.
 */
public class UrlConstant {
    public static String getUrl() {
        return System.getProperty("hry.backend", "http://127.0.0.1:8080/");
    }
}
