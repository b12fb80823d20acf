/*
 * Builds a description TextView and a clickable switch TextView in code. setDesc resets the text
 * to full height, checks the line count after layout and collapses only when needed. onClick then
 * toggles between the full text and COLLAPSED_LINES lines.
 */
package com.brinovan.cup.health.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text shown in at most COLLAPSED_LINES lines with a "展开"/"收起" switch below it when it is
 * longer than that.
 */
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {
    private static final int COLLAPSED_LINES = 2;
    private final TextView mDesc;
    private final TextView mSwitch;
    private boolean mExpanded;

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mDesc = new TextView(context);
        mDesc.setTextSize(13);
        mDesc.setTextColor(0xFF666666);
        addView(mDesc);
        mSwitch = new TextView(context);
        mSwitch.setTextSize(13);
        mSwitch.setTextColor(0xFF1E88E5);
        mSwitch.setGravity(Gravity.END);
        // Hidden by default, so short text never shows a switch.
        mSwitch.setVisibility(GONE);
        mSwitch.setOnClickListener(this);
        addView(mSwitch, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Sets the text, collapsed; the switch shows once the text is laid out and found too long. */
    public void setDesc(CharSequence text, TextView.BufferType type) {
        mExpanded = false;
        // Lifting the cap before setting the text lets getLineCount report the full length instead
        // of an earlier collapsed limit.
        mDesc.setMaxLines(Integer.MAX_VALUE);
        mDesc.setText(text, type);
        mSwitch.setVisibility(GONE);
        mDesc.post(new Runnable() {
            @Override
            public void run() {
                // Exactly two lines is not too long, so the switch stays hidden.
                if (mDesc.getLineCount() > COLLAPSED_LINES) {
                    mDesc.setMaxLines(COLLAPSED_LINES);
                    mSwitch.setText("展开");
                    mSwitch.setVisibility(VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only reachable through the switch, which is visible only for long text.
        mExpanded = !mExpanded;
        mDesc.setMaxLines(mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        mSwitch.setText(mExpanded ? "收起" : "展开");
    }
}
