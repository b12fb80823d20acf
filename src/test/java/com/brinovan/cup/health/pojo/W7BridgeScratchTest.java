package com.brinovan.cup.health.pojo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.ui.WebActivity;
import com.brinovan.cup.health.utils.SPUtils;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class W7BridgeScratchTest {
    WebActivity web;
    WebViewJavaScriptImp js;

    void start() {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.setGuideShown(app, true);
        SPUtils.setAgreementAccepted(app, true);
        web = Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class)).setup().get();
        shadowOf(web).getNextStartedActivity();
        js = (WebViewJavaScriptImp) shadowOf(web.getmWebView()).getJavascriptInterface("nativeMethod");
    }

    String url() { return shadowOf(web.getmWebView()).getLastLoadedUrl(); }
    void idle(long ms) { ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS); }

    @Test
    public void pay() throws Exception {
        
        start();
        UPPayAssistEx.setPayResultForTest("success");
        js.appUnionPay("tn1", "https://app-prod.example/pay/done?tn=1");
        org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(web).getNextStartedActivityForResult();
        System.out.println("UP " + r.intent);
        PayActivity pa = Robolectric.buildActivity(PayActivity.class, r.intent).create().get();
        shadowOf(web).receiveResult(r.intent, shadowOf(pa).getResultCode(), shadowOf(pa).getResultIntent());
        idle(2000);
        System.out.println("URL " + url());
        js.getSEPayInfoV2("seCb");
        idle(10);
        System.out.println("SE " + url());
        js.appAliPay("order", "https://app-prod.example/pay/ali");
        TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
        System.out.println("ALI " + ShadowToast.getTextOfLatestToast() + " " + url());
        PayTask.setResultStatusForTest("9000");
        js.appAliPay("order", "s", "RSA", "https://app-prod.example/pay/ali2");
        TestSupport.idleUntil(() -> url().contains("ali2"));
        System.out.println("ALI2 " + url());
        js.appWXPay("wxid", "prepay", "partner", "nonce", "123", "Sign=WXPay", "sign", "https://app-prod.example/pay/wx");
        idle(10);
        System.out.println("WX " + ShadowToast.getTextOfLatestToast() + " next " + shadowOf(web).getNextStartedActivity());
        android.content.pm.PackageInfo pi = new android.content.pm.PackageInfo();
        pi.packageName = "com.tencent.mm";
        java.io.InputStream in = com.tencent.mm.opensdk.openapi.WXAPIFactory.class.getResourceAsStream("WXApiImplComm.class");
        String bytes = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.ISO_8859_1);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("308202eb[0-9a-f]+").matcher(bytes);
        m.find();
        pi.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature(m.group())};
        pi.applicationInfo = new android.content.pm.ApplicationInfo();
        pi.applicationInfo.packageName = "com.tencent.mm";
        pi.applicationInfo.metaData = new android.os.Bundle();
        pi.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayUI");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
        js.appWXPay("wxid", "prepay", "partner", "nonce", "123", "Sign=WXPay", "sign", "https://app-prod.example/pay/wx");
        idle(10);
        System.out.println("WX2 " + ShadowToast.getTextOfLatestToast() + " next " + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        com.brinovan.cup.health.pay.WXPay.onPayResult(0);
        idle(1500);
        System.out.println("WX3 " + url());
        js.appWXPayMedical("wxid", "https://app-prod.example/pay/med");
        idle(10);
        System.out.println("WXM " + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        com.yinxin.pos.yxpaymentsdk.utils.YXPayment.setPaidForTest(true);
        js.appYiBaoPay("tn9", "https://app-prod.example/pay/yb");
        idle(10);
        r = shadowOf(web).getNextStartedActivityForResult();
        System.out.println("YB " + r.intent + " " + r.requestCode);
        Activity ya = Robolectric.buildActivity(com.yinxin.pos.yxpaymentsdk.utils.YXPayActivity.class, r.intent).create().get();
        shadowOf(web).receiveResult(r.intent, shadowOf(ya).getResultCode(), shadowOf(ya).getResultIntent());
        idle(2000);
        System.out.println("YB2 " + url());
    }

    @Test
    public void misc() throws Exception {
        start();
        js.appGotoViewHideTabs(); idle(10);
        System.out.println("tabs " + web.findViewById(R.id.rl_rg_root).getVisibility());
        js.appGotoViewShowTabs(); idle(10);
        System.out.println("tabs " + web.findViewById(R.id.rl_rg_root).getVisibility());
        js.appSetTabPoint(2, 1); idle(10);
        System.out.println("version " + js.appGetVersion() + " dev " + js.appDevice() + " imei " + js.getIMEI());
        js.appSetUserId("u42"); idle(10);
        System.out.println("uid " + SPUtils.getString(web, "userId", ""));
        js.appLogout(); idle(10);
        System.out.println("uid " + SPUtils.getString(web, "userId", "x"));
        js.appSetCheckTab(3); idle(10);
        System.out.println("mine " + ((android.widget.RadioButton) web.findViewById(R.id.mine_tab)).isChecked());
        js.appShareMessage("t", "d", "https://x/img.png", "https://app-prod.example/share"); idle(10);
        System.out.println("share " + ShadowToast.getTextOfLatestToast());
        js.appWeiXinLogin(); idle(10);
        System.out.println("wxlogin " + ShadowToast.getTextOfLatestToast());
        js.openMiniProgram("gh_1", "pages/index"); idle(10);
        System.out.println("mini " + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        js.appScan(); idle(10);
        System.out.println("scan " + shadowOf(web).getNextStartedActivity() + " dlg " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        js.appShowVipDialog("123456789"); idle(10);
        System.out.println("vip " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        System.out.println("map " + js.appOpenTheMap("x", "1", "a") + "|" + js.appOpenTheMap("23.1", "113.2", "广州"));
        idle(10);
        System.out.println("map " + shadowOf(web).getNextStartedActivity() + " " + ShadowToast.getTextOfLatestToast());
        System.out.println("loc " + js.appGetLocateValue() + "|" + js.appDetailAddress() + "|" + js.appSupplyLatitudeAndLongitude());
        js.appStartLocate(1); idle(2500);
        System.out.println("locate " + url());
        js.appSetbcUrl("https://mall.example/shop"); 
        js.appState("stateCb"); idle(10);
        web.findViewById(R.id.mall_tab).performClick(); idle(10);
        System.out.println("mall " + url());
        js.showShareButton("shareCb"); idle(10);
        web.findViewById(R.id.share_btn).performClick(); idle(10);
        System.out.println("sharebtn " + url());
        js.appSetTitleColor("#ffffff", "#ff0000"); idle(10);
        js.appHideNavigationBar(); idle(10);
        System.out.println("toolbar " + web.findViewById(R.id.toolbar).getVisibility());
        js.appDownLoadPic("https://x/p.png"); idle(10);
        js.callAnyApp("cmb://x", "com.other"); js.appCallOtherApp("com.other"); js.openCMBApp("https://m.cmbchina.com/x"); idle(1100);
        System.out.println("cmb " + url() + " " + ShadowToast.getTextOfLatestToast());
        js.appUpdate("http://127.0.0.1:1/app.apk"); idle(10);
        System.out.println("upd " + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() + " " + js.getProgress());
        js.appExit(); js.appExit();
        System.out.println("exit " + web.isFinishing());
    }
}
