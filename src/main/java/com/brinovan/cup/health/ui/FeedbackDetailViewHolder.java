/*
 * Holds the views of one feedback detail row so the adapter can fill recycled rows without looking
 * them up again.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinovan.cup.health.R;

public class FeedbackDetailViewHolder {
    final FeedbackDetailAdapter adapter;
    LinearLayout userRoot, staffRoot;
    TextView userContent, staffContent;
    TextView userSendTime, staffSendTime;

    public FeedbackDetailViewHolder(FeedbackDetailAdapter adapter, View convertView) {
        this.adapter = adapter;
        // Each row contains both a user block and a staff block, and the adapter chooses which to
        // show per position.
        userRoot = (LinearLayout) convertView.findViewById(R.id.user_root);
        staffRoot = (LinearLayout) convertView.findViewById(R.id.staff_root);
        userSendTime = (TextView) convertView.findViewById(R.id.tv_sendtime_user);
        staffSendTime = (TextView) convertView.findViewById(R.id.staff_sendtime);
        userContent = (TextView) convertView.findViewById(R.id.user_content);
        staffContent = (TextView) convertView.findViewById(R.id.staff_content);
    }
}
