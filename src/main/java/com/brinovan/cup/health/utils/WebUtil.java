/*
 * Static checks that WebActivity uses to decide how to treat the page it shows: whether the native
 * title bar is shown, how far the back key goes, and which address a push notification opens. The
 * URL checks match on substrings of the address, so query strings and hosts do not affect them.
 * The back-navigation checks read the WebView's current address or a copy of its history.
 * resetWebState writes static fields on WebActivity, so it affects every instance at once.
 */
package com.brinovan.cup.health.utils;

import android.text.TextUtils;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import com.brinovan.cup.health.Constant;
import com.brinovan.cup.health.core.BaseApplication;
import com.brinovan.cup.health.ui.WebActivity;

/**
 * WebActivity 的页面判断：标题显示、返回方式与推送链接。
 */
public class WebUtil {

    /**
     * 不是从推送进入：清除推送分享的状态。
     */
    public static void resetWebState() {
        // These are static fields on WebActivity, so clearing them here also resets any other
        // WebActivity still open.
        WebActivity.isPushShare = false;
        WebActivity.the_push_title = "";
    }

    /**
     * 推送链接：为空时打开首页，相对路径补全为 BASE_URL 下的地址。
     */
    public static String buildPushUrl(String url) {
        if (TextUtils.isEmpty(url)) return Constant.homePageUrl;
        // Absolute addresses pass through unchanged; anything else is treated as a path under
        // BASE_URL.
        if (url.startsWith("http://") || url.startsWith("https://")) return url;
        // The separator is added only when missing, so "news/1" and "/news/1" both become BASE_URL
        // + "/news/1", with no doubled slash.
        return BaseApplication.BASE_URL + (url.startsWith("/") ? "" : "/") + url;
    }

    /**
     * 自带标题栏、隐藏原生标题的页面：登录页与完善信息页（离开后再显示）。
     */
    public static boolean isHiddenTitleUrl(String url) {
        // Substring matching means the login page is still recognised when it carries query
        // parameters or a redirect target.
        return !TextUtils.isEmpty(url) && (url.contains("mobileapp/toLogin")
                || url.contains("mobileapp/appUser/toInformationComplete"));
    }

    /**
     * 始终不显示原生标题的第三方页面：微信小程序页与合作商城。
     */
    public static boolean isNoTitleUrl(String url) {
        return TextUtil.isWxappUrl(url) || TextUtil.isBenewitUrl(url);
    }

    /**
     * 一级页面（搜索页），返回时回到首页。
     */
    public static boolean isFirstLevelPage(WebView webView) {
        String url = webView.getUrl();
        // A null address, such as before the first load, counts as not being a first-level page.
        return !TextUtils.isEmpty(url) && url.contains(Constant.searchViewUrl);
    }

    /**
     * 前两条历史都是支付收银台的跳转页时，返回需越过它们回到下单页。
     */
    public static boolean needsThreeStepBack(WebView webView) {
        // copyBackForwardList returns a snapshot, so later navigation does not change the entries
        // read here.
        WebBackForwardList list = webView.copyBackForwardList();
        int index = list.getCurrentIndex();
        // Going back three steps lands on the entry at index - 3, so the current index must be at
        // least 3 for that entry to exist; below that, false is returned.
        if (index < 3) return false;
        String first = list.getItemAtIndex(index - 1).getUrl();
        String second = list.getItemAtIndex(index - 2).getUrl();
        // Both earlier entries must be payment redirects. If only one is, this returns false and a
        // normal back step is left to the caller.
        return isPayRedirect(first) && isPayRedirect(second);
    }

    private static boolean isPayRedirect(String url) {
        return TextUtil.isCashierUrl(url) || TextUtil.isCcbPayUrl(url);
    }
}
