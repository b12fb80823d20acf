/*
 * Web screen that titles itself for one-click ordering and loads the order page for the current
 * user.
 */
package com.brinovan.cup.health.ui.WebView;

import android.os.Bundle;

/**
 * Class                 :   一键下单
 *
 */
public class AKeyOrderActivity extends BaseWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavBarTitle("一键下单");
        // The URL ends in "id=", so the user id that loadUrlWithUserId appends becomes that query
        // value.
        loadUrlWithUserId("http://www.healthportal.example/union.php?act=ship&id=");
    }
}
