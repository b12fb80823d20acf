/*
 * Adds no members beyond a constructor that hands the context to OnAlertDialog, so any change to
 * the notice belongs there.
 */
package com.brinovan.cup.health.ui.view;

import android.content.Context;

import com.brinovan.cup.health.ui.OnAlertDialog;

/**
 * The error notice of the native screens: OnAlertDialog's one text and "sure" button. As with
 * OnAlertDialog, setContent is called after show().
 */
public class ErrorDialog extends OnAlertDialog {

    public ErrorDialog(Context context) {
        super(context);
    }
}
