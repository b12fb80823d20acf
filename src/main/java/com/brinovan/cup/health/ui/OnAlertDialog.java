/*
 * A centred alert dialog with a title text and a single button that closes it, sized to 80% of the
 * screen width.
 */
package com.brinovan.cup.health.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brinovan.cup.health.R;

public class OnAlertDialog extends Dialog {

    private Context mContext;
    private TextView titleText;

    public OnAlertDialog(Context context) {
        // Only this constructor applies R.style.dialog; the other two use the theme passed in or
        // the default one.
        super(context, R.style.dialog);
        mContext = context;
    }

    public OnAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {

        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public OnAlertDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature can't be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_dialog);
        findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        titleText = (TextView) findViewById(R.id.title);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // For example, a screen 1080 pixels wide gives a dialog 864 pixels wide.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    /**
     * titleText is looked up in onCreate, which runs on the first show, so call this only after
     * show(); before that, titleText is still null.
     */
    public void setContent(String content) {
        titleText.setText(content);
    }
}
