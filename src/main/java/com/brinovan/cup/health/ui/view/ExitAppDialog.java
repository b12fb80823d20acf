/*
 * Builds a two-button AlertDialog in its constructor and acts as its own click listener. onClick
 * acts only on the positive button: it calls SpUtil.clearUser with the stored context, then
 * finishes that context if it is an Activity. The negative button gets only the dialog's usual
 * dismissal.
 */
package com.brinovan.cup.health.ui.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.brinovan.cup.health.utils.SpUtil;

/**
 * "安全退出" confirmation: on confirm the saved login is cleared and the calling screen closes.
 */
public class ExitAppDialog extends AlertDialog implements DialogInterface.OnClickListener {
    private final Context mContext;

    public ExitAppDialog(Context context) {
        super(context);
        mContext = context;
        setMessage("确定要退出当前账号吗？");
        setButton(BUTTON_NEGATIVE, "取消", this);
        setButton(BUTTON_POSITIVE, "退出", this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE) {
            SpUtil.clearUser(mContext);
            // With a context that is not an Activity, the user is cleared but no screen closes.
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        }
    }
}
