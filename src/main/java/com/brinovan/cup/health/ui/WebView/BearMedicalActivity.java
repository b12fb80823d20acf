/*
 * Stand-alone web screen for the bear consultation page that does not extend BaseWebViewActivity.
 * Instead it repeats the base's setup, teardown and back handling. It also sets wide-viewport
 * display and installs its own BearWebViewClient. The loading dialog is shown in onCreate, then
 * dismissed either when the page finishes or when the activity pauses.
 */
package com.brinovan.cup.health.ui.WebView;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.ui.view.WebView;
import com.brinovan.cup.health.utils.SpUtil;

/**
 * Class                 :   小熊带诊
 *
 */
public class BearMedicalActivity extends BaseCustomBarActivity {

    WebView webView;
    LinearLayout mRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        // The same layout and view ids as BaseWebViewActivity are used.
        webView = (WebView) findViewById(R.id.webview_bear);
        mRoot = (LinearLayout) findViewById(R.id.root);
        setNavBarTitle("小熊带诊");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 设置webView支持js
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setUseWideViewPort(true);
        // The dialog opens before loading starts; BearWebViewClient.onPageFinished or onPause
        // closes it.
        mDialog.show();
        mDialog.setMessage("加载中");
        webView.loadUrl("http://www.healthportal.example/union.php?act=bear&id=" + SpUtil.getUserId(this));
        // The client is installed after loadUrl, so the dialog is closed by whichever comes first:
        // page finish or onPause.
        webView.setWebViewClient(new BearWebViewClient(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            try {
                mRoot.removeView(webView);
                webView.destroy();
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history first and finishes the activity only when none is left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the loading dialog if the user leaves before the page has finished.
        mDialog.dismiss();
    }
}
