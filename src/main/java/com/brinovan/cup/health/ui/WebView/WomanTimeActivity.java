/*
 * Web screen for the pregnancy-time page, loaded with a fixed hospital id and the current user's
 * id.
 */
package com.brinovan.cup.health.ui.WebView;

import android.os.Bundle;

/**
 * Class                 :   幸孕时光
 *
 */
public class WomanTimeActivity extends BaseWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavBarTitle("幸孕时光");
        // The hospitalid is fixed in the URL, and the stored user id fills the trailing "userid=".
        loadUrlWithUserId("http://www.wxapp.healthportal.example/wxapp/?c=WomanTime&hospitalid=2000000&userid=");
    }
}
