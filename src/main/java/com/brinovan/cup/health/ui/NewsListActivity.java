/*
 * Shows a web page of news items whose URL the caller passes to start, and lets page script call
 * into the app through the JSInterface bridge built by NewsJavascriptInterface.with. The screen is
 * opened for a result with REQUEST_CODE; the back-home text ends it with RESULT_CODE and its own
 * intent, while the back button walks web history first. A load error swaps the web view for a
 * tap-to-retry text, and load progress drives a bar.
 */
package com.brinovan.cup.health.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.brinovan.cup.health.AdvancedWebView;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.pojo.NewsJavascriptInterface;
import com.brinovan.cup.health.utils.MyLog;

public class NewsListActivity extends BaseActivity implements View.OnClickListener {

    private static final String URL = "url";
    /**
     * Request code that start passes to startActivityForResult, plus the result code set when the
     * user taps back-home, so the caller can check for that exit in onActivityResult.
     */
    public static final int REQUEST_CODE = 115;
    public static final int RESULT_CODE = 116;


    private RelativeLayout mBack;
    private ProgressBar mProgressBar;
    private FrameLayout container;
    private AdvancedWebView mWebView;
    /**
     * URL from the intent; it is loaded once in onCreate and serves as the reference host for link
     * routing.
     */
    private String pageUrl;
    private TextView backHomeText;
    private TextView errorPageText;
    /**
     * True from onReceivedError until a retry tap; while it is set, onPageFinished keeps the error
     * text up.
     */
    private boolean isErrorPage;

    /**
     * 跳转到当前页面
     *
     * @param activity 上一个页面的activity对象
     */
    public static void start(Activity activity, String url) {
        Intent intent = new Intent();
        intent.setClass(activity, NewsListActivity.class);
        MyLog.d("url-" + url);
        intent.putExtra(URL, url);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.status_bar_color), 0);
        Intent intent = getIntent();
        pageUrl = intent.getStringExtra(URL);
        MyLog.d("mUrl-" + pageUrl);
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        errorPageText = (TextView) findViewById(R.id.tv_error_page_list);
        errorPageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the flag before reloading so that a successful reload's onPageFinished
                // shows the page; the text stays disabled until another error enables it again.
                isErrorPage = false;
                mWebView.reload();
                errorPageText.setText(R.string.loading);
                errorPageText.setClickable(false);
            }
        });
        mWebView = (AdvancedWebView) findViewById(R.id.webview_new_list);
        mBack = (RelativeLayout) findViewById(R.id.rl_back_list);
        backHomeText = (TextView) findViewById(R.id.tv_back_home_list);
        backHomeText.setOnClickListener(this);
        mBack.setOnClickListener(this);
        container = (FrameLayout) findViewById(R.id.rl_news_list);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link to another site opens in the browser, away from the page's JSInterface.
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(pageUrl).getHost())) {
                    // A link to a different host opens in an external app and is cancelled in the
                    // web view; two null hosts count as equal under TextUtils.equals.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                isErrorPage = true;
                mWebView.setVisibility(View.GONE);
                errorPageText.setClickable(true);
                errorPageText.setText(R.string.error_page_retry);
                errorPageText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (isErrorPage) {
                    return;
                }
                // After a retry succeeds, this restores the web view and hides the error text.
                if (mWebView.getVisibility() == View.GONE) {
                    mWebView.setVisibility(View.VISIBLE);
                }
                if (errorPageText.getVisibility() == View.VISIBLE) {
                    errorPageText.setVisibility(View.GONE);
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Below 100 the bar is shown and updated; at 100 it is hidden.
                if (newProgress != 100) {
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                } else {
                    mProgressBar.setVisibility(View.GONE);
                }

            }
        });
        // JavaScript is turned on and the bridge registered before the load, so the page's script
        // can reach window.JSInterface from its first run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(NewsJavascriptInterface.with(this), "JSInterface");
        // 加载需要显示的网页
        mWebView.loadUrl(pageUrl);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back_list:
                onBackPressed();
                break;
            case R.id.tv_back_home_list:
                // Hands back the intent this activity was started with, extras included, under
                // RESULT_CODE, then closes.
                setResult(RESULT_CODE, getIntent());
                finish();
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the web view, blanks it, turns JavaScript off and destroys it, then drops the
        // reference; the null check skips all of this when the field is already null.
        if (mWebView != null) {
            container.removeView(mWebView);
            mWebView.loadUrl("about:blank");
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

}
