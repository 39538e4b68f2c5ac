/*
 * Hosts the game screen: eleven placeholder pages in a ViewFlipper, a floating next button, a
 * drawer and a header. A MainPresenter drives them all and calls back through IMainView. Every
 * page move goes through setViewPagerNewCurrentItem, which refreshes the subtitle and asks the
 * presenter for the button state that fits the new page. Drawer clicks, back presses and dialog
 * answers are handed to the presenter. A layout listener hides the button while the soft keyboard
 * covers more than a quarter of the window.
 */
package com.calnoNor.activity.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.calnoNor.R;
import com.calnoNor.activity.base.BaseActivity;
import com.calnoNor.helper.messages.MessageHelper;
import com.calnoNor.tools.PageCall;
import com.calnoNor.tools.sharedPreferences.SharedPref;

public class MainActivity extends BaseActivity implements IMainView {
    private MainPresenter presenter;
    private ViewFlipper pages;
    private Button fab;
    private View drawer;
    private TextView headerTitle;
    private boolean keyboardShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pages = findViewById(R.id.mainPages);
        // Placeholders: the game's pages are not part of this code.
        for (int i = 0; i < 11; i++) {
            TextView page = new TextView(this);
            page.setText(String.valueOf(i));
            pages.addView(page);
        }
        fab = findViewById(R.id.mainFab);
        fab.setOnClickListener(v -> goToNextPage());
        drawer = findViewById(R.id.mainDrawer);
        headerTitle = findViewById(R.id.mainHeaderTitle);
        // The array is indexed by drawer position, so the list must offer these five actions in
        // this order and no more.
        Runnable[] drawerItems = {() -> PageCall.startGameHistoryPage(this), () -> presenter.startRegisterOrLogin(),
                () -> presenter.restartGameRequest(), () -> presenter.changeTypeRequest(), () -> presenter.logOut()};
        ((ListView) findViewById(R.id.mainDrawerList)).setOnItemClickListener((parent, item, position, id) -> {
            closeDrawerOpen();
            presenter.insertGoogleTrackerEvent("drawer_item", "item", parent.getItemAtPosition(position).toString());
            drawerItems[position].run();
        });
        View root = findViewById(R.id.mainRoot);
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Compares the window height with the root's height. For example, with a 2000 px
            // window and a 1400 px root, the 600 px gap exceeds 500, so the keyboard counts as
            // shown.
            boolean shown = root.getRootView().getHeight() - root.getHeight() > root.getRootView().getHeight() / 4;
            // Acts only when the state changes. The assignment inside the inner if stores the new
            // state and picks the branch.
            if (shown != keyboardShown)
                if (keyboardShown = shown)
                    onKeyboardshown();
                else
                    onKeyboardHide();
        });
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // Assigned last. The listeners above read presenter only when they fire, which is after
        // onCreate has returned.
        presenter = new MainPresenter();
        presenter.initial(this, this);
        presenter.viewIsReady();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, home included, toggles the drawer.
        drawer.setVisibility(isDrawerOpen() ? View.GONE : View.VISIBLE);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back goes entirely to the presenter and super is not called, so back alone never closes
        // this activity.
        presenter.onBackPressed();
    }

    @Override
    public void gotToSplashActivity() {
        // Restarts the app from its launcher activity after closing this one.
        finish();
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
    }

    @Override
    public void goToTypeFragment() {
        setViewPagerNewCurrentItem(5);
    }

    @Override
    public void goToGameTypePage() {
        setViewPagerNewCurrentItem(0);
    }

    @Override
    public void goToNextPage() {
        int page = getViewPagerCurrentItem();
        // In solo mode, page 1 jumps straight to 4, skipping pages 2 and 3. Otherwise the page
        // advances by one, for example from 6 to 7.
        setViewPagerNewCurrentItem(page == 1 && presenter.isSoloGameType() ? 4 : page + 1);
    }

    @Override
    public void goToPreviuosPage() {
        setViewPagerNewCurrentItem(getViewPagerCurrentItem() - 1);
    }

    @Override
    public void goToTypePage() {
        goToTypeFragment();
    }

    @Override
    public void goToScoringPage() {
        setViewPagerNewCurrentItem(10);
    }

    @Override
    public void fabButtonVisibilityState(int state) {
        fab.setVisibility(state);
    }

    @Override
    public void setFabButtonTitle(String title) {
        fab.setText(title);
    }

    @Override
    public void setHeaderTitle(String title) {
        headerTitle.setText(title);
    }

    @Override
    public void setToolbarTitle(String title) {
        getActionBar().setTitle(title);
    }

    @Override
    public void closeDrawerOpen() {
        drawer.setVisibility(View.GONE);
    }

    @Override
    public boolean isDrawerOpen() {
        return drawer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showWaitDialog() {
        showWaitingDialog();
    }

    @Override
    public void closeWaitDialog() {
        dismissWaitingDialog();
    }

    @Override
    public void goToCafeBaazarCommentingIntent() {
        startActivity(new Intent(Intent.ACTION_EDIT, Uri.parse("bazaar://details?id=" + getPackageName())).setPackage("com.farsitel.bazaar"));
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
    public void showScoringBoardWithEndingGame() {
        goToScoringPage();
    }

    @Override
    public int getViewPagerCurrentItem() {
        return pages.getDisplayedChild();
    }

    @Override
    public void setViewPagerNewCurrentItem(int page) {
        pages.setDisplayedChild(page);
        // The subtitle is refreshed on every move, then the button state is chosen. Pages 7 and 8
        // take priority over a running timer, and a running timer hides the button on every other
        // page.
        getActionBar().setSubtitle(presenter.getTypeFromBus());
        if (page == 7)
            presenter.showFabButtonShowWord();
        else if (page == 8)
            presenter.showFabButtonStart();
        else if (presenter.isTimerOn())
            presenter.hiddenFabButton();
        else
            presenter.showFabButtonNext();
    }

    @Override
    public void showAlertDialog(int type) {
        // Type 2 asks about leaving the type and any other value asks about leaving the game. Only
        // yes restarts; no just dismisses.
        ask(type == 2 ? R.string.leaveTypeMessage : R.string.leaveGameMessage, (dialog, which) -> presenter.restartGameRequest(), null);
    }

    private void ask(int message, DialogInterface.OnClickListener yes, DialogInterface.OnClickListener no) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.yes, yes).setNegativeButton(R.string.no, no).show();
    }

    @Override
    public void finishActivityWithSystemExit() {
        finish();
        // Finishes the activity, then ends the whole process with status 0.
        System.exit(0);
    }

    @Override
    public void onKeyboardHide() {
        // Both keyboard hooks set the button's visibility directly, overriding whatever state the
        // presenter last chose.
        fab.setVisibility(View.VISIBLE);
    }

    @Override
    public void onKeyboardshown() {
        fab.setVisibility(View.GONE);
    }

    @Override
    public void showReleaseNote() {
        new AlertDialog.Builder(this).setMessage(R.string.releaseNote).setPositiveButton(R.string.ok, null).show();
        // The state is stored as soon as the note appears, not when it is dismissed.
        SharedPref.setReleaseNoteState(1);
    }

    @Override
    public void showErrorRecordDialog() {
        new AlertDialog.Builder(this).setMessage(R.string.errorRecorded).setPositiveButton(R.string.ok, null).show();
    }

    @Override
    public void showGuessingDialogFragment() {
        // Both answers advance one page, and the choice itself is not passed on.
        ask(R.string.guessQuestion, (dialog, which) -> goToNextPage(), (dialog, which) -> goToNextPage());
    }
}
