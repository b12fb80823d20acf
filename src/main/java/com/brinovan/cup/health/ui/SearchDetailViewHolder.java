/*
 * Caches the views of one doctor row, looked up once by id when the row is inflated, so
 * SearchDetailAdapter can rebind rows by setting fields instead of searching the layout. Each cast
 * must match the widget type in item_collection_doctor. descView is the CollapsibleTextView whose
 * setDesc the adapter calls, and collectRoot is the area that receives the collect click.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.view.CircleImageView;
import com.brinovan.cup.health.ui.view.CollapsibleTextView;

class SearchDetailViewHolder {
    final SearchDetailAdapter adapter;
    ImageView collectIcon;
    CircleImageView avatarView;
    TextView nameView;
    TextView titleView;
    TextView hospitalNameView;
    CollapsibleTextView descView;
    RelativeLayout collectRoot;
    LinearLayout rootLayout;

    SearchDetailViewHolder(SearchDetailAdapter adapter, View view) {
        this.adapter = adapter;
        collectIcon = (ImageView) view.findViewById(R.id.doctor_collect_icon);
        avatarView = (CircleImageView) view.findViewById(R.id.item_doctors_icon);
        nameView = (TextView) view.findViewById(R.id.item_doctors_name);
        titleView = (TextView) view.findViewById(R.id.item_doctors_title);
        hospitalNameView = (TextView) view.findViewById(R.id.item_doctors_hospitalName);
        descView = (CollapsibleTextView) view.findViewById(R.id.desc);
        collectRoot = (RelativeLayout) view.findViewById(R.id.collect_root);
        rootLayout = (LinearLayout) view.findViewById(R.id.ll_root);
    }

}
