/*
 * GET wrappers for the three sign-in endpoints. Each passes its arguments as query parameters in
 * the order given and hands the listener an OKHTTPResponse on the main thread.
 */
package com.calnoNor.tools.api;

import com.calnoNor.helper.OKHTTP.OKHTTPHelper;
import com.calnoNor.helper.OKHTTP.OKHTTPHelper.ResponseListener;

public class LoginApi {
    public static void login(String phone, String token, ResponseListener listener) {
        OKHTTPHelper.get("login", listener, "phone", phone, "token", token);
    }

    public static void register(String phone, String name, String token, ResponseListener listener) {
        OKHTTPHelper.get("register", listener, "phone", phone, "name", name, "token", token);
    }

    public static void activate(String phone, String code, ResponseListener listener) {
        OKHTTPHelper.get("activate", listener, "phone", phone, "code", code);
    }
}
