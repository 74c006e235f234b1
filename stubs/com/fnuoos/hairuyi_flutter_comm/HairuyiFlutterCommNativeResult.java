// Stand-in for the Flutter comm plugin's answer: a message, a success flag and data.
package com.fnuoos.hairuyi_flutter_comm;

public class HairuyiFlutterCommNativeResult {
    private final String message;
    private final boolean success;
    private final Object data;

    public HairuyiFlutterCommNativeResult(String message, boolean success, Object data) {
        this.message = message;
        this.success = success;
        this.data = data;
    }

    public static HairuyiFlutterCommNativeResult success(Object data) {
        return new HairuyiFlutterCommNativeResult("成功", true, data);
    }

    public static HairuyiFlutterCommNativeResult failed(String message) {
        return new HairuyiFlutterCommNativeResult(message, false, null);
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public Object getData() {
        return data;
    }
}
