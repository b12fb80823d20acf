/*
 * Holds the content text and hint icon of one history row for reuse by FeedbackHistoryAdapter.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinovan.cup.health.R;

public class FeedbackHistoryViewHolder {
    final FeedbackHistoryAdapter adapter;
    TextView content;
    ImageView hint;

    public FeedbackHistoryViewHolder(FeedbackHistoryAdapter adapter, View convertView) {
        this.adapter = adapter;
        content = (TextView) convertView.findViewById(R.id.content);
        hint = (ImageView) convertView.findViewById(R.id.hint);
    }
}
