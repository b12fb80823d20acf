/*
 * Shows one agreement page in a web view, taking the address from the "url" extra that
 * AgreementPopwin puts in the intent. onCreate binds the views, tunes the web settings and
 * installs two clients, which show the progress bar while a page loads and hide it when loading
 * ends.
 */
package com.brinovan.cup.health.ui;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.AdvancedWebView;
import com.brinovan.cup.health.BuildConfig;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.utils.SPUtils;

public class AgreementWebActivity extends AppCompatActivity {
    private static final String TAG = "AgreementWebActivity";
    private WebSettings mWebSettings;

    @Bind(R.id.agreement_webview)
    AdvancedWebView mWebView;

    @Bind(R.id.agreement_webview_progressBar)
    ProgressBar loading;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_agreement);
        // Binding must happen before the settings code below, which uses mWebView and loading.
        ButterKnife.bind(this);
        //启动调试
        if (SPUtils.getBoolean(this, "is_request_permission")) {
            // Remote debugging of page contents is turned on only if the stored flag is set, the
            // build is a debug build, and the platform is KitKat or later, where the API first
            // exists.
            if (BuildConfig.DEBUG && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        mWebSettings = mWebView.getSettings();
        String userAgent = mWebSettings.getUserAgentString();
        // The suffix is appended to the default agent string, so pages can detect that they run
        // inside this app.
        mWebSettings.setUserAgentString(userAgent + ";yctapp");
        //字体大小
        mWebSettings.setTextZoom(100);
        //设置监听
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar is shown again for each new page, including pages reached from links
                // inside the first one.
                loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loading.setVisibility(View.GONE);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
                                        @Override
                                        public void onProgressChanged(WebView view, int newProgress) {
                                            super.onProgressChanged(view, newProgress);
                                            // Hiding at 100 percent and also in onPageFinished
                                            // covers whichever of the two callbacks fires first.
                                            if (newProgress == 100) {
                                                loading.setVisibility(View.GONE);
                                            }
                                        }


                                        @Override
                                        public boolean onConsoleMessage(ConsoleMessage cmsg) {
                                            return super.onConsoleMessage(cmsg);
                                        }
                                    }
        );

        // The address comes only from the starting intent; the activity does nothing else to
        // choose a page.
        String url = getIntent().getStringExtra("url");
        mWebView.loadUrl(url);
    }
}
