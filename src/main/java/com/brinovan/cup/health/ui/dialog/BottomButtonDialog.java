/*
 * Builds the whole menu in code: a vertical root holds mItems and a cancel button, inside a
 * transparent window pinned to the bottom at full width. addMenuItem appends a button whose
 * position is its index at the time it is added. A tap on an item dismisses the dialog and then
 * calls whatever listener is set at that moment.
 */
package com.brinovan.cup.health.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Menu of text buttons at the bottom of the screen with a "取消" button under them. A tap on an
 * item closes the menu and reports the item's position and text.
 */
public class BottomButtonDialog extends Dialog {
    private final LinearLayout mItems;
    /**
     * Screen density turns dp into pixels for the margin and padding: at density 2.0 the 8 dp gap
     * is 16 px.
     */
    private final float mDensity;
    private OnBottomMenuItemClickListener mListener;

    public BottomButtonDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView, which is called further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDensity = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The grey root shows through the 1 px gaps between items and the 8 dp gap above cancel.
        root.setBackgroundColor(0xFFEEEEEE);
        mItems = new LinearLayout(context);
        mItems.setOrientation(LinearLayout.VERTICAL);
        root.addView(mItems);
        TextView cancel = button("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (8 * mDensity);
        root.addView(cancel, lp);
        setContentView(root);
        Window window = getWindow();
        // A transparent window background leaves only the root's own colours visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView button(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(0xFF333333);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundColor(Color.WHITE);
        // 14 dp of padding on every side; at density 3.0 that is 42 px.
        int pad = (int) (14 * mDensity);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    public void addMenuItem(final String text) {
        // The position is the child count before adding, so items are numbered 0, 1, 2 in the
        // order they were added.
        final int position = mItems.getChildCount();
        TextView item = button(text);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, even when no listener is set.
                dismiss();
                if (mListener != null) {
                    // obj is always null from this dialog.
                    mListener.onMenuItemClick(v, position, text, null);
                }
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // This margin is in pixels, not dp, so the separator is one pixel at every density.
        lp.bottomMargin = 1;
        mItems.addView(item, lp);
    }

    public void setOnMenuItemClickListener(OnBottomMenuItemClickListener listener) {
        // The listener is read at tap time, so it can be set before or after items are added.
        mListener = listener;
    }

    public interface OnBottomMenuItemClickListener {
        void onMenuItemClick(View view, int position, String btnText, Object obj);
    }
}
