/*
 * Shows a small waiting dialog with no title, a transparent window and no dimming, and reports its
 * dismissal through a one-method listener. A message set before the view exists is kept in a field
 * and applied in onCreateView; setMessage after that updates the live TextView.
 */
package com.brinovan.cup.health.ui.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brinovan.cup.health.R;

/**
 * 稍等提示
 */
public class WaitingDialog extends DialogFragment {

    private TextView tipView;
    private OnDismissListener dismissListener;
    private String message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog window exists by onCreateView, so the title is removed and the background
        // made transparent before the content is attached. Touching outside never closes it;
        // back-key cancelling is left to the caller's setCancelable.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);

        View contentView = inflater.inflate(R.layout.dialog_waiting, container);

        tipView = (TextView) contentView.findViewById(R.id.tv_tip);
        // A null or empty message keeps the text from the layout.
        if (!TextUtils.isEmpty(message)) {
            tipView.setText(message);
        }

        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs once the dialog is shown and sizes the window to wrap its content. Any failure here
        // is swallowed, leaving the default window attributes.
        try {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount = 0; // 去背景遮盖
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
        } catch (Exception e) {

        }
    }

    public void setMessage(String message) {
        this.message = message;
        if (tipView != null && !TextUtils.isEmpty(this.message)) {
            tipView.setText(this.message);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener runs after DialogFragment's own dismissal handling, for every dismissal,
        // cancels included.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
