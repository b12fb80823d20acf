/*
 * Writes debug, info and error logs under one fixed tag.
 */
package com.brinovan.cup.health.utils;

import android.util.Log;

/**
 * 网页壳的日志，统一使用 "医程通" 标签。
 */
public class MyLog {
    private static final String TAG = "医程通";

    public static void d(String msg) {
        // Concatenation turns a null message into "null", since Log rejects null.
        Log.d(TAG, "" + msg);
    }

    public static void i(String msg) {
        Log.i(TAG, "" + msg);
    }

    public static void e(String msg) {
        Log.e(TAG, "" + msg);
    }
}
