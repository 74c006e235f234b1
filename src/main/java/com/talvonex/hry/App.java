package com.talvonex.hry;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.talvonex.hry.enty.DxConstant;

/**
 * The application. Keeps its context for the static helpers that have none of their own, and
 * sends the app's Logger calls to the Android log. Fills in this device's id for the Flutter side.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Logger.addLogAdapter(new AndroidLogAdapter());
        DxConstant.DEVICE_VALUE = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static Context getContext() {
        return context;
    }
}
