/*
 * Starts each app screen with an explicit intent. PHONE and CODE name the extras that
 * RegisterActivity and ActivationActivity read back. The activation page gets both the phone and
 * the code it must match, and the caller takes that code from the server's reply body.
 */
package com.calnoNor.tools;

import android.content.Context;
import android.content.Intent;

import com.calnoNor.activity.activation.ActivationActivity;
import com.calnoNor.activity.gameHistory.GameHistroyActivity;
import com.calnoNor.activity.login.LoginActivity;
import com.calnoNor.activity.main.MainActivity;
import com.calnoNor.activity.register.RegisterActivity;

public class PageCall {
    public static final String PHONE = "phone";
    public static final String CODE = "code";

    public static void startLoginPage(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void startMainActivityPage(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    public static void startRegisterPage(Context context, String phone) {
        context.startActivity(new Intent(context, RegisterActivity.class).putExtra(PHONE, phone));
    }

    /**
     * A null code is stored as is, and ActivationActivity then rejects every entry.
     */
    public static void startActivationPage(Context context, String phone, String code) {
        context.startActivity(new Intent(context, ActivationActivity.class).putExtra(PHONE, phone).putExtra(CODE, code));
    }

    public static void startGameHistoryPage(Context context) {
        context.startActivity(new Intent(context, GameHistroyActivity.class));
    }
}
