/*
 * Caches the five views of one doctor list row, each found once by id in the row view, so an
 * adapter can bind the row again without further lookups.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.view.CircleImageView;

class DoctorViewHolder {
    final RecentDoctorAdapter adapter;

    DoctorViewHolder(RecentDoctorAdapter adapter, View convertView) {
        this.adapter = adapter;
        // The casts assume the row layout declares these ids with these widget types; a mismatch
        // fails here with a ClassCastException.
        icon = (CircleImageView) convertView.findViewById(R.id.item_doctors_icon);
        name = (TextView) convertView.findViewById(R.id.item_doctors_name);
        title = (TextView) convertView.findViewById(R.id.item_doctors_title);
        deptName = (TextView) convertView.findViewById(R.id.item_doctors_deptName);
        hospitalName = (TextView) convertView.findViewById(R.id.item_doctors_hospitalName);
    }

    CircleImageView icon;
    TextView name;
    TextView title;
    TextView deptName;
    TextView hospitalName;
}
