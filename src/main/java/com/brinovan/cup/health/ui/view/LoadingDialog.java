/*
 * Builds its whole view in code in the constructor: a dark, rounded LinearLayout holding a spinner
 * and mMessage, set as the content of a title-less window with a transparent background.
 * setMessage only swaps mMessage's text.
 */
package com.brinovan.cup.health.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress dialog with one line of text. Its views exist from the constructor on, so setMessage
 * works before and after show().
 */
public class LoadingDialog extends Dialog {
    private final TextView mMessage;

    public LoadingDialog(Context context) {
        super(context);
        // requestWindowFeature must run before setContentView; the platform rejects it with an
        // exception once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts dp to pixels for the padding, corner radius and spinner size; for example,
        // density 2 turns the 20 dp side padding into 40 px.
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding((int) (20 * dp), (int) (16 * dp), (int) (20 * dp), (int) (16 * dp));
        GradientDrawable bg = new GradientDrawable();
        // ARGB colour: the high byte is the alpha, so the grey is partly see-through.
        bg.setColor(0xE0303030);
        bg.setCornerRadius(8 * dp);
        root.setBackground(bg);
        root.addView(new ProgressBar(context), (int) (36 * dp), (int) (36 * dp));
        mMessage = new TextView(context);
        mMessage.setTextColor(Color.WHITE);
        // The one-argument setTextSize reads its value as scaled pixels (sp).
        mMessage.setTextSize(15);
        mMessage.setPadding((int) (12 * dp), 0, 0, 0);
        mMessage.setText("请稍后");
        root.addView(mMessage);
        setContentView(root);
        // Clears the window's own frame so that only the rounded GradientDrawable shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }
}
