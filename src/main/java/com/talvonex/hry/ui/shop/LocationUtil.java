package com.talvonex.hry.ui.shop;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.talvonex.hry.App;

/**
 * One location from the device: the last known fix of GPS, else of the network provider.
 */
public class LocationUtil {
    /**
     * Calls the listener once: error code 0 with the fix, or 12 when there is no fix or no
     * location permission.
     */
    public static void getDistance(AMapLocationListener listener) {
        LocationManager manager = (LocationManager) App.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            // No location permission: reported below with error code 12.
        }
        AMapLocation aMapLocation;
        if (location != null) {
            aMapLocation = new AMapLocation(location);
            aMapLocation.setErrorCode(0);
        } else {
            aMapLocation = new AMapLocation(LocationManager.GPS_PROVIDER);
            aMapLocation.setErrorCode(12);
        }
        listener.onLocationChanged(aMapLocation);
    }
}
