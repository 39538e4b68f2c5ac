/*
 * Decides the login flow: a cached login skips straight to the main screen, and a submit checks
 * connectivity and the phone number before calling the login API. The message field carries a
 * string resource from the checks or from the response to the final showMessage call. The response
 * handler resets it to zero before choosing a branch.
 */
package com.calnoNor.activity.login;

import com.calnoNor.R;
import com.calnoNor.factory.BusApplication;
import com.calnoNor.tools.api.LoginApi;
import com.calnoNor.tools.internet.InternetTools;
import com.calnoNor.tools.sharedPreferences.SharedPref;

class LoginPresenter {
    private ILoginView view;
    private int message;

    public void initial(ILoginView view) {
        this.view = view;
        checkForRegisterNameInCached();
    }

    private void checkForRegisterNameInCached() {
        if (SharedPref.isLogedIn())
            view.goToMainActivity();
    }

    void submitLogin() {
        if (!InternetTools.isOnline())
            view.showInternetCheckerDialog();
        else {
            if (isAllPrecheckValid()) {
                view.showProgressDiolog();
                LoginApi.login(view.getPhoneNumber(), BusApplication.pusheTokenId, response -> {
                    message = 0;
                    if (response.isServiceUnavailable())
                        message = R.string.serverExceptionMessage;
                    else if (response.isNotExist())
                        view.goToRegisterActivity();
                    else {
                        // A known number's response body is kept as the activation code before
                        // opening the activation page, which receives it from the intent.
                        view.setActivateCodeToIntent(response.getBodyString());
                        view.goToActiviationActivity();
                    }

                    view.closeProgressDialog();
                    view.showMessage(message);

                });
            } else {
                view.closeProgressDialog();
                view.showMessage(message);
            }
        }
    }

    private boolean isAllPrecheckValid() {
        boolean flag = true;

        if (view.getPhoneNumber().isEmpty()) {
            message = R.string.phoneNumberCanNotEmpty;
            flag = false;
        }
        // Runs even after the empty check, so an empty number ends with phoneNumberIsNotValid; a
        // 10-character entry fails, while 11 characters pass.
        if (view.getPhoneNumber().length() < 11) {
            message = R.string.phoneNumberIsNotValid;
            flag = false;
        }

        return flag;
    }
}
