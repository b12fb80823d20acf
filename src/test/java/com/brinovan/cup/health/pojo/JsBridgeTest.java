/*
 * Exercises the methods the page can call on window.nativeMethod against a live WebActivity
 * prepared by open(). Each effect is read through a few probes: the latest toast, the last URL
 * loaded into the WebView, and activities or services started on the shadow application or
 * activity. The last loaded URL also shows javascript: callbacks. Payment tests play the pay
 * screens through answerPayScreen and use test switches on the SDK classes to choose cancel or
 * success. Many bridge calls post delayed work, so steps idle the main looper for a fixed virtual
 * time or poll with TestSupport.idleUntil. Local HttpServer instances bound to loopback port 0
 * serve downloads.
 */
package com.brinovan.cup.health.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.widget.RadioButton;

import com.alipay.sdk.app.PayTask;
import com.brinovan.cup.health.Constant;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.pay.WXPay;
import com.brinovan.cup.health.ui.BarCodeDialog;
import com.brinovan.cup.health.ui.CustomCaptureActivity;
import com.brinovan.cup.health.ui.WebActivity;
import com.brinovan.cup.health.utils.DownloadService;
import com.brinovan.cup.health.utils.SPUtils;
import com.brinovan.cup.health.utils.ScanManager;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.yinxin.pos.yxpaymentsdk.utils.YXPayActivity;
import com.yinxin.pos.yxpaymentsdk.utils.YXPayment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The page's JavaScript calls on window.nativeMethod, and what the app then does. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The controller is kept so a test can drive pause and resume after setup.
     */
    private ActivityController<WebActivity> controller;
    private WebActivity web;
    private WebViewJavaScriptImp js;

    /** WebActivity of a returning user, its splash dismissed, its pages "loading" in Robolectric's WebView. */
    private void open() {
        SPUtils.setGuideShown(app, true);
        SPUtils.setAgreementAccepted(app, true);
        controller = Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class)).setup();
        web = controller.get();
        // The activity started during setup is discarded, so later getNextStartedActivity calls
        // see only what bridge calls start.
        shadowOf(web).getNextStartedActivity();
        // Firing the page-load callbacks makes the WebView behave as if its page finished loading
        // before the bridge is used.
        shadowOf(web.getmWebView()).performSuccessfulPageLoadClientCallbacks();
        js = (WebViewJavaScriptImp) shadowOf(web.getmWebView()).getJavascriptInterface("nativeMethod");
    }

    private static void idle(long ms) {
        // Advances virtual main-looper time by ms, running every post due within that span.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private String loaded() {
        return shadowOf(web.getmWebView()).getLastLoadedUrl();
    }

    private static String toast() {
        // Returns null while no toast has been shown, which idleUntil in the Alipay test waits on.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Plays the pay screen started for a result and hands its answer back to WebActivity. */
    private void answerPayScreen(Class<? extends Activity> screen) {
        IntentForResult started = shadowOf(web).getNextStartedActivityForResult();
        // Only create() runs, so the result is whatever the pay screen set while creating.
        Activity pay = Robolectric.buildActivity(screen, started.intent).create().get();
        // The result is handed to WebActivity as the answer to the request it started.
        shadowOf(web).receiveResult(started.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
    }

    private void installApp(String pkg) {
        // A launcher activity named pkg.Main is registered so the package manager resolves a
        // launch intent for pkg.
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /** A WeChat the opensdk accepts: its signing certificate, and its pay screen named in meta-data. */
    private void installWeChat() throws Exception {
        // The opensdk's own class bytes are read as ISO-8859-1, so each byte maps to one character
        // and the regex can find the first hex run with this fixed prefix.
        byte[] sdk = WXAPIFactory.class.getResourceAsStream("WXApiImplComm.class").readAllBytes();
        Matcher cert = Pattern.compile("308202eb[0-9a-f]+").matcher(new String(sdk, StandardCharsets.ISO_8859_1));
        assertTrue(cert.find());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // That hex run becomes WeChat's signature, which the opensdk will then check against.
        weChat.signatures = new Signature[]{new Signature(cert.group())};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        // The meta-data names the pay entry class that the opensdk reads from the installed
        // package.
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayUI");
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    @Test
    public void unionPayLoadsTheCallbackPageOnlyWhenPaid() {
        open();
        // With no success switch set, the pay screen answers cancelled: a cancel toast appears and
        // the home page stays loaded.
        js.appAndroidPay("tn-1", "https://app-prod.example/pay/result?tn=1", "02");
        answerPayScreen(PayActivity.class);
        idle(2000);
        assertEquals("支付取消！", toast());
        assertEquals(Constant.homePageUrl, loaded());

        // After this switch the pay screen reports success, and the callback URL passed to
        // appUnionPay is loaded.
        UPPayAssistEx.setPayResultForTest("success");
        js.appUnionPay("tn-2", "https://app-prod.example/pay/result?tn=2");
        answerPayScreen(PayActivity.class);
        idle(2000);
        assertEquals("https://app-prod.example/pay/result?tn=2", loaded());

        // getSEPayInfoV2 answers through javascript:onSEPay with a JSON object, whose errorCode
        // here is "01".
        js.getSEPayInfoV2("onSEPay");
        idle(10);
        assertTrue(loaded().startsWith("javascript:onSEPay('{"));
        assertTrue(loaded().contains("\"errorCode\":\"01\""));
    }

    @Test
    public void aliPayLoadsTheCallbackPageOnlyWhenPaid() {
        open();
        js.appAliPay("out_trade_no=\"1\"", "https://app-prod.example/pay/ali?n=1");
        // Payment runs off the main path, so the test polls until a toast appears instead of
        // idling a fixed time.
        assertTrue(TestSupport.idleUntil(() -> toast() != null));
        assertEquals(app.getString(R.string.errcode_cancel), toast());
        assertEquals(Constant.homePageUrl, loaded());

        PayTask.setResultStatusForTest("9000");
        // The four-argument overload takes order info, signature, signature type and callback URL.
        js.appAliPay("out_trade_no=\"2\"", "sig", "RSA", "https://app-prod.example/pay/ali?n=2");
        assertTrue(TestSupport.idleUntil(() -> "https://app-prod.example/pay/ali?n=2".equals(loaded())));
    }

    @Test
    public void weChatPayNeedsWeChatAndLoadsTheCallbackPageWhenPaid() throws Exception {
        open();
        js.appWXPay("wx1", "prepay1", "partner1", "nonce", "1700000000", "Sign=WXPay", "sign", "https://app-prod.example/pay/wx");
        // Without WeChat installed the toast appears synchronously, with no idling.
        assertEquals("未安装微信或微信版本过低!", toast());

        installWeChat();
        js.appWXPay("wx1", "prepay1", "partner1", "nonce", "1700000000", "Sign=WXPay", "sign", "https://app-prod.example/pay/wx");
        // Once installed, the pay call starts an activity in WeChat's package on the application.
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        // Result -2 yields the cancel toast with the home page kept, while 0 loads the callback
        // URL.
        WXPay.onPayResult(-2);
        idle(1500);
        assertEquals(app.getString(R.string.errcode_cancel), toast());
        assertEquals(Constant.homePageUrl, loaded());

        // A fresh prepay id and timestamp are used for the second payment.
        js.appWXPay("wx1", "prepay2", "partner1", "nonce", "1700000001", "Sign=WXPay", "sign", "https://app-prod.example/pay/wx");
        WXPay.onPayResult(0);
        idle(1500);
        assertEquals("https://app-prod.example/pay/wx", loaded());
    }

    @Test
    public void medicalInsurancePayLoadsTheCallbackPageOnlyWhenPaid() {
        open();
        js.appYiBaoPay("tn-9", "https://app-prod.example/pay/yb?tn=9");
        // The pay screen start is posted, so the looper is idled before it is answered.
        idle(10);
        answerPayScreen(YXPayActivity.class);
        assertEquals("支付取消！", toast());

        YXPayment.setPaidForTest(true);
        js.appYiBaoPay("tn-10", "https://app-prod.example/pay/yb?tn=10");
        idle(10);
        answerPayScreen(YXPayActivity.class);
        idle(2000);
        assertEquals("https://app-prod.example/pay/yb?tn=10", loaded());
    }

    @Test
    public void shareBoardAndWeChatSignInAnswerCancelled() {
        open();
        // A non-http target is rejected with a toast before any share board is shown.
        js.appShareMessage("挂号", "预约挂号", "https://app-prod.example/i.png", "ftp://bad");
        assertEquals("分享的目标网址格式有误！", toast());
        js.appShareMessage("挂号", "预约挂号", "https://app-prod.example/i.png", "https://app-prod.example/share/1");
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(board.isShowing());
        // Choosing the first board item ends, in this environment, with a share-cancelled toast.
        shadowOf(board).clickOnItem(0);
        idle(10);
        assertEquals("分享取消！", toast());

        js.appWeiXinLogin();
        idle(10);
        assertEquals("微信登录取消！", toast());
    }

    @Test
    public void locationIsAskedForAndHandedToThePage() {
        open();
        // Without location permission appDetailAddress returns empty and AndPermission's screen is
        // started.
        assertEquals("", js.appDetailAddress(1));
        idle(10);
        assertEquals("com.yanzhenjie.permission.PermissionActivity",
                shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        js.appStartLocate(1);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.13);
        here.setLongitude(113.32);
        // The simulated fix is reported back as "latitude,longitude", e.g. 23.13 and 113.32 give
        // "23.13,113.32".
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        idle(10);
        assertEquals("23.13,113.32", js.appSupplyLatitudeAndLongitude());
        idle(2000);
        // Two seconds later the page is told to fetch the address via
        // javascript:getNativeAddress().
        assertEquals("javascript:getNativeAddress()", loaded());

        // A non-numeric latitude returns "参数有误" at once. Valid coordinates return "" and then
        // toast that no map app is installed.
        assertEquals("参数有误", js.appOpenTheMap("北纬", "113.32", "体育中心"));
        assertEquals("", js.appOpenTheMap("23.13", "113.32", "体育中心"));
        idle(10);
        assertEquals("未安装地图应用", toast());
    }

    @Test
    public void updateDownloadsTheApkReportsProgressAndOpensTheInstaller() throws Exception {
        // 50000 zero bytes are served with an exact Content-Length.
        final byte[] apk = new byte[50000];
        // Port 0 lets the system pick a free port, read back when the URL is built.
        HttpServer host = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        host.createContext("/yct.apk", ex -> {
            ex.sendResponseHeaders(200, apk.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(apk);
            }
        });
        host.start();
        try {
            open();
            String url = "http://127.0.0.1:" + host.getAddress().getPort() + "/yct.apk";
            js.appUpdate(url);
            Intent download = shadowOf(app).getNextStartedService();
            // Services started earlier are skipped until DownloadService; if none is found,
            // download becomes null and the loop throws.
            while (!DownloadService.class.getName().equals(download.getComponent().getClassName())) {
                download = shadowOf(app).getNextStartedService();
            }
            assertEquals(url, download.getStringExtra("APK_DOWNLOAD_KEY"));
            // The service runs with flags 0 and start id 1.
            Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
            // The download is done when the bridge reports 100 progress and DownloadService clears
            // its downloading flag.
            assertTrue(TestSupport.idleUntil(() -> js.getProgress() == 100 && !DownloadService.downloading));
            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            // The server is stopped even when an assertion fails.
            host.stop(0);
        }
    }

    @Test
    public void tabsBadgesAndForcedUpdate() {
        open();
        View tabs = web.findViewById(R.id.rl_rg_root);
        js.appGotoViewHideTabs();
        idle(10);
        assertEquals(View.GONE, tabs.getVisibility());
        js.appGotoViewShowTabs();
        idle(10);
        assertEquals(View.VISIBLE, tabs.getVisibility());

        RadioButton msgTab = (RadioButton) web.findViewById(R.id.msg_tab);
        js.appSetTabPoint(2, 1);
        idle(10);
        // Index 1 of getCompoundDrawables is the top drawable. Tab 2 with value 1 shows the unread
        // selector, and value 0 restores the normal one.
        assertEquals(R.drawable.msg_unread_selector, shadowOf(msgTab.getCompoundDrawables()[1]).getCreatedFromResId());
        js.appSetTabPoint(2, 0);
        idle(10);
        assertEquals(R.drawable.rb_msg_selector, shadowOf(msgTab.getCompoundDrawables()[1]).getCreatedFromResId());

        // Index 3 checks the mine tab.
        js.appSetCheckTab(3);
        idle(10);
        assertTrue(((RadioButton) web.findViewById(R.id.mine_tab)).isChecked());

        // appGetVersion("1") returns 20220906, and afterwards the message tab is disabled.
        assertEquals(20220906, js.appGetVersion("1"));
        idle(10);
        assertFalse(msgTab.isEnabled());
    }

    @Test
    public void userIdMallLogoutAndDeviceInfo() {
        open();
        js.appSetUserId("u42");
        js.appSetbcUrl("https://mall.example/shop");
        web.findViewById(R.id.mall_tab).performClick();
        idle(10);
        // A mall tab click loads the URL set by appSetbcUrl with the stored userId added as a
        // query parameter.
        assertTrue(loaded().startsWith("https://mall.example/shop?") && loaded().contains("userId=u42"));
        assertTrue(js.appDevice().contains("\"DeviceId\":\""));

        // Logout clears the stored userId, checks the home tab and clears WebView history.
        js.appLogout();
        idle(10);
        assertEquals("", SPUtils.getString(app, "userId", ""));
        assertTrue(((RadioButton) web.findViewById(R.id.home_tab)).isChecked());
        assertTrue(shadowOf(web.getmWebView()).wasClearHistoryCalled());
    }

    @Test
    public void backIsLeftToThePageThatAsksAndTakenBackWhenItLacksBackPage() {
        open();
        web.getmWebView().loadUrl("https://app-prod.example/mobileapp/doctor/detail?id=3");
        idle(10);
        // With back type 2 a back press hands control to the page's backPage() function.
        js.appBackPageType(2);
        js.backPress();
        idle(10);
        assertEquals("javascript:backPage()", loaded());

        shadowOf(web.getmWebView()).setCanGoBack(true);
        // A console error saying backPage is undefined makes the app call goBack itself, counted
        // once since canGoBack is true.
        shadowOf(web.getmWebView()).getWebChromeClient().onConsoleMessage(new ConsoleMessage(
                "Uncaught ReferenceError: backPage is not defined", "", 1, ConsoleMessage.MessageLevel.ERROR));
        assertEquals(1, shadowOf(web.getmWebView()).getGoBackInvocations());

        // The URL given here is loaded on the next back press.
        js.appGoBackOrLoadWebPage("https://app-prod.example/mobileapp/order/list");
        js.backPress();
        idle(10);
        assertEquals("https://app-prod.example/mobileapp/order/list", loaded());

        js.appExit();
        // After two consecutive exit calls the activity is finishing.
        js.appExit();
        assertTrue(web.isFinishing());
    }

    @Test
    public void scanOpensTheCameraAndAnUnknownCodeCanGoToTheBrowser() {
        open();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        js.appScan("https://app-prod.example/mobileapp/pay/back");
        idle(10);
        IntentForResult scan = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(CustomCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner is started for a result with request code 105.
        assertEquals(105, scan.requestCode);
        // A type 1 result with an outside URL loads the apptips page and clears ScanManager's back
        // URL to "".
        Intent result = new Intent().putExtra("result_type", 1).putExtra("result_string", "https://shop.example/item/5");
        shadowOf(web).receiveResult(scan.intent, Activity.RESULT_OK, result);
        assertEquals("https://app-prod.example/mobileapp/apptips/apptips.html", loaded());
        assertEquals("", ScanManager.getBackUrl());

        // appToOutside opens the last scanned URL in an ACTION_VIEW intent.
        js.appToOutside();
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://shop.example/item/5", browser.getDataString());
    }

    @Test
    public void pageStateShareButtonTitleBarAndKeyboard() {
        open();
        js.appState("onAppState");
        controller.pause();
        // With a callback registered by appState, pausing the activity calls it with 'onPause'.
        assertEquals("javascript:onAppState('onPause')", loaded());
        controller.resume();

        js.showShareButton("onShare");
        idle(10);
        View share = web.findViewById(R.id.share_btn);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // Clicking the shown share button calls the registered onShare function.
        assertEquals("javascript:onShare()", loaded());

        js.appSetTitleColor("#FFFFFF", "#E53935");
        idle(10);
        // The second argument sets the toolbar background. "#E53935" is stored as the opaque int
        // 0xFFE53935.
        assertEquals(0xFFE53935, ((ColorDrawable) web.findViewById(R.id.toolbar).getBackground()).getColor());
        js.appHideNavigationBar();
        idle(10);
        assertEquals(View.GONE, web.findViewById(R.id.toolbar).getVisibility());

        js.appSetAdjustPan();
        idle(10);
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN,
                web.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);

        js.H5AdStatus("{\"shown\":1}");
        // The string given to the setter overload is returned unchanged by the getter.
        assertEquals("{\"shown\":1}", js.H5AdStatus());
    }

    @Test
    public void vipBarCodeDialogOffersToSaveOnLongPress() {
        open();
        js.appShowVipDialog("6225880212345678");
        idle(10);
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip instanceof BarCodeDialog && vip.isShowing());
        // A long press on the barcode area opens a second dialog on top of the VIP dialog.
        vip.findViewById(R.id.fl_barcode).performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertNotEquals(vip, menu);
        assertTrue(menu.isShowing());
    }

    @Test
    public void otherAppsAreOpenedOrTheirWebPageLoaded() {
        open();
        installApp("com.bank.app");
        // callAnyApp launches the named package with the given URI as intent data.
        js.callAnyApp("bankapp://pay?id=1", "com.bank.app");
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals("com.bank.app", call.getComponent().getPackageName());
        assertEquals("bankapp://pay?id=1", call.getDataString());

        js.appCallOtherApp("com.not.installed");
        assertEquals("未安装该应用", toast());

        js.openCMBApp("cmbmobilebank://pay");
        assertEquals("未安装招商银行APP", toast());
        // When the bank app is missing, a toast is shown and a fallback web page loads one second
        // later.
        idle(1000);
        assertEquals("https://m.cmbchina.com/app2/index.html", loaded());
    }
}
