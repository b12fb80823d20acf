/*
 * Web screen opened from a banner: it reads the banner entry from the launching intent, uses its
 * name as the title and loads its URL as given.
 */
package com.brinovan.cup.health.ui.WebView;

import android.content.Intent;
import android.os.Bundle;

import com.brinovan.cup.health.http.model.response.Banner;

/**
 * Class                 :   banner跳转界面
 *
 */
public class BannerActivity extends BaseWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Callers must put a Banner.DataEntity under "parcelable_key"; its open URL is loaded
        // directly, with no user id appended.
        Banner.DataEntity banenr = intent.getParcelableExtra("parcelable_key");
        setNavBarTitle(banenr.getName());
        webView.loadUrl(banenr.getOpenUrl());
    }
}
