/*
 * Dialog key listener that closes the loading dialog of the client's activity when back is
 * pressed, without consuming the key.
 */
package com.brinovan.cup.health.ui.WebView;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener{

    final ActivityWebViewClient webClient;

    BackKeyListener(ActivityWebViewClient webViewClient){
        this.webClient = webViewClient;
    }
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            webClient.activity.mDialog.dismiss();
        }
        // Returning false leaves the back event to the dialog's own default handling as well.
        return false;
    }
}
