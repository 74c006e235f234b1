/*
 * Shared device id, empty until App.onCreate stores the ANDROID_ID.
 */
package com.talvonex.hry.enty;

public class DxConstant {
    public static String DEVICE_VALUE = "";
}
