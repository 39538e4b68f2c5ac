/*
 * Application subclass that fills the static fields other classes read: the context, the shared
 * DataBus, the ANDROID_ID sent as push token, and the version code.
 */
package com.calnoNor.factory;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

public class BusApplication extends Application {
    public static Context context;
    public static int versionCode;
    public static String pusheTokenId;
    static DataBus dataBus;

    @Override
    public void onCreate() {
        super.onCreate();
        // These statics stay null until this method runs, which is before any activity is created.
        context = this;
        dataBus = new DataBus();
        pusheTokenId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = 0;
        }
    }
}
