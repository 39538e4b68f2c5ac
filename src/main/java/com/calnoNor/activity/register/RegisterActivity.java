/*
 * Collects a name for a phone the server does not know. It registers the name with the device ID
 * as token, then opens activation with the returned body as the expected code.
 */
package com.calnoNor.activity.register;

import android.os.Bundle;

import com.calnoNor.R;
import com.calnoNor.activity.base.BaseActivity;
import com.calnoNor.factory.BusApplication;
import com.calnoNor.helper.messages.MessageHelper;
import com.calnoNor.tools.PageCall;
import com.calnoNor.tools.api.LoginApi;

public class RegisterActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String phone = getIntent().getStringExtra(PageCall.PHONE);
        initForm(R.string.register, R.string.name, name -> {
            // Only the empty string is rejected. If the request fails, the body is null, so
            // activation will then reject every code.
            if (name.isEmpty())
                MessageHelper.showMessage(this, R.string.nameCanNotEmpty);
            else
                LoginApi.register(phone, name, BusApplication.pusheTokenId, response -> PageCall.startActivationPage(this, phone, response.getBodyString()));
        });
    }
}
