/*
 * Page callbacks for BearMedicalActivity: a finished page hides its loading dialog and attaches a
 * back-key listener, and followed links load in the same WebView.
 */
package com.brinovan.cup.health.ui.WebView;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BearWebViewClient extends WebViewClient {

    final BearMedicalActivity activity;

    BearWebViewClient(BearMedicalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Unlike ActivityWebViewClient, this dismisses without checking isFinishing().
        activity.mDialog.dismiss();
        activity.mDialog.setOnKeyListener(new BearBackKeyListener(this));
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true marks the URL as handled here, so links stay in this view and its back
        // history.
        view.loadUrl(url);
        return true;
    }


}
