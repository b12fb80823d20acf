/*
 * Checks whether the app with a hard-coded package name is installed, and opens it with a deep
 * link. Both use the application context held by BaseApplication.
 */
package com.brinovan.cup.health.utils;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.brinovan.cup.health.core.BaseApplication;

public class CMBAppUtils {
    /**
     * 判断招商银行App是否安装
     */
    public static boolean isCmbAppInstalled() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = BaseApplication.application.getPackageManager().getPackageInfo(
                    "cmb.pb", 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // getPackageInfo throws NameNotFoundException when the package is absent, which leaves
        // packageInfo null, so the result is false.
        return packageInfo != null;
    }

    /**
     * 跳转招行APP
     */
    public static void openCmbApp(String url) {
        if (TextUtils.isEmpty(url) || !url.startsWith("cmbmobilebank://")) {
            return;
        }

        try {
            Uri uri = Uri.parse(url);
            Intent launchIntent = BaseApplication.application.getPackageManager().getLaunchIntentForPackage("cmb.pb");
            // A null launch intent means the package is missing or has no launcher activity, and
            // then nothing happens. The launch intent already carries FLAG_ACTIVITY_NEW_TASK,
            // which starting from the application context requires; the URL and the VIEW action
            // are added to it.
            if (launchIntent != null) {
                launchIntent.setData(uri);
                launchIntent.setAction("android.intent.action.VIEW");
                BaseApplication.application.startActivity(launchIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
