/*
 * Shared base for the simple web screens. onCreate inflates the layout, configures the WebView,
 * installs ActivityWebViewClient and shows the inherited loading dialog. A subclass then calls
 * super.onCreate, sets its title and loads a URL, usually through loadUrlWithUserId. The client
 * dismisses the dialog when the page finishes. Back presses move through page history before
 * closing the screen.
 */
package com.brinovan.cup.health.ui.WebView;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.ui.view.WebView;
import com.brinovan.cup.health.utils.SpUtil;

/**
 * Class                 :   WebViewActivity基类
 *
 */
public abstract class BaseWebViewActivity extends BaseCustomBarActivity {

    protected WebView webView;
    private LinearLayout mRoot;

    /**
     * The id is concatenated as-is, so the url must end with its query key, e.g. "...&userid=" +
     * id.
     */
    protected void loadUrlWithUserId(String url){
        webView.loadUrl(url + SpUtil.getUserId(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView = (WebView) findViewById(R.id.webview_bear);
        mRoot = (LinearLayout) findViewById(R.id.root);

        WebSettings ws = webView.getSettings();
        // JavaScript is on while all file-URL access is off.
        ws.setJavaScriptEnabled(true);
        ws.setAllowFileAccess(false);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        // Built-in pinch zoom is on for the loaded pages.
        ws.setBuiltInZoomControls(true);
        // The client needs this activity so it can reach mDialog when pages finish.
        webView.setWebViewClient(new ActivityWebViewClient(this));

        // The dialog is shown before any subclass loads a URL, so it is already up when the
        // client's onPageFinished dismisses it.
        mDialog.show();
        mDialog.setMessage("数据加载中");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            try {
                // The view is detached from the layout before destroy(), and any exception is
                // ignored so teardown always completes.
                mRoot.removeView(webView);
                webView.destroy();
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first goes to the previous page; only with no history left does it finish the
        // activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
