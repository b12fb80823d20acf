/*
 * Helpers for Bugly crash reporting and breadcrumbs, checking whether an activity is alive,
 * validating integers and finding a cache directory.
 */
package com.brinovan.cup.health.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;

public class MyUtils {
    private static final String TAG = "MyUtils";

    /**
     * 上报已捕获的异常（Bugly），note 说明出错的场景。
     */
    public static void reportException(Throwable e, String note) {
        Log.e(TAG, note, e);
        // Wrapping the error makes the note the message and keeps the original exception as the
        // cause.
        CrashReport.postCatchedException(new Exception(note, e));
    }

    /**
     * 记录一条随崩溃报告上传的日志（Bugly）。
     */
    public static void trace(String msg) {
        BuglyLog.i(TAG, "" + msg);
    }

    /**
     * 记录执行到的步骤号。
     */
    public static void markStep(int step) {
        // Example: markStep(3) records "step 3" in the Bugly log.
        trace("step " + step);
    }

    public static boolean isActivityAlive(Activity activity) {
        // An activity that is finishing also counts as not alive, so UI work is skipped during
        // shutdown.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isInteger(String value) {
        try {
            // Returns false for null, "", " 5", or values beyond the int range such as
            // "2147483648".
            Integer.parseInt(value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 应用缓存目录下的子目录（优先外部存储），不存在时创建。
     */
    public static String getCacheDirPath(Context context, String dir) {
        // The external cache is null when shared storage is unavailable; the internal cache is
        // used instead.
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(base, dir);
        // The return value is ignored, so a directory that already exists is fine.
        file.mkdirs();
        return file.getAbsolutePath();
    }
}
