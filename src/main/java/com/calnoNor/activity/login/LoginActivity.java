/*
 * Login screen that reads a phone number and hands the submit click to its presenter, which
 * decides where to go next. The presenter may already send a logged-in user to the main screen
 * during onCreate. Navigation calls pass the typed number on. The activation code from the login
 * response is parked in this activity's own intent so it can be passed to the activation page.
 */
package com.calnoNor.activity.login;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.calnoNor.R;
import com.calnoNor.activity.base.BaseActivity;
import com.calnoNor.dialog.InternetCheckerDialog;
import com.calnoNor.helper.messages.MessageHelper;
import com.calnoNor.tools.PageCall;

public class LoginActivity extends BaseActivity implements ILoginView {

    private EditText phoneNumberET;
    private LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        phoneNumberET = findViewById(R.id.loginPhoneNumberET);

        presenter = new LoginPresenter();
        // May navigate away at once when a login is already cached, before the submit listener is
        // set.
        presenter.initial(this);

        findViewById(R.id.loginSubmitBtn).setOnClickListener((View v) -> {
                presenter.submitLogin();
        });
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumberET.getText().toString();
    }

    @Override
    public void showMessage(String message) {
        MessageHelper.showMessage(this, message);
    }

    @Override
    public void showMessage(int message) {
        MessageHelper.showMessage(this, message);
    }

    @Override
    public void showProgressDiolog() {
        showWaitingDialog();
    }

    @Override
    public void closeProgressDialog() {
        dismissWaitingDialog();
    }

    @Override
    public void goToActiviationActivity() {
       PageCall.startActivationPage(this, getPhoneNumber(), getActivateCodeFromIntent());
    }

    @Override
    public void goToRegisterActivity() {
        PageCall.startRegisterPage(this, getPhoneNumber());
    }

    @Override
    public void goToMainActivity() {
        // From API 16, finishAffinity also closes the activities below this one in the task, so
        // back cannot return to login; older versions finish only this one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            finishAffinity();
        else
            finish();
        PageCall.startMainActivityPage(this);
    }

    @Override
    public void setActivateCodeToIntent(String bodyString) {
        getIntent().putExtra("activationcode", bodyString);
    }

    @Override
    public String getActivateCodeFromIntent(){
        return  getIntent().getStringExtra("activationcode");
    }

    @Override
    public void showInternetCheckerDialog() {
        InternetCheckerDialog dialog = new InternetCheckerDialog();
        dialog.show(getSupportFragmentManager(), "internetDialogGuessing");
    }
}
