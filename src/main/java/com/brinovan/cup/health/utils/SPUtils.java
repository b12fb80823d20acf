/*
 * Wraps one private SharedPreferences file for the web shell, plus the WebView CookieManager. put
 * chooses the typed setter from the value's runtime class, so values must be read back with the
 * getter of the same type. The guide and agreement flags are booleans that read false until set.
 */
package com.brinovan.cup.health.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.brinovan.cup.health.core.BaseApplication;

/**
 * 网页壳的本地存储（userId、登录状态、权限弹框、广告时间、引导页与协议状态），以及网页Cookie的读取与清除。
 */
public class SPUtils {
    private static final String FILE_NAME = "yct_web";
    private static final String KEY_GUIDE_SHOWN = "guide_shown";
    private static final String KEY_AGREEMENT_ACCEPTED = "agreement_accepted";

    private static SharedPreferences prefs(Context context) {
        // Every call opens the same file name, so all helpers share one store.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存 String、Boolean、Integer、Long 或 Float，其他类型存为字符串。
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value is written with putString(null), which SharedPreferences treats as
            // removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk asynchronously; the new value is visible in memory at once.
        editor.apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return prefs(context).getBoolean(key, false);
    }

    public static void remove(String key) {
        prefs(BaseApplication.application).edit().remove(key).apply();
    }

    /**
     * 是否以该键（首页地址）保存过值。
     */
    public static boolean hasSavedHomePage(Context context, String key) {
        // Returns true even if the stored value is empty, because only the key's presence is
        // checked.
        return prefs(context).contains(key);
    }

    /**
     * 网页为 url 设置的名为 name 的Cookie的值，没有时为 ""。
     */
    public static String getStringValue(String name, String url) {
        String cookies = CookieManager.getInstance().getCookie(url);
        if (TextUtils.isEmpty(cookies)) return "";
        for (String cookie : cookies.split(";")) {
            // The limit of 2 keeps any "=" inside the value, so "t=a=b" yields "a=b". Names must
            // match exactly, including case.
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(name)) {
                return pair[1];
            }
        }
        return "";
    }

    public static void removeCookie(Context context) {
        // Passing null skips the completion callback; flush then writes the removal to storage.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    public static boolean isGuideNeeded(Context context) {
        // Inverted, so a fresh install needs the guide until setGuideShown(true) is called.
        return !getBoolean(context, KEY_GUIDE_SHOWN);
    }

    public static void setGuideShown(Context context, boolean shown) {
        put(context, KEY_GUIDE_SHOWN, shown);
    }

    public static boolean isAgreementAccepted(Context context) {
        return getBoolean(context, KEY_AGREEMENT_ACCEPTED);
    }

    public static void setAgreementAccepted(Context context, boolean accepted) {
        put(context, KEY_AGREEMENT_ACCEPTED, accepted);
    }
}
