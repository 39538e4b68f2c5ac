/*
 * Finishes sign-in. The typed code is first checked against the code the previous page put in the
 * intent, then sent with the phone to the activate endpoint. A usable reply is parsed as a JSON
 * user, whose register code and name go to SharedPref, before MainActivity opens on a cleared
 * task.
 */
package com.calnoNor.activity.activation;

import android.os.Bundle;

import com.calnoNor.R;
import com.calnoNor.activity.base.BaseActivity;
import com.calnoNor.helper.messages.MessageHelper;
import com.calnoNor.tools.PageCall;
import com.calnoNor.tools.api.LoginApi;
import com.calnoNor.tools.sharedPreferences.SharedPref;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivationActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String phone = getIntent().getStringExtra(PageCall.PHONE);
        initForm(R.string.activation, R.string.activationCode, code -> {
            // The check is local and sends no request. A null expected code never matches, so
            // every entry is rejected.
            if (!code.equals(getIntent().getStringExtra(PageCall.CODE)))
                MessageHelper.showMessage(this, R.string.activationCodeIsNotValid);
            else
                LoginApi.activate(phone, code, response -> {
                    // Code 0 (transport failure), any 5xx status and 404 show the server message.
                    // Every other status is parsed as the user.
                    if (response.isServiceUnavailable() || response.isNotExist())
                        MessageHelper.showMessage(this, R.string.serverExceptionMessage);
                    else try {
                        JSONObject user = new JSONObject(response.getBodyString());
                        SharedPref.setRegisterInfo(user.getInt("registerCode"), user.getString("registerName"));
                        // Finishes this page and the sign-in pages below it, so back cannot return
                        // to them from the main page.
                        finishAffinity();
                        PageCall.startMainActivityPage(this);
                    } catch (JSONException e) {
                        throw new IllegalArgumentException(e);
                    }
                });
        });
    }
}
