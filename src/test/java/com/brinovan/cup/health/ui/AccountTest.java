/*
 * Drives the account screens end to end under Robolectric, against the server that TestSupport
 * starts before each test. It covers logging in, where login leads next, registration, password
 * recovery, the transaction password and the settings screen. The static helpers build resumed
 * activities, type into fields and click views. They then poll through TestSupport.idleUntil until
 * an error dialog, a started activity or a finishing screen appears. Results are read back from
 * SpUtil, so each check depends on what the screens wrote there. The after-hook keeps draining the
 * main looper so that late replies land inside the test that caused them.
 */
package com.brinovan.cup.health.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.ui.WebView.RegServiceActivity;
import com.brinovan.cup.health.ui.view.ErrorDialog;
import com.brinovan.cup.health.utils.SpUtil;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import de.greenrobot.event.EventBus;
import stub.server.StubServer;

/** Account jobs against the server stand-in: log in, register, passwords, transaction passwords, settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Set in setUp before every test; smsCode asks it for the code it sent to a phone.
     */
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    /** Lets the answers of late calls and the screens' timers land in this test, not the next one. */
    @After
    public void settle() throws InterruptedException {
        // Thirty rounds of 50 ms give about 1.5 s of wall time: each sleep lets background work
        // post its callbacks, and the next idle runs them on the main looper.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible, so the
     * returned screen has its views laid out and its listeners bound.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Throws ClassCastException if the id does not belong to an EditText.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        // The listener runs synchronously, but any network reply it triggers still needs the
        // looper to be idled, which is why the tests follow a click with await.
        a.findViewById(id).performClick();
    }

    static void await(TestSupport.Condition condition) {
        // Turns a false result from TestSupport.idleUntil, meaning the condition never held, into
        // an assertion failure.
        assertTrue(TestSupport.idleUntil(condition));
    }

    /** Waits for the screen's error dialog, closes it and returns its text. */
    static String error() {
        await(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // isShowing is also required because an ErrorDialog dismissed by an earlier
                // error() call stays the latest dialog; without it, a second call would match the
                // old dialog at once.
                return ShadowDialog.getLatestDialog() instanceof ErrorDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dismissed before its text is read, so the next error() waits for a new dialog; the title
        // view is still reachable after dismissal.
        dialog.dismiss();
        return ((TextView) dialog.findViewById(R.id.title)).getText().toString();
    }

    /** Asks for an SMS code with the button and returns the code the phone receives. */
    String smsCode(Activity a, String phone) {
        // The button's label ending in 秒 means its countdown has started, which happens after the
        // code request has gone out, so the server has a code recorded for the phone by then.
        click(a, R.id.bt_getEnsureCode);
        final TextView button = (TextView) a.findViewById(R.id.bt_getEnsureCode);
        await(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return button.getText().toString().endsWith("秒");
            }
        });
        return server.lastSmsCode(phone);
    }

    static String wrong(String code) {
        // Always returns a six-digit value that differs from the code: "111111", unless the code
        // is already "111111", in which case "222222".
        return "111111".equals(code) ? "222222" : "111111";
    }

    /** Waits until the screen starts one of that class (skipping others) and returns its intent. */
    static Intent started(final Activity from, final Class<?> type) {
        // A one-element array, so that the anonymous condition can hand the match back out.
        final Intent[] found = new Intent[1];
        await(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // Pulls started intents off the shadow's queue one at a time and drops those of
                // other classes until one matches, because found[0] is then non-null. For example,
                // with the queue [A, RegServiceActivity] and type RegServiceActivity, A is
                // consumed and lost, and the second intent is returned. Dropped intents cannot be
                // seen by later calls.
                for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                    found[0] = type.getName().equals(i.getComponent().getClassName()) ? i : null;
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    static void awaitFinish(final Activity a) {
        await(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // Becomes true once the screen calls finish(), which the login and password
                // screens do on success.
                return a.isFinishing();
            }
        });
    }

    /** The login screen as the Mine tab opens it while logged out (request code 1). */
    static LoginActivity loginFromMineTab() {
        // Checking the Mine tab while logged out makes home start the login screen for a result.
        // The request code is asserted, the queue is cleared so that later started() calls on home
        // see nothing stale, and login is then built from the same intent.
        HomeActivity2 home = start(HomeActivity2.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity2.class));
        ((RadioButton) home.findViewById(R.id.mine_radio_btn)).setChecked(true);
        ShadowActivity.IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1, login.requestCode);
        shadowOf(home).clearNextStartedActivities();
        return start(LoginActivity.class, login.intent);
    }

    /** Logs in through the login screen that the intent starts. */
    static LoginActivity loggedIn(Intent intent, String phone, String password) {
        // A successful login is recognised only by the screen finishing. A failed one shows an
        // error dialog instead, and awaitFinish then fails.
        LoginActivity login = start(LoginActivity.class, intent);
        type(login, R.id.accountEdittext, phone);
        type(login, R.id.pwdEdittext, password);
        click(login, R.id.phone_sign_in_button);
        awaitFinish(login);
        return login;
    }

    /**
     * Uses an intent without extras, so the login screen just finishes and starts nothing else.
     */
    void loggedIn(String phone, String password) {
        loggedIn(new Intent(app, LoginActivity.class), phone, password);
    }

    @Test
    public void login() {
        LoginActivity login = loginFromMineTab();
        type(login, R.id.accountEdittext, "13800000001");
        // The sign-in button stays unclickable while only the account is filled and becomes
        // clickable once the password is typed as well.
        assertFalse(login.mButton.isClickable());
        type(login, R.id.pwdEdittext, "654321");
        assertTrue(login.mButton.isClickable());
        click(login, R.id.phone_sign_in_button);
        // A wrong password shows the error and leaves SpUtil logged out.
        assertEquals("登陆失败，用户名或密码错误", error());
        assertFalse(SpUtil.isLoggedIn(app));

        // Retried on the same screen: the right password finishes it and stores the account's user
        // name.
        type(login, R.id.pwdEdittext, "123456");
        click(login, R.id.phone_sign_in_button);
        awaitFinish(login);
        assertTrue(SpUtil.isLoggedIn(app));
        assertEquals("张三", SpUtil.getUsername(app));
    }

    @Test
    public void loginGoesWhereTheCallerAsked() {
        // The confirm_login extra picks the destination. 2 starts DoctorAllPlansActivity and
        // carries doctor_id and hisdeptid forward. 3 starts ConfirmOrderActivity. 4 starts nothing
        // and sets result code 2 for the caller.
        Intent plans = new Intent(app, LoginActivity.class).putExtra("confirm_login", 2)
                .putExtra("doctor_id", "1001").putExtra("hisdeptid", "D101");
        Intent next = started(loggedIn(plans, "13800000001", "123456"), DoctorAllPlansActivity.class);
        assertEquals("1001", next.getStringExtra("doctor_id"));
        assertEquals("D101", next.getStringExtra("hisdeptid"));
        // Each loggedIn call builds a new login screen; reaching the started intent is the check,
        // so its return value is unused.
        started(loggedIn(new Intent(app, LoginActivity.class).putExtra("confirm_login", 3), "13800000001", "123456"),
                ConfirmOrderActivity.class);
        LoginActivity back = loggedIn(new Intent(app, LoginActivity.class).putExtra("confirm_login", 4), "13800000001", "123456");
        assertEquals(2, shadowOf(back).getResultCode());
    }

    @Test
    public void register() throws Exception {
        LoginActivity login = loginFromMineTab();
        click(login, R.id.register);
        ShadowActivity.IntentForResult next = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(1, next.requestCode);
        // The controller is kept so that the test can drive this screen's lifecycle itself further
        // down.
        ActivityController<RegisterActivity> registering = Robolectric.buildActivity(RegisterActivity.class, next.intent).setup();
        RegisterActivity reg = registering.get();

        click(reg, R.id.reg_service);
        RegServiceActivity service = start(RegServiceActivity.class, started(reg, RegServiceActivity.class));
        // The terms page loads a bundled asset; opening the asset and closing it right away fails
        // the test if the file is missing from the app.
        assertEquals("file:///android_asset/protocol.html", shadowOf((WebView) service.findViewById(R.id.webview_bear)).getLastLoadedUrl());
        app.getAssets().open("protocol.html").close();
        click(service, R.id.back);
        assertTrue(service.isFinishing());

        type(reg, R.id.et_phoneNumber, "13800000001");
        // Asking for a code for an already registered number fails before any code is sent.
        click(reg, R.id.bt_getEnsureCode);
        assertEquals("注册失败，该手机号已注册", error());

        // A new number then gets a real code, so the only fault left is the two passwords that
        // differ.
        String phone = "13900000009";
        type(reg, R.id.et_phoneNumber, phone);
        type(reg, R.id.et_validateCode, smsCode(reg, phone));
        type(reg, R.id.et_passWord, "abc123");
        type(reg, R.id.et_enSure_passWord, "abc124");
        click(reg, R.id.register);
        assertEquals("注册失败，两次输入密码不一致", error());

        type(reg, R.id.et_enSure_passWord, "abc123");
        click(reg, R.id.register);
        // the login screen below hears the login that follows the registration and closes
        started(reg, HomeActivity2.class);
        awaitFinish(login);
        assertTrue(SpUtil.isLoggedIn(app));
        assertEquals(phone, SpUtil.getMobile(app));
        // Android applies the home's launch mode: singleTask finishes the screens above the task's
        // home, so no registration screen stays behind to act on other screens' events
        if (app.getPackageManager().getActivityInfo(new ComponentName(app, HomeActivity2.class), 0).launchMode
                == ActivityInfo.LAUNCH_SINGLE_TASK) {
            // Under singleTask the framework would destroy the registration screen, but
            // Robolectric does not, so the test destroys it itself; otherwise the screen must have
            // unregistered on its own.
            registering.pause().stop().destroy();
        }
        // The registration screen must no longer be subscribed to EventBus, whichever path ended
        // it.
        assertFalse(EventBus.getDefault().isRegistered(reg));
    }

    @Test
    public void findAndResetThePassword() {
        LoginActivity login = loginFromMineTab();
        click(login, R.id.find_password);
        // Reaching the forgotten-password screen from the same login screen that is reused at the
        // end of this test.
        FindPasswordActivity find = start(FindPasswordActivity.class, started(login, FindPasswordActivity.class));
        String phone = "13800000002";
        type(find, R.id.et_phoneNumber, phone);
        String code = smsCode(find, phone);
        // A wrong code with the right phone fails at the verification step.
        type(find, R.id.et_validateCode, wrong(code));
        click(find, R.id.next);
        assertEquals("验证码错误，验证码不正确", error());

        type(find, R.id.et_validateCode, code);
        click(find, R.id.next);
        // The right code moves on to the reset screen, which takes the new password twice.
        ResetPasswordActivity reset = start(ResetPasswordActivity.class, started(find, ResetPasswordActivity.class));
        type(reset, R.id.et_password, "newpw1");
        type(reset, R.id.et_enSurePassWord, "newpw1");
        click(reset, R.id.commit);
        // Compared with equals, so the intent back to login must carry CLEAR_TOP and no other
        // flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started(reset, LoginActivity.class).getFlags());

        // the old password no longer works, the new one does
        type(login, R.id.accountEdittext, phone);
        type(login, R.id.pwdEdittext, "654321");
        click(login, R.id.phone_sign_in_button);
        assertEquals("登陆失败，用户名或密码错误", error());
        type(login, R.id.pwdEdittext, "newpw1");
        click(login, R.id.phone_sign_in_button);
        awaitFinish(login);
        assertTrue(SpUtil.isLoggedIn(app));
    }

    @Test
    public void setAndChangeTheTransactionPassword() {
        // Logs in through a plain login intent; the settings screen then reads the logged-in
        // state.
        loggedIn("13800000001", "123456");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app, SettingActivity.class)).setup();
        SettingActivity settings = controller.get();
        // The section for changing the pay password stays hidden while the account has no
        // transaction password; it appears once one is set.
        assertEquals(View.GONE, settings.mSetPayPwdRoot.getVisibility());
        click(settings, R.id.pay_password);
        SetFindTransPwdActivity set = start(SetFindTransPwdActivity.class, started(settings, SetFindTransPwdActivity.class));
        type(set, R.id.et_validateCode, smsCode(set, "13800000001"));
        type(set, R.id.et_password, "246810");
        // A real code with confirmations that differ, so the only fault is the mismatch.
        type(set, R.id.et_enSurePassWord, "246801");
        click(set, R.id.commit);
        assertEquals("设置交易密码失败，两次输入密码不一致", error());
        type(set, R.id.et_enSurePassWord, "246810");
        click(set, R.id.commit);
        awaitFinish(set);

        // Running the lifecycle through restart makes onStart and onResume run again, so the
        // screen re-reads the account and shows the change section.
        controller.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, settings.mSetPayPwdRoot.getVisibility());
        click(settings, R.id.change_pay_password);
        ChangeTransPwdActivity change = start(ChangeTransPwdActivity.class, started(settings, ChangeTransPwdActivity.class));
        // A wrong old password gives the error; the right one finishes the screen.
        type(change, R.id.et_old_password, "135790");
        type(change, R.id.et_new_password, "112233");
        type(change, R.id.et_ensure_new_password, "112233");
        click(change, R.id.next);
        assertEquals("修改失败，原交易密码不正确", error());
        type(change, R.id.et_old_password, "246810");
        click(change, R.id.next);
        awaitFinish(change);
    }

    @Test
    public void resetAForgottenTransactionPassword() {
        // The second account, which has no transaction password set.
        loggedIn("13800000002", "654321");
        SettingActivity settings = start(SettingActivity.class, new Intent(app, SettingActivity.class));
        assertEquals(View.GONE, settings.mSetPassword.getVisibility());
        click(settings, R.id.forget_pay_password);
        SetFindTransPwdActivity reset = start(SetFindTransPwdActivity.class, started(settings, SetFindTransPwdActivity.class));
        String code = smsCode(reset, "13800000002");
        // The passwords match, so the wrong code is the only reason the reset fails.
        type(reset, R.id.et_validateCode, wrong(code));
        type(reset, R.id.et_password, "975310");
        type(reset, R.id.et_enSurePassWord, "975310");
        click(reset, R.id.commit);
        assertEquals("重置交易密码失败，验证码不正确", error());
        type(reset, R.id.et_validateCode, code);
        click(reset, R.id.commit);
        awaitFinish(reset);
    }

    @Test
    public void settingsCheckForUpdatesAndLogOut() {
        loggedIn("13800000001", "123456");
        final SettingActivity settings = start(SettingActivity.class, new Intent(app, SettingActivity.class));
        // A single condition that the three update checks below all reuse.
        TestSupport.Condition closed = new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return !settings.mDialog.isShowing();
            }
        };
        // The row starts an update check and shows mDialog; with no update available it closes and
        // no alert appears.
        click(settings, R.id.rl);
        assertTrue(settings.mDialog.isShowing());
        await(closed);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        try {
            // From here on, the update agent reports an available update; the finally block clears
            // it again, so later tests see none even if an assertion fails.
            UmengUpdateAgent.setAvailableUpdate(new UpdateResponse());
            // back during the check: no update prompt
            click(settings, R.id.rl);
            // Pressing back during the check dismisses the dialog and drops the result, so no
            // prompt appears.
            settings.mDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            await(closed);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            click(settings, R.id.rl);
            await(closed);
            // The same check without back ends in the update prompt.
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        } finally {
            UmengUpdateAgent.setAvailableUpdate(null);
        }

        click(settings, R.id.safe_exit);
        // The negative button keeps the user logged in; idling the looper runs anything the click
        // posted before the state is checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(SpUtil.isLoggedIn(app));
        click(settings, R.id.safe_exit);
        // The positive button logs out and finishes the settings screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(SpUtil.isLoggedIn(app));
        assertTrue(settings.isFinishing());
    }
}
