/*
 * Back-key listener for BearMedicalActivity's loading dialog: pressing back closes that dialog,
 * reached through the client's activity.
 */
package com.brinovan.cup.health.ui.WebView;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BearBackKeyListener implements DialogInterface.OnKeyListener {

    final BearWebViewClient webViewClient;

    BearBackKeyListener(BearWebViewClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            webViewClient.activity.mDialog.dismiss();
        }
        // Returning false lets the dialog handle the key normally too.
        return false;
    }


}
