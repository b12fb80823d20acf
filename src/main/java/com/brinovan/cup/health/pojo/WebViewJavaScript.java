/*
 * Lists every native call the web page can make: tab and navigation control, payment launches,
 * location, scanning, sharing, keyboard control and app information. Methods returning String or
 * int hand their value straight back to the page, while void ones act on the app side.
 */
package com.brinovan.cup.health.pojo;

/**
 * 网页通过 "nativeMethod" 调用的原生方法，由 WebViewJavaScriptImp 实现。
 */
public interface WebViewJavaScript {
    void appGotoViewHideTabs();

    void appGotoViewShowTabs();

    void appSetTabPoint(int checkTabIndex, int isShowPoint);

    /**
     * Overloads in this interface share a name and differ in argument count, so the implementation
     * must provide both forms.
     */
    int appGetVersion(String param);

    int appGetVersion();

    void appUnionPay(String trade_no, String return_url);

    void appAndroidPay(String trade_no, String return_url, String provide_type);

    void getSEPayInfoV2(String callbackMethod);

    /**
     * The four-argument form takes the order, signature and sign type separately, and the
     * two-argument form takes a single order string.
     */
    void appAliPay(String orderInfo, String sign, String signType, String return_url);

    void appAliPay(String orderInfo, String return_url);

    /**
     * Every WeChat payment value arrives as a string, timestamp included, followed by the page to
     * return to.
     */
    void appWXPay(String app_id, String prepay_id, String partner_id, String nonce_str, String timestamp, String sign_package, String pay_sign, String return_url);

    void appWXPayMedical(String app_id, String openapi_url);

    void appCallOtherApp(String bundleId);

    String appGetLocateValue();

    void appStartLocate(int locationCode);

    void appStartLocate(String exportToken, int locationCode);

    String appDetailAddress();

    String appDetailAddress(int type);

    void appExit();

    void appSetUserId(String pin);

    void appLogout();

    void appSetCheckTab(int checkTabIndex);

    void appUpdate(String apkUrl);

    String appDevice();

    void removeCookie();

    void appShareMessage(String title, String desc, String imageUrl, String targetUrl);

    void appToOutside();

    int getBuildVersion();

    String getAppId();

    String getAppCode();

    void showKeyboard();

    void hideKeyboard();

    void appStatisticalClick(String buttonName);

    void appScan();

    void appScan(String jsName);

    void appSetbcUrl(String bcUrl);

    void appSetAdjustResize();

    void appSetAdjustPan();

    String getIMEI();

    void appBackPageType(int id);

    void backPress();

    void appHideNavigationBar();

    void appOpenNewActivity(String url, String type, String title, String backTitle);

    void appSetTitleColor(String fontColorStr, String backColorStr);

    int getProgress();

    void appYiBaoPay(String tn, String url);

    String appSupplyLatitudeAndLongitude();

    void appWeiXinLogin();

    void appScanIDCard();

    void appOpenFaceRecognition(String intent, String scanNum);

    void openMiniProgram(String originId, String path);

    /**
     * A setter and getter pair for the same ad status string.
     */
    void H5AdStatus(String data);

    String H5AdStatus();

    void showShareButton(String callbackMethod);

    void openCMBApp(String info);

    void callAnyApp(String data, String packageName);

    void appGoBackOrLoadWebPage(String data);

    /**
     * The extra flag distinguishes this form from the one-argument version; how it is used lies in
     * the implementation.
     */
    void appGoBackOrLoadWebPage(String data, boolean homeShow);

    void appState(String method);

    void enabledJSForBindCardViewPage();

    void appDownLoadPic(String url);

    void appShowVipDialog(String data);

    String appOpenTheMap(String latitude, String longitude, String address);
}
