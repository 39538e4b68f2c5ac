/*
 * Robolectric tests that drive the real activities against a GameServer. They cover sign-in for
 * known and unknown phones, main-screen navigation through the shared DataBus, and the game
 * history list with its refresh and empty states. Replies come back on background threads and are
 * posted to the main looper, so the helpers poll while idling that looper instead of asserting at
 * once.
 */
package com.calnoNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.calnoNor.activity.activation.ActivationActivity;
import com.calnoNor.activity.gameHistory.GameHistroyActivity;
import com.calnoNor.activity.login.LoginActivity;
import com.calnoNor.activity.main.MainActivity;
import com.calnoNor.activity.register.RegisterActivity;
import com.calnoNor.factory.ModelFactory;
import com.calnoNor.tools.PageCall;
import com.calnoNor.tools.enums.GameTypeEnum;
import com.calnoNor.tools.enums.TimerEnum;
import com.calnoNor.tools.sharedPreferences.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Polls up to 500 times, about five seconds in all. Each pass sleeps 10 ms so background calls
     * can finish and idles the main looper 10 ms so posted replies run. Fails if the condition
     * still does not hold.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Intent awaitStarted(Activity activity, Class<?> page) throws InterruptedException {
        // Peeks first so that waiting does not consume the intent, then takes the intent and
        // checks its target class.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T submit(Class<T> page, Intent intent, String text) throws Exception {
        GameServer.start();
        T activity = Robolectric.buildActivity(page, intent).setup().get();
        // LoginActivity has its own field and button ids; every other page uses the form ids from
        // BaseActivity.initForm.
        boolean login = page == LoginActivity.class;
        ((TextView) activity.findViewById(login ? R.id.loginPhoneNumberET : R.id.formET)).setText(text);
        activity.findViewById(login ? R.id.loginSubmitBtn : R.id.formSubmitBtn).performClick();
        return activity;
    }

    @Test
    public void loginActivatesAKnownPhoneAndRemembersIt() throws Exception {
        // A four-digit number should be rejected with a toast.
        submit(LoginActivity.class, null, "0912");
        assertEquals("شماره درست نیست", ShadowToast.getTextOfLatestToast());
        Intent toActivation = awaitStarted(submit(LoginActivity.class, null, "09120000002"), ActivationActivity.class);
        // ActivationActivity catches a wrong code locally, before any request.
        submit(ActivationActivity.class, toActivation, "1");
        assertEquals("کد درست نیست", ShadowToast.getTextOfLatestToast());
        // Submitting the code carried in the intent completes activation. The server's register
        // code 1002 is then read back from SharedPref.
        awaitStarted(submit(ActivationActivity.class, toActivation, toActivation.getStringExtra(PageCall.CODE)), MainActivity.class);
        assertEquals(1002, SharedPref.getRegisterCode());
        // With register info stored, a fresh login page is expected to go straight to the main
        // page.
        awaitStarted(Robolectric.buildActivity(LoginActivity.class).setup().get(), MainActivity.class);
    }

    @Test
    public void loginRegistersAnUnknownPhone() throws Exception {
        // An unknown phone leads to registration. There an empty name only raises a toast, while a
        // real name moves on to activation with the same phone.
        Intent toRegister = awaitStarted(submit(LoginActivity.class, null, "09129990000"), RegisterActivity.class);
        submit(RegisterActivity.class, toRegister, "");
        assertEquals("نام را وارد کنید", ShadowToast.getTextOfLatestToast());
        Intent toActivation = awaitStarted(submit(RegisterActivity.class, toRegister, "نیما"), ActivationActivity.class);
        assertEquals("09129990000", toActivation.getStringExtra(PageCall.PHONE));
    }

    @Test
    public void mainFollowsTheBusAndStepsBack() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the dialog the main screen shows after setup.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        var bus = ModelFactory.getInstance().createDataBus();
        // In solo mode, the second forward step jumps from page 1 to page 4.
        bus.setGameType(GameTypeEnum.SOLO);
        bus.goToNexTPage();
        bus.goToNexTPage();
        assertEquals(4, activity.getViewPagerCurrentItem());
        // Back from page 4 is expected to return to page 1, the page before the solo skip.
        activity.onBackPressed();
        assertEquals(1, activity.getViewPagerCurrentItem());
        // Moving from page 6 to page 7 should switch the button to the show-word title.
        activity.setViewPagerNewCurrentItem(6);
        bus.goToNexTPage();
        TextView fab = activity.findViewById(R.id.mainFab);
        assertEquals("نمایش", fab.getText());
        // With the timer on, reaching page 9 should leave the button invisible.
        bus.setTimerStatesUpdate(TimerEnum.On);
        bus.goToNexTPage();
        bus.goToNexTPage();
        assertEquals(View.INVISIBLE, fab.getVisibility());
        bus.setTimerStatesUpdate(TimerEnum.Off);
        // Answering the latest dialog with no should reach scoring page 10 with the button shown.
        // Confirming back from there should return to page 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await(() -> activity.getViewPagerCurrentItem() == 10 && fab.isShown());
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> activity.getViewPagerCurrentItem() == 0);
    }

    @Test
    public void historyListsGamesWithTheirRoundsReloadsOnAPullOrTellsOfNone() throws Exception {
        GameServer.start();
        SharedPref.setRegisterInfo(1001, "علی");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ListView) main.findViewById(R.id.mainDrawerList)).performItemClick(null, 0, 0);
        GameHistroyActivity activity = Robolectric.buildActivity(GameHistroyActivity.class, awaitStarted(main, GameHistroyActivity.class)).setup().get();
        ExpandableListView list = activity.findViewById(R.id.gameHistoryExpandListView);
        await(() -> list.getExpandableListAdapter() != null);
        var adapter = list.getExpandableListAdapter();
        assertEquals("شب یلدا", ((TextView) adapter.getGroupView(0, false, null, list)).getText());
        list.expandGroup(0);
        // Expanding the first game loads its rounds, so the child text is polled rather than read
        // at once.
        await(() -> "دور دوم: ضرب المثل".equals(((TextView) adapter.getChildView(0, 1, false, null, list)).getText()));
        View swipeRefresh = activity.findViewById(R.id.gameHistorySwipeRefresh);
        var connectivity = activity.getSystemService(ConnectivityManager.class);
        // The current network info is read before the loop starts, so the first pull runs offline
        // and the second with the network restored. Each pull is a down event followed by a move
        // 390 px lower.
        for (var network : Arrays.asList(null, connectivity.getActiveNetworkInfo())) {
            shadowOf(connectivity).setActiveNetworkInfo(network);
            swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
            swipeRefresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, 400, 0));
        }
        // At least one pull must replace the adapter.
        await(() -> list.getExpandableListAdapter() != adapter);
        SharedPref.setRegisterInfo(1002, "سارا");
        // Register code 1002 is expected to have no games, so a fresh history page should show its
        // empty text.
        View emptyListTxt = Robolectric.buildActivity(GameHistroyActivity.class).setup().get().findViewById(R.id.emptyListTxt);
        await(emptyListTxt::isShown);
    }
}
