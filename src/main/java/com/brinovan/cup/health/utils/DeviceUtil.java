/*
 * Static device helpers for network state, the soft keyboard, launching another app, device
 * identifiers and the app's version name. getSavedDeviceId keeps one stable identifier in SPUtils
 * storage. On the first call it takes ANDROID_ID, or a random UUID if that is empty.
 */
package com.brinovan.cup.health.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brinovan.cup.health.core.BaseApplication;

import java.util.UUID;

public class DeviceUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and having no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as one the user did not explicitly make.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view must be attached to a window, because its window token tells the system which
        // input session to close.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 打开包名为 packageName 的应用，未安装时提示。
     */
    public static void launchApp(Context context, String packageName) {
        // An empty name skips the package lookup; both that case and an uninstalled package end in
        // the same toast.
        Intent intent = TextUtils.isEmpty(packageName) ? null : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            ToastUtil.showToast("未安装该应用");
            return;
        }
        // Required when context is not an Activity, because starting an activity from any other
        // context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 设备IMEI；需要 READ_PHONE_STATE 权限，取不到（新系统不再提供）时为 ""。
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        // Any failure, including a SecurityException when the permission is missing, yields "".
        try {
            TelephonyManager tm = (TelephonyManager) BaseApplication.application.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 保存过的设备ID；第一次取时用 ANDROID_ID（为空时随机生成）并保存。
     */
    public static String getSavedDeviceId(Context context) {
        // The stored value always wins, so later calls return the same id. Example: the first call
        // finds "", ANDROID_ID is empty, so it generates a UUID and saves it; every later call
        // returns that UUID.
        String deviceId = SPUtils.getString(context, "deviceId", "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getAndroidId(context);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
            }
            SPUtils.put(context, "deviceId", deviceId);
        }
        return deviceId;
    }

    public static String getVersionName(Context context) {
        try {
            // Returns "" if the package info cannot be read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
