/*
 * Reveals the pay record detail's root layout once the WebView reports that a page has finished
 * loading, so the content appears only after the page is ready.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PayRecordWebViewClient extends WebViewClient{

    final UserPayRecordDetailActivity activity;

    PayRecordWebViewClient(UserPayRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.mLlRoot.setVisibility(View.VISIBLE);
    }
}
