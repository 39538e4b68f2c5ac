/*
 * Keeps sign-in and app state in one private preferences file named calnoNor, reopened on every
 * call. Writes use apply, so readers see new values at once while the disk write finishes in the
 * background.
 */
package com.calnoNor.tools.sharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.calnoNor.factory.BusApplication;

public class SharedPref {
    private static SharedPreferences prefs() {
        return BusApplication.context.getSharedPreferences("calnoNor", Context.MODE_PRIVATE);
    }

    public static void setRegisterInfo(int registerCode, String registerName) {
        prefs().edit().putInt("registerCode", registerCode).putString("registerName", registerName).apply();
    }

    public static int getRegisterCode() {
        return prefs().getInt("registerCode", 0);
    }

    public static String getRegisterName() {
        return prefs().getString("registerName", null);
    }

    /**
     * Login depends only on the stored name. A stored name with code 0 still counts, and
     * clearUserInfoDetail makes this false.
     */
    public static boolean isLogedIn() {
        return getRegisterName() != null;
    }

    public static void clearUserInfoDetail() {
        prefs().edit().remove("registerCode").remove("registerName").apply();
    }

    public static int getLatestVersionCode() {
        return prefs().getInt("latestVersionCode", 0);
    }

    public static void setLatestVersionCode(int versionCode) {
        prefs().edit().putInt("latestVersionCode", versionCode).apply();
    }

    /**
     * Stays 0 until MainActivity.showReleaseNote stores 1.
     */
    public static int getReleaseNoteState() {
        return prefs().getInt("releaseNoteState", 0);
    }

    public static void setReleaseNoteState(int state) {
        prefs().edit().putInt("releaseNoteState", state).apply();
    }

    public static void setDeviceId(String deviceId) {
        prefs().edit().putString("deviceId", deviceId).apply();
    }
}
