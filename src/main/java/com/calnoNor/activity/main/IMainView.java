/*
 * Contract MainPresenter uses to drive the main screen: moving between view pager pages, the
 * floating button's title and visibility, header and toolbar titles, the drawer, wait and alert
 * dialogs, messages, the commenting intent, and exiting the app.
 */
package com.calnoNor.activity.main;

interface IMainView {
    void gotToSplashActivity();
    void goToTypeFragment();
    void goToGameTypePage();
    void goToNextPage();
    void goToPreviuosPage();
    void goToTypePage();
    void goToScoringPage();
    void fabButtonVisibilityState(int state);
    void setFabButtonTitle(String title);
    void setHeaderTitle(String headerTitle);
    void setToolbarTitle(String title);
    void closeDrawerOpen();
    boolean isDrawerOpen();
    void showWaitDialog();
    void closeWaitDialog();
    void goToCafeBaazarCommentingIntent();
    void showMessage(String message);
    void showMessage(int message);
    void showScoringBoardWithEndingGame();
    int getViewPagerCurrentItem();
    void setViewPagerNewCurrentItem(int i);
    void showAlertDialog(int type);
    void finishActivityWithSystemExit();

    void onKeyboardHide();
    void onKeyboardshown();

    void showReleaseNote();

    void showErrorRecordDialog();

    void showGuessingDialogFragment();
}
