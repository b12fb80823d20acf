/*
 * Web screen that shows the service agreement from a page bundled in the app's assets.
 */
package com.brinovan.cup.health.ui.WebView;

import android.os.Bundle;

/**
 * Class                 :   服务协议
 *
 */
public class RegServiceActivity extends BaseWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavBarTitle("服务协议");
        // Asset URLs still load even though the base settings turn file access off.
        webView.loadUrl("file:///android_asset/protocol.html");
    }
}
