/*
 * Coordinates the main screen. It listens on the shared data bus for page, timer, toolbar, scoring
 * and dialog events and turns each into a view call. The activity calls it directly for
 * floating-button states, game restarts, logout and back presses. initial must run first, since it
 * sets the view, context and bus used everywhere else and registers the listeners. Login name,
 * version code, release note state and device id live in SharedPref, while timer state and the
 * double-back exit flag live here.
 */
package com.calnoNor.activity.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.calnoNor.R;
import com.calnoNor.factory.AbstractDataBus;
import com.calnoNor.factory.BusApplication;
import com.calnoNor.factory.ModelFactory;
import com.calnoNor.factory.interfaces.ILikeToKnowErrorRecordingDialogStateChanged;
import com.calnoNor.factory.interfaces.ILikeToKnowPlayerStarterChanged;
import com.calnoNor.factory.interfaces.ILikeToKnowTimerState;
import com.calnoNor.factory.interfaces.ILikeToKnowViewPagerEventChanged;
import com.calnoNor.factory.interfaces.ILikeToKnowWhenShowingScoringBoardPopup;
import com.calnoNor.factory.interfaces.ILikeToKnowWhenUserMustBeAddComment;
import com.calnoNor.helper.strings.StringsHelper;
import com.calnoNor.tools.PageCall;
import com.calnoNor.tools.enums.TimerEnum;
import com.calnoNor.tools.enums.TypeEnum;
import com.calnoNor.tools.sharedPreferences.SharedPref;
import com.google.firebase.analytics.FirebaseAnalytics;

class MainPresenter implements ILikeToKnowPlayerStarterChanged, ILikeToKnowViewPagerEventChanged, ILikeToKnowTimerState, ILikeToKnowWhenUserMustBeAddComment, ILikeToKnowWhenShowingScoringBoardPopup, ILikeToKnowErrorRecordingDialogStateChanged {
    private IMainView view;
    private AbstractDataBus bus;
    private Context context;

    private final int REQUEST_CHANGE_TYPE = 1;

    private FirebaseAnalytics mFirebaseAnalytics;
    private int message;
    private boolean timerOn = false;
    private boolean doubleBackToExitPressedOnce = false;

    void initial(IMainView view, Context context) {
        this.view = view;
        this.context = context;

        bus = ModelFactory.getInstance().createDataBus();
        // Each cast registers this presenter under one of the listener interfaces it implements,
        // so the bus can deliver that event kind.
        bus.add((ILikeToKnowViewPagerEventChanged) this);
        bus.add((ILikeToKnowPlayerStarterChanged) this);
        bus.add((ILikeToKnowTimerState) this);
        bus.add((ILikeToKnowWhenUserMustBeAddComment) this);
        bus.add((ILikeToKnowWhenShowingScoringBoardPopup) this);
        bus.add((ILikeToKnowErrorRecordingDialogStateChanged) this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    void viewIsReady() {
        showFabButtonNext();
        headerTitleIsReady();
        saveFirebaseTokenToSharedPref();
        // The release note check runs 400 ms later on the looper of the calling thread rather than
        // during setup.
        new Handler().postDelayed(() -> {
            checkLatestVersionCode();
        }, 400);
    }

    private void headerTitleIsReady() {
        if (SharedPref.isLogedIn())
            view.setHeaderTitle(SharedPref.getRegisterName());
        else
            view.setHeaderTitle(StringsHelper.getString(R.string.headerTitle));
    }

    void  startRegisterOrLogin(){
        PageCall.startLoginPage(context);
    }

    private void checkLatestVersionCode(){
        // A newer installed build resets the note state: stored 5 and running 6 stores 6 and makes
        // the note due. It then shows on every start while the state stays 0.
        if (BusApplication.versionCode > SharedPref.getLatestVersionCode()){
            SharedPref.setReleaseNoteState(0);
            SharedPref.setLatestVersionCode(BusApplication.versionCode);
        }
        if (SharedPref.getReleaseNoteState() == 0)
            view.showReleaseNote();
    }

    @Override
    public void goToNexTPage() {
        view.goToNextPage();
    }

    @Override
    public void goToPreviuosPage() {
        view.goToPreviuosPage();
    }

    @Override
    public void gotoTypeFragment() {
        view.goToTypeFragment();
    }

    @Override
    public void goToTypePage() {
        view.goToTypePage();
    }

    @Override
    public void goToScorePage() {
        view.goToScoringPage();
    }

    boolean isSoloGameType() {
        return bus.getGameType().isSolo();
    }

    @Override
    public void goToGameTypePage() {
        view.goToGameTypePage();
        // Clears the toolbar title set by playerStarterNameChanged.
        playerStarterNameChanged("");
    }

    @Override
    public void playerStarterNameChanged(String value) {
        view.setToolbarTitle(value);
    }

    @Override
    public void timerState(TimerEnum state) {
        // Only Off opens the guessing dialog, and only On leaves timerOn true; Reset also turns it
        // off.
        if(state == TimerEnum.Off)
            view.showGuessingDialogFragment();
        timerOn = state == TimerEnum.On;
    }

    boolean isTimerOn() {
        return timerOn;
    }

    void changeTypeRequest() {
        // The timer reset is published on the bus before the page changes.
        bus.setTimerStatesUpdate(TimerEnum.Reset);
        view.goToTypeFragment();
    }

    void restartGameRequest() {
        bus.setTimerStatesUpdate(TimerEnum.Reset);
        bus.restart();
        view.setToolbarTitle("");
        view.goToGameTypePage();
    }

    void showFabButtonNext() {
        view.setFabButtonTitle("بعدی");
        view.fabButtonVisibilityState(View.VISIBLE);
    }

    void hiddenFabButton() {
        view.setFabButtonTitle("");
        view.fabButtonVisibilityState(View.INVISIBLE);
    }

    void showFabButtonShowWord() {
        view.setFabButtonTitle("نمایش");
        view.fabButtonVisibilityState(View.VISIBLE);
    }

    void showFabButtonStart() {
        view.setFabButtonTitle("شروع");
        view.fabButtonVisibilityState(View.VISIBLE);
    }

    private void saveFirebaseTokenToSharedPref() {
        // Copies the application's push token id into preferences as the device id.
        SharedPref.setDeviceId(BusApplication.pusheTokenId);
    }

    String getTypeFromBus() {
        String type = "";

        // With no current type the label is empty; enum values other than EXAMPLE and WORD also
        // leave it empty.
        if (bus.currentTypeEnumMod == null)
            return type;

        switch (bus.currentTypeEnumMod) {
            case EXAMPLE:
                type = "ضرب المثل";
                break;
            case WORD:
                type = "کلمه";
                break;
        }
        return type;
    }

    void insertGoogleTrackerEvent(String tag, String contentType, String contentValue) {
        // Two events are logged: one named by tag with the value under the contentType key, and
        // the standard select-content event carrying the same pair as content type and item id.
        Bundle bundle = new Bundle();
        bundle.putString(contentType, contentValue);
        mFirebaseAnalytics.logEvent(tag, bundle);

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        params.putString(FirebaseAnalytics.Param.ITEM_ID, contentValue);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    @Override
    public void startCafeBaazarCommentingIntent() {
        view.goToCafeBaazarCommentingIntent();
    }

    @Override
    public void showScoringBoardPopup() {
        view.showScoringBoardWithEndingGame();
    }

    private boolean isExampleCurrentType() {
        if (bus.currentTypeEnumMod == null)
            return false;
        // Compares codes rather than enum identity; a null type gives false.
        return bus.currentTypeEnumMod.getCode() == TypeEnum.EXAMPLE.getCode();
    }

    void onBackPressed() {
        if (view.isDrawerOpen())
            view.closeDrawerOpen();
        else if (doubleBackToExitPressedOnce) {
            view.finishActivityWithSystemExit();
        } else {
            // steps back through the view pager pages; on the first page a second press exits
            switch (view.getViewPagerCurrentItem()) {
                case 0:
                    // Arms exit for 2000 ms: pressing at t=0 shows the toast, a second press at
                    // 1.5 s exits, but one at 2.5 s only shows the toast again.
                    doubleBackToExitPressedOnce = true;
                    view.showMessage(context.getString(R.string.onBrackPressedToastMessage));
                    new Handler().postDelayed(() ->
                            doubleBackToExitPressedOnce = false, 2000);
                    break;
                case 1:
                    view.setViewPagerNewCurrentItem(0);
                    break;
                case 2:
                    view.setViewPagerNewCurrentItem(1);
                    break;
                case 3:
                    view.setViewPagerNewCurrentItem(2);
                    break;
                case 4:
                    // Solo games skip pages 2 and 3, so back from page 4 lands on page 1.
                    if (bus.getGameType().isSolo())
                        view.setViewPagerNewCurrentItem(1);
                    else
                        view.setViewPagerNewCurrentItem(3);
                    break;
                case 5:
                    // Alert type 2 here and type 1 for pages 9 and 10 are passed through to the
                    // view; indexes outside 0 to 10 do nothing.
                    view.showAlertDialog(2);
                    break;
                case 6:
                    view.setViewPagerNewCurrentItem(5);
                    break;
                case 7:
                    // Example games skip page 6, so back from 7 goes to 5.
                    if (isExampleCurrentType()) {
                        view.setViewPagerNewCurrentItem(5);
                    } else {
                        view.setViewPagerNewCurrentItem(6);
                    }
                    break;
                case 8:
                    view.setViewPagerNewCurrentItem(7);
                    break;
                case 9:
                case 10:
                    view.showAlertDialog(1);
                    break;
            }
        }
    }

    void logOut() {
        // Stored user details are cleared before the splash page opens.
        SharedPref.clearUserInfoDetail();

        view.gotToSplashActivity();
    }

    @Override
    public void readyToShowing() {
        view.showErrorRecordDialog();
    }
}
