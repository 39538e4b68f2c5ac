/*
 * Callbacks the login presenter needs from its screen: reading the phone number, messages, a wait
 * dialog, navigation, and storing and reading the activation code.
 */
package com.calnoNor.activity.login;

interface ILoginView {
    String getPhoneNumber();
    void showMessage(String message);
    void showMessage(int messageId);
    void showProgressDiolog();
    void closeProgressDialog();
    void goToActiviationActivity();
    void goToRegisterActivity();
    void goToMainActivity();
    void setActivateCodeToIntent(String bodyString);
    String getActivateCodeFromIntent();

    void showInternetCheckerDialog();
}
