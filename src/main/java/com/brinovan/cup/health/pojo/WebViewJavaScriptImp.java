/*
 * Bridges JavaScript in an H5 page to native Android features: payment SDKs, location, scanning,
 * sharing, login, device info, app launching, and page chrome such as tabs, keyboard mode and
 * title colors. Most calls either do a quick lookup and return a value, or post a Message with a
 * numeric what code to the Handler given at construction, which leaves the real UI work to whoever
 * runs that handler. Payment methods first store the return URL in WebNativeConstant, then start
 * the SDK, whose callbacks report back through the same handler. Some calls only write state that
 * the owning activity reads later, such as the go-back fields, the share-button callback name and
 * flags on WebActivity.
 */
package com.brinovan.cup.health.pojo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import anet.channel.util.StringUtils;

import com.google.gson.Gson;
import com.brinovan.cup.health.AdvancedWebView;
import com.brinovan.cup.health.core.BaseApplication;
import com.brinovan.cup.health.BuildConfig;
import com.brinovan.cup.health.pay.AliPay;
import com.brinovan.cup.health.pay.PayUtil;
import com.brinovan.cup.health.pay.WXPay;
import com.brinovan.cup.health.receiver.MyReceiver;
import com.brinovan.cup.health.ui.WebActivity;
import com.brinovan.cup.health.utils.DeviceUtil;
import com.brinovan.cup.health.utils.DownloadService;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.MapManager;
import com.brinovan.cup.health.utils.MyLog;
import com.brinovan.cup.health.utils.MyUtils;
import com.brinovan.cup.health.utils.PayUtilExtra;
import com.brinovan.cup.health.utils.SPUtils;
import com.brinovan.cup.health.utils.ScanManager;
import com.brinovan.cup.health.utils.ShareManager;
import com.brinovan.cup.health.utils.TextUtil;
import com.brinovan.cup.health.utils.ToastUtil;
import com.brinovan.cup.health.utils.UMengPushManager;
import com.brinovan.cup.health.utils.WebNativeConstant;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXPayInsurance;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;
import com.yinxin.pos.yxpaymentsdk.utils.YXPayment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * H5 JavaScript 交互接口
 */

public class WebViewJavaScriptImp implements WebViewJavaScript {

    /**
     * Written together with appGoBack_data by the two appGoBackOrLoadWebPage overloads; within
     * this class the one-argument form always resets it to false.
     */
    public boolean appGoBack_backToData = false;
    /**
     * Raw string handed over by the page; this class stores it without parsing or checking it.
     */
    public String appGoBack_data;
    public static final String NAME = "nativeMethod";

    /**
     * Held weakly so the bridge does not keep the activity alive; get() returns null once the
     * activity is collected, and the instanceof checks further down treat that as not a
     * WebActivity and skip the call.
     */
    private WeakReference<Activity> mContext;
    /**
     * Receives every deferred request; JavascriptInterface methods run on a WebView-owned
     * background thread, so UI work is handed over as messages processed on this handler's looper.
     */
    private Handler mHandler;

    private static final String TAG = "H5本地交互";

    /**
     * Time of the last unconfirmed exit tap in milliseconds; it starts at 0, so the very first
     * appExit call always lands in the toast branch.
     */
    private long mFirstClickTime;

    /**
     * The handler must be non-null, since nearly every bridge method calls obtainMessage,
     * sendMessage or post on it without a check.
     */
    public WebViewJavaScriptImp(Activity context, Handler handler) {
        mContext = new WeakReference<>(context);
        mHandler = handler;
    }

    @Override
    @JavascriptInterface
    public void appGotoViewHideTabs() {
        Message message = mHandler.obtainMessage();
        message.what = 11;
        mHandler.sendMessage(message);
    }

    @Override
    @JavascriptInterface
    public void appGotoViewShowTabs() {
        Message message = mHandler.obtainMessage();
        message.what = 12;
        mHandler.sendMessage(message);
    }

    @Override
    @JavascriptInterface
    public void appSetTabPoint(int checkTabIndex, int isShowPoint) {
        Message message = mHandler.obtainMessage();
        // Only exactly 1 shows the dot: isShowPoint 1 puts Boolean true in obj, while 0, 2 or -1
        // all put false; the tab index travels in arg1.
        message.obj = (isShowPoint == 1);
        message.what = 60;
        message.arg1 = checkTabIndex;
        mHandler.sendMessage(message);
    }

    @Override
    @JavascriptInterface
    public int appGetVersion(String param) {
        // Comparing from the literal side keeps a null param harmless; only the string "1" also
        // posts message 39, and the same constant is returned either way.
        if ("1".equals(param)) {
            Message message = mHandler.obtainMessage();
            message.what = 39;
            mHandler.sendMessage(message);
        }
        return 20220906;
    }

    @Override
    @JavascriptInterface
    public int appGetVersion() {
        return 20220906;
    }

    @Override
    @JavascriptInterface
    public void appUnionPay(String trade_no, String return_url) {
        // One toast covers both failures; an empty trade_no takes precedence, so when both are
        // empty the trade-number text is shown.
        if (TextUtils.isEmpty(trade_no) || TextUtils.isEmpty(return_url)) {
            ToastUtil.showToastWithDuration(TextUtils.isEmpty(trade_no) ? "交易流水号有误，请返回上一步重试！" : "回调地址有误，请返回上一步重试！", Toast.LENGTH_LONG);
            return;
        }
        //支付返回地址赋值
        WebNativeConstant.setPayCallBackUrl(return_url);
        // The return URL is stored before the SDK starts so the later payment result can be routed
        // to it; an exception from the SDK call is only printed and nothing is reported to the
        // page.
        try {
            PayUtil.unionPay((mContext.get()), trade_no);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void appAndroidPay(String trade_no, String return_url, String provide_type) {
        if (TextUtils.isEmpty(trade_no) || TextUtils.isEmpty(return_url)) {
            ToastUtil.showToastWithDuration(TextUtils.isEmpty(trade_no) ? "交易流水号有误，请返回上一步重试！" : "回调地址有误，请返回上一步重试！", Toast.LENGTH_LONG);
            return;
        }
        //支付返回地址赋值
        WebNativeConstant.setPayCallBackUrl(return_url);
        try {
            // provide_type is passed through unchecked; unlike trade_no and return_url it may be
            // empty or null here.
            PayUtilExtra.androidPay(mContext.get(), trade_no, provide_type);
        } catch (Exception e) {
        }
    }

    @Override
    @JavascriptInterface
    public void getSEPayInfoV2(final String callbackMethod) {
        // Without a callback name there is nowhere to deliver the result, so the SE query is never
        // started.
        if (TextUtils.isEmpty(callbackMethod)) {
            MyLog.e("h5调用getSEPayInfo获取手机pay状态时callbackMethod参数为空");

            try {
                // The exception is thrown and caught at once so reportException receives a
                // Throwable carrying the message and a stack trace; the return inside the catch
                // ends the method.
                throw new Exception("h5调用getSEPayInfo获取手机pay状态时callbackMethod参数为空" + "->" + callbackMethod);
            } catch (Exception e) {
                MyUtils.reportException(e, "h5调用getSEPayInfo获取手机pay状态时callbackMethod参数为空");
                return;
            }
        }
        /**
         * 获取SEPayInfo信息
         * onResult 与 onError 的结果都以 JSON 回传给 H5 的 callbackMethod
         */
        UPPayAssistEx.getSEPayInfo(mContext.get(), new UPQuerySEPayInfoCallback() {

            @Override
            public void onResult(String SEName, String seType, int cardNumbers, Bundle extraData) {
                // A successful query is sent with empty error fields, so the page receives the
                // same JSON shape from both callbacks and can inspect the error fields;
                // cardNumbers is only logged, never sent.
                SEPayInfo info = new SEPayInfo(SEName, seType, "", "");
                notifyH5(new Gson().toJson(info));
                String message1 = "getSEPayInfo-onResult-SEName->" + SEName;
                String message2 = "getSEPayInfo-onResult-seType->" + seType;
                String message3 = "getSEPayInfo-onResult-cardNumbers->" + cardNumbers;
                MyLog.d(message1);
                MyLog.d(message2);
                MyLog.d(message3);
            }

            @Override
            public void onError(String SEName, String seType, String errorCode, String errorDescription) {
                SEPayInfo info = new SEPayInfo(SEName, seType, errorCode, errorDescription);
                notifyH5(new Gson().toJson(info));
                String message1 = "getSEPayInfo-onError-SEName->" + SEName;
                String message2 = "getSEPayInfo-onError-seType->" + seType;
                String message3 = "getSEPayInfo-onError-errorCode->" + errorCode;
                String message4 = "getSEPayInfo-onError-errorDesc->" + errorDescription;
                MyLog.d(message1);
                MyLog.d(message2);
                MyLog.d(message3);
                MyLog.d(message4);
                MyLog.d(message1);
                MyLog.d(message2);
                MyLog.d(message3);
                MyLog.d(message4);
            }

            // Delivers the JSON by loading javascript:callbackMethod('json') into the page, e.g.
            // callback onSe and json {"a":1} give javascript:onSe('{"a":1}'). WebView must be
            // touched on the UI thread, hence runOnUiThread. If the activity is gone, is not a
            // WebActivity or has no WebView, the result is dropped.
            private void notifyH5(final String json) {
                MyLog.d(json);
                if (mContext.get() instanceof WebActivity) {
                    final AdvancedWebView webView = ((WebActivity) mContext.get()).getmWebView();
                    if (webView != null) {
                        mContext.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                webView.loadUrl("javascript:" + callbackMethod + "('" + json + "')");
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    @JavascriptInterface
    public void appAliPay(String orderInfo, String sign, String signType, String return_url) {
        // All four values are required; any empty one aborts with a toast before the return URL is
        // stored.
        if (TextUtils.isEmpty(orderInfo) || TextUtils.isEmpty(sign) || TextUtils.isEmpty(signType) || TextUtils.isEmpty(return_url)) {
            ToastUtil.showToastWithDuration("支付参数有误，请返回上一步重试！", Toast.LENGTH_LONG);
            return;
        }
        //支付返回地址赋值
        WebNativeConstant.setPayCallBackUrl(return_url);
        // Rebuilds one order string in quoted form for the two-argument overload: orderInfo a=1,
        // sign xyz and signType RSA give a=1&sign="xyz"&sign_type="RSA". That overload validates
        // again and stores return_url again before calling the SDK.
        appAliPay(orderInfo + "&sign=\"" + sign + "\"&sign_type=\"" + signType + "\"", return_url);
    }

    @Override
    @JavascriptInterface
    public void appAliPay(String orderInfo, String return_url) {
        if (TextUtils.isEmpty(orderInfo) || TextUtils.isEmpty(return_url)) {
            ToastUtil.showToastWithDuration("支付参数有误，请返回上一步重试！", Toast.LENGTH_LONG);
            return;
        }
        //支付返回地址赋值
        WebNativeConstant.setPayCallBackUrl(return_url);
        // Each Alipay outcome maps to one message code: success 240, cancel 241, error 242, still
        // processing 243; the SDK error code itself is not forwarded. Both WeChat flows reuse 240
        // to 242, so the handler sees the same codes whichever provider paid.
        PayUtil.aliPay(mContext.get(), orderInfo, new AliPay.AlipayResultCallBack() {

            @Override
            public void onSuccess() {
                Message message = mHandler.obtainMessage();
                message.what = 240;
                mHandler.sendMessage(message);
            }

            @Override
            public void onDealing() {
                Message message = mHandler.obtainMessage();
                message.what = 243;
                mHandler.sendMessage(message);
            }

            @Override
            public void onCancel() {
                Message message = mHandler.obtainMessage();
                message.what = 241;
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(int errorCode) {
                Message message = mHandler.obtainMessage();
                message.what = 242;
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    @JavascriptInterface
    public void appWXPay(String app_id, String prepay_id, String partner_id, String nonce_str, String timestamp, String sign_package, String pay_sign, String return_url) {
        // All eight fields are required; any empty one aborts with a toast before a PayReq is
        // built or the SDK is touched.
        if (TextUtils.isEmpty(app_id) || TextUtils.isEmpty(prepay_id) || TextUtils.isEmpty(partner_id) || TextUtils.isEmpty(nonce_str) || TextUtils.isEmpty(timestamp) || TextUtils.isEmpty(sign_package) || TextUtils.isEmpty(pay_sign) || TextUtils.isEmpty(return_url)) {
            ToastUtil.showToastWithDuration("微信支付参数有误，请返回上一步重试！", Toast.LENGTH_LONG);
            return;
        }

        try {
            // Field mapping to note: sign_package goes to packageValue and pay_sign to sign; all
            // fields must be set before pay is called.
            PayReq request = new PayReq();
            request.appId = app_id;
            request.partnerId = partner_id;
            request.prepayId = prepay_id;
            request.packageValue = sign_package;
            request.nonceStr = nonce_str;
            request.timeStamp = timestamp;
            request.sign = pay_sign;
            // The full request is logged only in debug builds, while the return URL is logged in
            // every build.
            if (BuildConfig.DEBUG)
                Log.d(TAG, "PayReq:" + JsonUtil.toJson(request));
            Log.d(TAG, "PayReq : " + "return_url=" + return_url);
            //支付返回地址赋值
            WebNativeConstant.setPayCallBackUrl(return_url);
            // unSupportPay shows a toast and sends no message, so in that case the handler
            // receives none of the codes 240 to 242.
            PayUtil.getWXPay(mContext.get(), app_id).pay(request, new WXPay.WXPayResultCallBack() {

                @Override
                public void onSuccess() {
                    Message message = mHandler.obtainMessage();
                    message.what = 240;
                    mHandler.sendMessage(message);
                }

                @Override
                public void onError(int errCode) {
                    Log.d("微信", "错误码： " + errCode);
                    Message message = mHandler.obtainMessage();
                    message.what = 242;
                    mHandler.sendMessage(message);
                }

                @Override        //用户取消支付时回调
                public void onCancel() {
                    Message message = mHandler.obtainMessage();
                    message.what = 241;
                    mHandler.sendMessage(message);
                }

                @Override
                public void unSupportPay() {
                    ToastUtil.showToast("未安装微信或微信版本过低!");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void appWXPayMedical(String app_id, String openapi_url) {

        // Both values are required; an empty one aborts with a toast before the SDK is touched.
        if (TextUtils.isEmpty(app_id) || TextUtils.isEmpty(openapi_url)) {
            ToastUtil.showToastWithDuration("微信支付参数有误，请返回上一步重试！", Toast.LENGTH_LONG);
            return;
        }
        Log.d(TAG, "appid : " + app_id);

        try {
            // openapi_url serves twice: as the insurance request URL and as the stored pay
            // callback URL.
            WXPayInsurance.Req request = new WXPayInsurance.Req();
            request.url = openapi_url;
            if (BuildConfig.DEBUG)
                Log.d(TAG, "PayReq:" + JsonUtil.toJson(request));
            Log.d(TAG, "PayReq : " + "return_url=" + openapi_url);
            //支付返回地址赋值
            WebNativeConstant.setPayCallBackUrl(openapi_url);
            // Results use the same codes as appWXPay: success 240, error 242, cancel 241, and no
            // message when WeChat is unsupported.
            PayUtil.getWXPay(mContext.get(), app_id).payInsurance(request, new WXPay.WXPayResultCallBack() {

                @Override
                public void onSuccess() {
                    Message message = mHandler.obtainMessage();
                    message.what = 240;
                    mHandler.sendMessage(message);
                }

                @Override
                public void onError(int errCode) {
                    Log.d("微信", "错误码： " + errCode);
                    Message message = mHandler.obtainMessage();
                    message.what = 242;
                    mHandler.sendMessage(message);
                }

                @Override        //用户取消支付时回调
                public void onCancel() {
                    Message message = mHandler.obtainMessage();
                    message.what = 241;
                    mHandler.sendMessage(message);
                }

                @Override
                public void unSupportPay() {
                    ToastUtil.showToast("未安装微信或微信版本过低!");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void appCallOtherApp(String bundleId) {
        DeviceUtil.launchApp(mContext.get(), bundleId);
    }

    @Override
    @JavascriptInterface
    public String appGetLocateValue() {
        // Returns whatever MapManager currently holds; this call does not start a new location
        // request itself.
        return MapManager.getAdCode();
    }

    @Override
    @JavascriptInterface
    public void appStartLocate(int locationCode) {
        // Precondition: the host activity is a WebActivity, as this cast is unchecked and throws
        // ClassCastException otherwise; a collected activity gives null and is skipped.
        WebActivity webActivity = (WebActivity) mContext.get();
        if (webActivity != null) {
            webActivity.requestFindLocationPermission();
        }
    }

    @Override
    @JavascriptInterface
    public void appStartLocate(String exportToken, int locationCode) {
        WebActivity webActivity = (WebActivity) mContext.get();
        if (webActivity != null) {
            webActivity.requestFindLocationPermission();
        }
    }

    @Override
    @JavascriptInterface
    public String appDetailAddress() {
        return MapManager.getAddress();
    }

    @Override
    @JavascriptInterface
    public String appDetailAddress(int type) {
        // With an empty cached address this asks the handler (code 97) to refresh, but still
        // returns the current empty value at once, so the page must call again later to see the
        // result.
        if (TextUtils.isEmpty(MapManager.getAddress())) {
            Message message = mHandler.obtainMessage();
            message.what = 97;
            mHandler.sendMessage(message);
        }
        return MapManager.getAddress();
    }

    @Override
    @JavascriptInterface
    public void appExit() {
        // Double-tap exit within 2000 ms: a first tap at 10000 records the time and toasts; a
        // second at 11500 (difference 1500) reports the kill to analytics and finishes the
        // activity; a second at 12500 (difference 2500) toasts again and becomes the new first
        // tap.
        long secondClickTime = System.currentTimeMillis();
        if (secondClickTime - mFirstClickTime < 2000) {
            MobclickAgent.onKillProcess(mContext.get().getApplicationContext());
            mContext.get().finish();
        } else {
            ToastUtil.showToast("再按一次退出程序");
            mFirstClickTime = secondClickTime;
        }
    }

    @Override
    @JavascriptInterface
    public void appSetUserId(final String pin) {
        MyLog.d("appSetUserId " + "userId-" + pin);
        // An empty id returns before anything is stored or bound, so a blank call from the page
        // never clears the saved user.
        if (TextUtils.isEmpty(pin)) {
            return;
        }
        //保存用户userid
        SPUtils.put(BaseApplication.application, "userId", pin);
        //重新登入将其标志位更改
        SPUtils.put(BaseApplication.application, "nt_login_status", true);
        // After login the mall URL is reset to its base value, but only when a base is known, so
        // an empty base never overwrites the current URL.
        if (!TextUtils.isEmpty(WebNativeConstant.getMallBaseUrl()))
            WebNativeConstant.setMallUrl(WebNativeConstant.getMallBaseUrl());
        //友盟 推送绑定
        UMengPushManager.bindUser(pin);
        //自己的推送绑定
        MyReceiver.bindUser(pin);
    }

    @Override
    @JavascriptInterface
    public void appLogout() {
        //退出
        Message message = mHandler.obtainMessage();
        message.what = 50;
        mHandler.sendMessage(message);
    }

    @Override
    @JavascriptInterface
    public void appSetCheckTab(int checkTabIndex) {
        //设置选中Tab
        Message message = mHandler.obtainMessage();
        message.what = 61;
        message.arg1 = checkTabIndex;
        mHandler.sendMessage(message);
    }

    @Override
    @JavascriptInterface
    public void appUpdate(String apkUrl) {
        // The static downloading flag makes repeated calls no-ops while a download runs; the page
        // can poll its progress through getProgress.
        if (DownloadService.downloading) {
            return;
        }
        Intent intent = new Intent(mContext.get(), DownloadService.class);
        intent.putExtra("APK_DOWNLOAD_KEY", apkUrl);
        mContext.get().startService(intent);
    }

    @Override
    @JavascriptInterface
    public String appDevice() {
        //检测是否有权限
        boolean permission = SPUtils.isAgreementAccepted(mContext.get());
        // Device info is released only after the agreement is accepted; otherwise the page gets an
        // empty string, never null.
        String deviceInfo = "";
        if (permission) {
            deviceInfo = TextUtil.buildDeviceInfoJson();
        }
        Log.d(TAG, " appDevice = " + deviceInfo);
        return deviceInfo;
    }

    @Override
    @JavascriptInterface
    public void removeCookie() {
        SPUtils.removeCookie(BaseApplication.application);
    }

    @Override
    @JavascriptInterface
    public void appShareMessage(String title, String desc, String imageUrl, String targetUrl) {
        Log.e("WebViewJavaScriptImp", "appShareMessage");
        // The JSON tagging sits in its own try block, so any failure there is ignored and the
        // share below always proceeds.
        try {
            //分享内容统计
            JSONObject jsonObject;
            // 判断是推文分享还是活动页面
            if (WebActivity.isPushShare) {
                jsonObject = new JSONObject();
                jsonObject.put("share_type", "推文分享");
                jsonObject.put("share_title", title);
            } else {
                WebActivity.isPushShare = false;
                jsonObject = new JSONObject();
                jsonObject.put("share_type", "活动页分享");
                jsonObject.put("share_title", title);
            }

        } catch (Exception ignored) {
        }

        MyLog.d("\n应用分享：--------------" + "\ntitle:" + title + "\ndesc:" + desc + "\nimageUrl:" + imageUrl + "\ntargetUrl:" + targetUrl);
        // All four values reach ShareManager as given, together with the activity from the weak
        // reference.
        ShareManager.shareWebPage(title, desc, imageUrl, targetUrl, mContext.get());
    }

    @Override
    @JavascriptInterface
    public void appToOutside() {
        try {
            // Opens the last scanned URL in whichever app handles ACTION_VIEW; a null URL, or no
            // app able to handle it, ends in the catch and shows a toast.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(ScanManager.getScanUrl());
            intent.setData(content_url);
            mContext.get().startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showToast("url地址有误！");
        }
    }

    @Override
    @JavascriptInterface
    public int getBuildVersion() {
        // Reports the device's Android API level, e.g. 29 on Android 10.
        return Build.VERSION.SDK_INT;
    }

    @Override
    @JavascriptInterface
    public String getAppId() {
        return "appId123456789";
    }

    @Override
    @JavascriptInterface
    public String getAppCode() {
        return "yctApp";
    }

    @Override
    @JavascriptInterface
    public void showKeyboard() {
        // Only posts code 23; the handler performs the actual keyboard work on its own thread, as
        // hideKeyboard does with 24.
        Message message = mHandler.obtainMessage();
        message.what = 23;
        mHandler.sendMessage(message);
    }

    @Override
    @JavascriptInterface
    public void hideKeyboard() {
        Message message = mHandler.obtainMessage();
        message.what = 24;
        mHandler.sendMessage(message);
    }

    //添加活动页点击事件的统计
    @Override
    @JavascriptInterface
    public void appStatisticalClick(String buttonName) {
        Map<String, String> map = new HashMap<>();
        // Appending an empty string turns a null buttonName into the text null, so the event map
        // never holds a null value.
        map.put("type", buttonName + "");
        MobclickAgent.onEvent(mContext.get(), "click_event", map);
    }

    @Override
    @JavascriptInterface
    public void appScan() {
        // The handler is passed along so scan results can come back as messages; the overload
        // below also hands ScanManager a page function name.
        ScanManager.startScan(mHandler);
    }

    @Override
    @JavascriptInterface
    public void appScan(String jsName) {
        ScanManager.startScanWithCallback(mHandler, jsName);
    }

    @Override
    @JavascriptInterface
    public void appSetbcUrl(String bcUrl) {
        // Stored as given, replacing any mall URL that appSetUserId set from the base value.
        WebNativeConstant.setMallUrl(bcUrl);
    }

    @Override
    @JavascriptInterface
    public void appSetAdjustResize() {
        Message message = mHandler.obtainMessage();
        // Code 36 asks for resize mode; appSetAdjustPan below sends 34 for pan mode.
        message.what = 36;
        mHandler.sendMessage(message);
    }

    @Override
    @JavascriptInterface
    public void appSetAdjustPan() {
        Message message = mHandler.obtainMessage();
        message.what = 34;
        mHandler.sendMessage(message);
    }

    @Override
    @JavascriptInterface
    public String getIMEI() {
        //检测是否有权限
        boolean permission = SPUtils.isAgreementAccepted(mContext.get());
        //检测是否有读取手机状态功能权限
        boolean hasPhoneStateGranted = ContextCompat.checkSelfPermission(mContext.get(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        // Both the in-app agreement and the READ_PHONE_STATE runtime permission are needed;
        // missing either yields an empty string without calling DeviceUtil.
        String imeiCode = "";
        if (permission && hasPhoneStateGranted) {
            imeiCode = DeviceUtil.getIMEI();
        }
        Log.d(TAG, "getIMEI = " + imeiCode);
        return imeiCode;
    }

    @Override
    @JavascriptInterface
    public void appBackPageType(int id) {
        // Only id 1 clears the flag; 0, 2 or any other id sets it to true.
        WebNativeConstant.setIsBackHandH5(id != 1);
    }

    @Override
    @JavascriptInterface
    public void backPress() {
        //返回或左上角按钮
        Message message = mHandler.obtainMessage();
        message.what = 25;
        mHandler.sendMessage(message);
    }

    @Override
    @JavascriptInterface
    public void appHideNavigationBar() {
        Message message = mHandler.obtainMessage();
        message.what = 38;
        mHandler.sendMessage(message);
    }

    @Override
    @JavascriptInterface
    public void appOpenNewActivity(String url, String type, String title, String backTitle) {
    }

    @Override
    @JavascriptInterface
    public void appSetTitleColor(String fontColorStr, String backColorStr) {
        Message message = mHandler.obtainMessage();
        message.what = 40;
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException otherwise, so a bad color aborts before any message is sent;
        // #FF0000 becomes 0xFFFF0000, which is -65536 as an int.
        message.arg1 = Color.parseColor(fontColorStr);
        message.arg2 = Color.parseColor(backColorStr);
        mHandler.sendMessage(message);
    }

    @Override
    @JavascriptInterface
    public int getProgress() {
        // Reads the static progress value DownloadService keeps; the page gets whatever was last
        // written there.
        int mProgress = DownloadService.progress;
        if (BuildConfig.DEBUG)
            Log.d(TAG, "mProgress:" + mProgress);
        return mProgress;
    }

    @Override
    @JavascriptInterface
    public void appYiBaoPay(String tn, String url) {
        // Unlike the other payment entries, no emptiness check runs here, so whatever tn and url
        // the page sends are stored and passed on.
        Log.d(TAG, "惠州医保" + " tn :" + tn + "  url :" + url);
        //支付返回地址赋值
        WebNativeConstant.setPayCallBackUrl(url);
        /**
         * 在主线程发起医保支付，tn 为支付凭证
         */
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The SDK result string is logged only in debug builds; nothing is sent back to
                // the page or the handler.
                String res = YXPayment.getInstance().startPay(mContext.get(), tn);
                if (BuildConfig.DEBUG)
                    Log.d(TAG, "惠州医保结果：" + res);
            }
        });
    }

    /**
     * 获取地址经纬度
     */
    @Override
    @JavascriptInterface
    public String appSupplyLatitudeAndLongitude() {
        return MapManager.getLatitudeAndLongitude();
    }

    @Override
    @JavascriptInterface
    public void appWeiXinLogin() {
        //获取微信授权给予的信息
        UMShareAPI.get(BaseApplication.application).getPlatformInfo(mContext.get(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d("微信登录", "开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                //H5需要获取： uninid openid
                String unionid = map.get("unionid");
                String openid = map.get("openid");

                // Only unionid and openid leave this callback, in the message Bundle under the
                // same keys; a key missing from the map becomes null there.
                Message message = mHandler.obtainMessage();
                message.what = 245;

                Bundle bundle = new Bundle();
                bundle.putString("unionid", unionid);
                bundle.putString("openid", openid);
                message.setData(bundle);
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                String exceptionMsg = throwable.getLocalizedMessage();
                Log.d("微信登录", "失败原因：" + throwable.getMessage());
                Log.d("微信登录", "失败原因：" + exceptionMsg);
                // Error text containing that code selects the not-installed toast, and every other
                // failure gets the generic one; neither error nor cancel sends a message to the
                // handler.
                if (exceptionMsg.contains("错误码：2008")) {
                    ToastUtil.showToast("未安装微信或微信未升级至最新版本！");
                } else {
                    ToastUtil.showToast("微信登录失败！");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.d("微信登录", "取消");
                ToastUtil.showToast("微信登录取消！");
            }
        });
    }

    @Override
    @JavascriptInterface
    public void appScanIDCard() {
        Message message = mHandler.obtainMessage();
        message.what = 98;
        mHandler.sendMessage(message);
    }

    /**
     * 打开人脸识别
     */
    @Override
    @JavascriptInterface
    public void appOpenFaceRecognition(String intent, String scanNum) {
        // Face recognition opens only when the host is a WebActivity; otherwise the call is
        // ignored.
        Activity activity = mContext.get();
        if (activity instanceof WebActivity) {
            WebActivity webActivity = (WebActivity) activity;
            webActivity.openPreviousFaceDetectionFragment(intent, scanNum);
        }
    }

    @Override
    @JavascriptInterface
    public void openMiniProgram(String originId, String path) {
        try {
            Log.i(getClass().getSimpleName(), "打开微信小程序,APP请求入参" + originId + "," + path);
            String pid = "YOUR_WX_APP_ID";
            IWXAPI api = WXAPIFactory.createWXAPI(mContext.get(), pid);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = originId;  // 填小程序原始id
            // path is set only when non-blank, so an empty or blank path leaves the request
            // without one; the release mini program type is always requested.
            if (StringUtils.isNotBlank(path)) {
                req.path = path;      //拉起小程序页面的可带参路径
            }
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } catch (Exception e) {
            // Any failure while building or sending the request is logged and shown to the user
            // with the exception message.
            Log.e(getClass().getSimpleName(), "打开微信小程序异常", e);
            ToastUtil.showToast("跳转异常" + e.getMessage());
        }
    }

    /**
     * Set and read only through the two H5AdStatus overloads, letting the page store a string and
     * fetch it again later.
     */
    private String h5AdData;

    /**
     * H5广告投放
     */
    @Override
    @JavascriptInterface
    public void H5AdStatus(String data) {
        h5AdData = data;
    }

    @Override
    @JavascriptInterface
    public String H5AdStatus() {
        // A null or empty value reads back as an empty string, so the page never receives null.
        return TextUtils.isEmpty(h5AdData) ? "" : h5AdData;
    }

    /**
     * Written by showShareButton before its message goes out, and read by the handler side through
     * the getter below.
     */
    private String showShareButtonCallBackMethod;

    @Override
    @JavascriptInterface
    public void showShareButton(String callbackMethod) {
        Log.e("WebViewJavaScriptImp", "showShareButton callbackMethod=" + callbackMethod);
        Message message = mHandler.obtainMessage();
        showShareButtonCallBackMethod = callbackMethod;
        // The field is assigned before code 3345 is sent, so the message handler sees the new
        // callback name when it reads it.
        mHandler.sendEmptyMessage(3345);
    }

    public String getShowShareButtonCallBackMethod() {
        return showShareButtonCallBackMethod;
    }

    @Override
    @JavascriptInterface
    public void openCMBApp(String info) {
        // An empty info only logs and returns without touching the activity.
        if (TextUtils.isEmpty(info)) {
            MyLog.d("打开招商银行APP url " + info);
            return;
        }
        WebActivity webActivity;
        Activity activity = mContext.get();
        if (activity instanceof WebActivity) {
            webActivity = (WebActivity) activity;
            webActivity.openCMBApp(info);
        }
    }

    @Override
    @JavascriptInterface
    public void callAnyApp(String data, String packageName) {
        // An empty package name is ignored; an uninstalled package gives a null launch intent, and
        // then nothing is started.
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        try {
            final PackageManager packageManager = BaseApplication.application.getPackageManager();
            final Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                if (!TextUtils.isEmpty(data))
                    launchIntent.setData(Uri.parse(data));
                launchIntent.setAction(Intent.ACTION_VIEW);
                BaseApplication.application.startActivity(launchIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void appGoBackOrLoadWebPage(String data) {
        appGoBack_data = data;
        // The one-argument form always clears the flag, so a true left by the two-argument form
        // does not linger.
        appGoBack_backToData = false;
    }

    @Override
    @JavascriptInterface
    public void appGoBackOrLoadWebPage(String data, boolean homeShow) {
        appGoBack_data = data;
        appGoBack_backToData = homeShow;
    }

    @Override
    @JavascriptInterface
    public void appState(String method) {
        Activity activity = mContext.get();
        if (activity instanceof WebActivity) {
            WebActivity webActivity = (WebActivity) activity;
            // Only records the page callback name on the activity; this call itself triggers
            // nothing.
            webActivity.appStateCallbackMethod = method;
        }
    }

    @Override
    @JavascriptInterface
    public void enabledJSForBindCardViewPage() {
        Activity activity = mContext.get();
        if (activity instanceof WebActivity) {
            WebActivity webActivity = (WebActivity) activity;
            // A one-way switch: nothing in this class sets it back to false.
            webActivity.enabledJSForBindCardViewPage = true;
        }
    }

    @Override
    @JavascriptInterface
    public void appDownLoadPic(String url) {
        Message message = mHandler.obtainMessage();
        message.what = 96;
        // The picture URL travels in obj unchanged; the handler decides how to fetch it.
        message.obj = url;
        mHandler.sendMessage(message);
    }

    @Override
    @JavascriptInterface
    public void appShowVipDialog(String data) {
        Message message = mHandler.obtainMessage();
        message.what = 10000;
        message.obj = data;
        mHandler.sendMessage(message);
    }

    /**
     * 打开地图
     */
    @Override
    @JavascriptInterface
    public String appOpenTheMap(String latitude, String longitude, String address) {
        String[] requestData = {latitude, longitude, address};
        String returnData = "";

        // Only latitude and longitude must be numeric; address passes unchecked. On success the
        // array latitude, longitude, address goes out as obj and an empty string is returned; e.g.
        // 23.1 and abc return the error text and send nothing.
        if (!TextUtil.isNumeric(requestData[0]) || !TextUtil.isNumeric(requestData[1])) {
            returnData = "参数有误";
        } else {
            Message message = mHandler.obtainMessage();
            message.what = 10001;
            message.obj = requestData;
            mHandler.sendMessage(message);
        }
        return returnData;
    }
}
