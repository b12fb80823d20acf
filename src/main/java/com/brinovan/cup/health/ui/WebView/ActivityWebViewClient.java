/*
 * Page callbacks for every BaseWebViewActivity. Each finished page hides the activity's loading
 * dialog. Every followed link loads in the same WebView instead of being handed to another app.
 */
package com.brinovan.cup.health.ui.WebView;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ActivityWebViewClient extends WebViewClient{
    final BaseWebViewActivity activity;

    ActivityWebViewClient(BaseWebViewActivity outterActivity){
        activity = outterActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Dismiss only while the activity is still alive, since a page can finish loading after
        // finish() was called.
        if (!activity.isFinishing()){
            activity.mDialog.dismiss();
        }
        // The back-key listener is attached after a page finishes, and a fresh one replaces it on
        // each later page.
        activity.mDialog.setOnKeyListener(new BackKeyListener(this));

    }

    @Override
    public void onPageStarted(WebView view, String url,
                              Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells WebView the app handled the URL; loading it here keeps navigation
        // in the page history that onKeyDown walks back through.
        view.loadUrl(url);
        return true;
    }
}
