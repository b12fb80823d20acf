/*
 * Opens the triage consultation web page in the shared web-view screen, passing the stored user id
 * in the query string.
 */
package com.brinovan.cup.health.ui;

import android.os.Bundle;
import android.view.WindowManager;

import com.brinovan.cup.health.ui.WebView.BaseWebViewActivity;
import com.brinovan.cup.health.utils.SpUtil;

public class ChatActivity extends BaseWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adjust-pan moves the window up rather than resizing it, so a focused web input stays
        // visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setNavBarTitle("我要分诊");
        String userId = SpUtil.getUserId(this);

        webView.loadUrl("http://192.168.200.232:8080/imweb/consult.jsp?userId="
                + userId + "&apiUser=system&hospitalId=2000307");
    }
}
