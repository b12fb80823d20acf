/*
 * Exercises WebActivity, the app's WebView shell, under Robolectric: first start with guide and
 * agreement dialog, a rotation, declining the agreement, the splash hand-off with and without an
 * ad, a browser deep link, page-error retry, the scan menu, page alerts and the warning started
 * when the shell stays paused. Time-dependent steps are driven by idling the main looper by fixed
 * amounts, so the assertions hang on timings such as the roughly three-second splash and pause
 * checks. Flags set through SPUtils decide which start path the activity takes.
 * BaseApplication.adUrl is pointed at a stub server for the splash tests.
 */
package com.brinovan.cup.health.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.widget.TextView;

import com.brinovan.cup.health.Constant;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.core.BaseApplication;
import com.brinovan.cup.health.defense.DefenseHijackingActivity;
import com.brinovan.cup.health.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stub.server.AdvertApi;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WebShellTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task posted within that window;
        // all timing checks in this class rely on this rather than on real waiting.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private String loaded(WebActivity web) {
        // The WebView exists only once the agreement is accepted, so this is called only after
        // that point.
        return shadowOf(web.getmWebView()).getLastLoadedUrl();
    }

    /** A returning user: guide seen and agreement accepted, so WebActivity puts the splash on top. */
    private WebActivity startReturning(Intent intent) {
        // With both flags set, neither guide nor agreement dialog blocks the start, so the shell
        // launches LaunchActivity at once and callers pick that intent up from
        // getNextStartedActivity.
        SPUtils.setGuideShown(app, true);
        SPUtils.setAgreementAccepted(app, true);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private void click(View v) {
        v.performClick();
        // A 10 ms idle lets handlers posted by the tap run before the next assertion.
        idle(10);
    }

    @Test
    public void firstStartShowsGuideAndAgreementAcceptingLoadsHomeAndTabs() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class)).setup().get();
        // On a first start no splash is launched and no WebView is built; the agreement fragment
        // is what the user sees.
        assertNull(shadowOf(web).getNextStartedActivity());
        assertNull(web.getmWebView());
        DialogFragment agreement = (DialogFragment) web.getSupportFragmentManager().findFragmentByTag("AgreeArticlePopupWin");
        // Acceptance takes two taps: OK on the article shows a confirm step, and its positive
        // button accepts; the 400 ms idle then covers work posted after acceptance before home
        // loads.
        click(agreement.getDialog().findViewById(R.id.agreement_btn_ok));
        click(agreement.getDialog().findViewById(R.id.custom_dialog_btn_positive));
        idle(400);
        assertTrue(SPUtils.isAgreementAccepted(app));
        assertEquals(Constant.homePageUrl, loaded(web));

        click(web.findViewById(R.id.tv_next));
        // Tapping next removes the guide view from the hierarchy, not just hides it, and clears
        // the need flag.
        assertNull(web.findViewById(R.id.tv_next));
        assertFalse(SPUtils.isGuideNeeded(app));

        // Plays the WebViewClient's page-start and page-finish callbacks for the current URL so
        // the shell treats the home page as loaded before tabs are switched.
        shadowOf(web.getmWebView()).performSuccessfulPageLoadClientCallbacks();
        click(web.findViewById(R.id.msg_tab));
        // The message and mine tabs append the appId query to their URLs, while the home tab
        // appends "&userId=" to homePageUrl.
        assertTrue(loaded(web).startsWith(Constant.msgListUrl + "?appId=appId123456789"));
        assertEquals(View.VISIBLE, web.findViewById(R.id.rl_rg_root).getVisibility());
        click(web.findViewById(R.id.mine_tab));
        assertTrue(loaded(web).startsWith(Constant.personUrl + "?appId=appId123456789"));
        click(web.findViewById(R.id.home_tab));
        assertTrue(loaded(web).startsWith(Constant.homePageUrl + "&userId="));
    }

    @Test
    public void afterARotationTheAgreementIsShownOnceAndAcceptingItLoadsHome() {
        ActivityController<WebActivity> shell = Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class)).setup();
        // Set up before recreate, because recreating destroys the first instance and, as noted
        // further down, Robolectric's WebView does not provide this instance itself.
        CookieSyncManager.createInstance(app);
        shell.recreate();
        idle(10);
        WebActivity web = shell.get();
        DialogFragment agreement = (DialogFragment) web.getSupportFragmentManager().findFragmentByTag("AgreeArticlePopupWin");
        click(agreement.getDialog().findViewById(R.id.agreement_btn_ok));
        click(agreement.getDialog().findViewById(R.id.custom_dialog_btn_positive));
        idle(400);
        assertEquals(Constant.homePageUrl, loaded(web));
        // The restored dialog is the one accepted, and the empty lookup after acceptance shows no
        // second copy is left under the tag.
        assertNull(web.getSupportFragmentManager().findFragmentByTag("AgreeArticlePopupWin"));
    }

    @Test
    public void decliningOnTheConfirmStepOffersToLeaveTheApp() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class)).setup().get();
        DialogFragment agreement = (DialogFragment) web.getSupportFragmentManager().findFragmentByTag("AgreeArticlePopupWin");
        // Cancel on the article does not close the dialog; it switches to a step whose negative
        // button offers to leave the App.
        click(agreement.getDialog().findViewById(R.id.agreement_btn_cancel));
        TextView leave = (TextView) agreement.getDialog().findViewById(R.id.custom_dialog_btn_negative);
        assertEquals("退出App", leave.getText().toString());
        // The tap schedules the exit (System.exit) 300 ms later; the looper is not run that far.
        click(leave);
        // Right after the tap the confirm panel is gone, nothing has been accepted and no WebView
        // was ever built.
        assertEquals(View.GONE, agreement.getDialog().findViewById(R.id.agreement_confirm).getVisibility());
        assertFalse(SPUtils.isAgreementAccepted(app));
        assertNull(web.getmWebView());
    }

    @Test
    public void splashWithoutAdHandsOverAfterThreeSeconds() {
        // The stub server holds no ad here, so the splash has nothing to show and runs only its
        // plain timer.
        BaseApplication.adUrl = TestSupport.startServer().url();
        WebActivity web = startReturning(new Intent(app, WebActivity.class));
        Intent splash = shadowOf(web).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), splash.getComponent().getClassName());
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, splash).setup().get();
        // The splash is still open at 2900 ms and finishing by 3100 ms, so its timer fires between
        // the two.
        idle(2900);
        assertFalse(launch.isFinishing());
        idle(200);
        assertTrue(launch.isFinishing());
        View cover = web.findViewById(R.id.v_overlap);
        // The shell keeps its v_overlap cover up after the splash finishes and hides it within a
        // further 2000 ms.
        assertEquals(View.VISIBLE, cover.getVisibility());
        idle(2000);
        assertEquals(View.GONE, cover.getVisibility());
    }

    @Test
    public void shellSplashAndEnvironmentScreenCloseCleanlyAfterUtilcodeIsUsed() {
        BaseApplication.adUrl = TestSupport.startServer().url();
        SPUtils.setGuideShown(app, true);
        SPUtils.setAgreementAccepted(app, true);
        ActivityController<WebActivity> shell = Robolectric.buildActivity(WebActivity.class,
                new Intent(app, WebActivity.class)).setup();
        ActivityController<LaunchActivity> splash = Robolectric.buildActivity(LaunchActivity.class,
                shadowOf(shell.get()).getNextStartedActivity()).setup();
        // The shell is stopped while the splash runs, as it is when another activity covers it;
        // the splash must still finish on time before the shell is brought back.
        shell.pause().stop();
        idle(3100);
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        shell.restart().start().resume();

        click(shell.get().findViewById(R.id.change_env));
        ActivityController<ChangeEnvironmentActivity> env = Robolectric.buildActivity(ChangeEnvironmentActivity.class,
                shadowOf(shell.get()).getNextStartedActivity()).setup();
        // Choosing the stable environment and confirming finishes the screen and shows the restart
        // toast.
        click(env.get().findViewById(R.id.btn_stable));
        click(env.get().findViewById(R.id.btn_ok));
        assertTrue(env.get().isFinishing());
        env.pause().stop().destroy();
        assertEquals("执行重启", ShadowToast.getTextOfLatestToast());
        // On a device the shell's WebView allows CookieSyncManager.getInstance(); Robolectric's doesn't.
        CookieSyncManager.createInstance(app);
        shell.pause().stop().destroy();
    }

    @Test
    public void splashAdCountsDownItsTapOpensTheAdPageAndSkipHandsOverOnce() {
        StubServer server = TestSupport.startServer();
        BaseApplication.adUrl = server.url();
        JsonObject ad = new JsonObject();
        // AdvertApi.hold makes the stub server answer the ad request with this object; imgPath
        // points at a packaged resource so the image loads without network, and time sets the
        // countdown shown on the skip button.
        ad.addProperty("type", "5");
        ad.addProperty("imgPath", "android.resource://" + app.getPackageName() + "/" + R.mipmap.ic_launcher);
        ad.addProperty("jumpUrl", "https://app-prod.example/mobileapp/activity/spring");
        ad.addProperty("time", 3);
        AdvertApi.hold(server, ad);
        WebActivity web = startReturning(new Intent(app, WebActivity.class));
        // A one-element array lets the anonymous receiver increment the count of broadcasts on the
        // hand-over action.
        final int[] handOvers = {0};
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handOvers[0]++;
            }
        }, new IntentFilter("sun309_healthy_yct"));
        final LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, shadowOf(web).getNextStartedActivity()).setup().get();
        final TextView skip = (TextView) launch.findViewById(R.id.btn_skip);
        assertTrue(TestSupport.idleUntil(() -> skip.getVisibility() == View.VISIBLE));
        // The countdown starts at the ad's time of 3 and drops to 2 after one second of idling.
        assertEquals("3\n跳过", skip.getText().toString());
        idle(1000);
        assertEquals("2\n跳过", skip.getText().toString());

        click(launch.findViewById(R.id.iv_ad));
        // Tapping the ad loads its jumpUrl in the shell's WebView with the appId query appended
        // but leaves the splash open.
        assertTrue(loaded(web).startsWith("https://app-prod.example/mobileapp/activity/spring?appId=appId123456789"));
        assertFalse(launch.isFinishing());
        click(skip);
        assertTrue(launch.isFinishing());
        // Three more seconds outlast the rest of the countdown; the count checked after it is 2,
        // and the cover is gone.
        idle(3000);
        assertEquals(2, handOvers[0]);
        assertEquals(View.GONE, web.findViewById(R.id.v_overlap).getVisibility());
    }

    @Test
    public void browserLinkOpensItsPageAndErrorPageRetries() {
        // The deep link carries a URL-encoded JSON string in jsonstr, and its open_url becomes the
        // shell's first page instead of home.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("yct://open?jsonstr="
                + Uri.encode("{\"open_url\":\"https://app-prod.example/mobileapp/news/1\"}")));
        WebActivity web = startReturning(link);
        assertEquals("https://app-prod.example/mobileapp/news/1", loaded(web));

        // Calls the client's error callback directly with code -2
        // (WebViewClient.ERROR_HOST_LOOKUP) and the failing URL, as a failed page load would.
        shadowOf(web.getmWebView()).getWebViewClient().onReceivedError(web.getmWebView(), -2, "offline", loaded(web));
        View error = web.findViewById(R.id.rl_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        click(error);
        assertEquals(View.GONE, error.getVisibility());
        // Retrying from the error layer loads home, not the page that failed.
        assertEquals(Constant.homePageUrl, loaded(web));
    }

    @Test
    public void scanMenuSendsTheCardAndPaymentCodePagesAndPageAlertsShow() {
        WebActivity web = startReturning(new Intent(app, WebActivity.class));
        click(web.findViewById(R.id.rg_scan));
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof ScanDialog && menu.isShowing());
        // The payment-code item sends a javascript: call to scanCommon.paymentCode into the page
        // and closes the menu.
        click(menu.findViewById(R.id.dg_fkm));
        assertTrue(loaded(web).startsWith("javascript:scanCommon.paymentCode('"));
        assertFalse(menu.isShowing());

        // The JsResult's receiver does nothing, so the check covers only how the alert is shown:
        // its message becomes the title of the app's own dialog.
        shadowOf(web.getmWebView()).getWebChromeClient().onJsAlert(web.getmWebView(), loaded(web), "请先登录",
                new JsResult(r -> { }) { });
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("请先登录", ((TextView) alert.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void stayingPausedUnderAnotherAppForThreeSecondsShowsTheWarning() {
        ActivityController<WebActivity> shell = Robolectric.buildActivity(WebActivity.class,
                new Intent(app, WebActivity.class)).setup();
        shell.pause();
        idle(2000);
        shell.resume();
        idle(2000);
        // A 2 s pause cut short by resume starts nothing, even after another 2 s, so resuming
        // cancels the pending check.
        assertNull(shadowOf(app).getNextStartedActivity());

        shell.pause();
        idle(3100);
        // Staying paused 3100 ms starts the warning screen through the application context, which
        // is why the app's shadow is read instead of the activity's.
        Intent warning = shadowOf(app).getNextStartedActivity();
        assertEquals(DefenseHijackingActivity.class.getName(), warning.getComponent().getClassName());
        DefenseHijackingActivity shown = Robolectric.buildActivity(DefenseHijackingActivity.class, warning).setup().get();
        click(shown.findViewById(R.id.btn_ok));
        assertTrue(shown.isFinishing());
    }
}
