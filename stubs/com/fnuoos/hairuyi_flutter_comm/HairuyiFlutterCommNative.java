// Stand-in for the Flutter comm plugin's registry: holds the native side the Flutter pages call.
package com.fnuoos.hairuyi_flutter_comm;

public class HairuyiFlutterCommNative {
    private static final HairuyiFlutterCommNative instance = new HairuyiFlutterCommNative();
    private HairuyiFlutterCommNativable nativable;

    public static HairuyiFlutterCommNative getInstance() {
        return instance;
    }

    public void regist(HairuyiFlutterCommNativable nativable) {
        this.nativable = nativable;
    }

    public void unregist() {
        nativable = null;
    }

    public HairuyiFlutterCommNativable getNativable() {
        return nativable;
    }
}
