/*
 * Holds scan state in static fields shared across the app: a return address set when the page
 * starts a scan, and the last scan result that could not be recognised. startScan and
 * startScanWithCallback only post MSG_SCAN to the given handler. resetScan clears the address once
 * a scan has been handled.
 */
package com.brinovan.cup.health.utils;

import android.os.Handler;
import android.text.TextUtils;

/**
 * 扫码状态：网页发起扫码时传入的返回地址，以及无法识别的扫码结果（由 appToOutside 在浏览器中打开）。
 */
public class ScanManager {
    // WebActivity 中打开扫码界面的消息
    private static final int MSG_SCAN = 32;
    private static String backUrl = "";
    private static String scanResult = "";

    public static void startScan(Handler handler) {
        // The receiving handler is the one that opens the scanner.
        handler.sendEmptyMessage(MSG_SCAN);
    }

    /**
     * 扫码后的页面以 backUrl 返回网页指定的页面。
     */
    public static void startScanWithCallback(Handler handler, String backUrl) {
        // null is stored as "", so getScanSuffix treats it as empty.
        ScanManager.backUrl = backUrl == null ? "" : backUrl;
        handler.sendEmptyMessage(MSG_SCAN);
    }

    public static String getBackUrl() {
        return backUrl;
    }

    public static void setBackUrl(String backUrl) {
        ScanManager.backUrl = backUrl;
    }

    /**
     * 附加在扫码就医链接后的返回地址参数。
     */
    public static String getScanSuffix() {
        // Example: "home" gives "&backUrl=home", appended without encoding.
        return TextUtils.isEmpty(backUrl) ? "" : "&backUrl=" + backUrl;
    }

    public static void setScanResult(String result) {
        scanResult = result;
    }

    public static String getScanUrl() {
        return scanResult;
    }

    /**
     * 一次扫码处理完后清除网页传入的返回地址；扫码结果保留给 appToOutside。
     */
    public static void resetScan() {
        backUrl = "";
    }
}
