/*
 * Web screen that shows the current user's consultation history, with the user id appended to the
 * list URL.
 */
package com.brinovan.cup.health.ui.WebView;

import android.os.Bundle;

/**
 * Class                 :   问题记录
 *
 */
public class AskRecordActivity extends BaseWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavBarTitle("咨询记录");
        // The trailing "userid=" receives the value from SpUtil.
        loadUrlWithUserId("http://ask.healthportal.example/api/ask/unionpay.php?c=Index-myAsk&userid=");
    }

}
