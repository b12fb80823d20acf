/*
 * Bridge object exposed to the news list page. Its one script-callable method parses the clicked
 * item's JSON into News and opens the detail screen from the held activity.
 */
package com.brinovan.cup.health.pojo;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.brinovan.cup.health.ui.NewsDetailActivity;
import com.google.gson.Gson;

/**
 * 新闻列表页的 "JSInterface"：页面点击一条新闻时传入其JSON，打开新闻详情。
 */
public class NewsJavascriptInterface {
    private final Activity activity;

    private NewsJavascriptInterface(Activity activity) {
        this.activity = activity;
    }

    public static NewsJavascriptInterface with(Activity activity) {
        return new NewsJavascriptInterface(activity);
    }

    @JavascriptInterface
    public void openNewsDetail(String newsJson) {
        NewsDetailActivity.start(activity, new Gson().fromJson(newsJson, News.class));
    }
}
