/*
 * Reports whether an active network exists and is connected. With no active network at all it
 * returns false rather than failing.
 */
package com.calnoNor.tools.internet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calnoNor.factory.BusApplication;

public class InternetTools {
    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) BusApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
