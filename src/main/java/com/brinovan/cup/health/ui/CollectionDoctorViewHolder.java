/*
 * Caches the views of one collected-doctor row so that the adapter looks each one up only once per
 * inflated layout and reuses them through the view's tag.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.view.CircleImageView;
import com.brinovan.cup.health.ui.view.CollapsibleTextView;

class CollectionDoctorViewHolder {
	ImageView collectIcon;
	CircleImageView icon;

	TextView nameView;
	TextView titleView;
	TextView hospitalView;
	CollapsibleTextView descView;

	/**
	 * The whole row; the adapter attaches the click listener here, so tapping anywhere on the row
	 * opens the cancel dialog.
	 */
	RelativeLayout rootLayout;

	final CollectionDoctorsAdapter adapter;

	/**
	 * Each cast must match the widget type in item_collection_doctor, or binding fails with a
	 * ClassCastException.
	 */
	CollectionDoctorViewHolder(CollectionDoctorsAdapter adapter, View convertView) {
		this.adapter = adapter;
		collectIcon = (ImageView) convertView.findViewById(R.id.doctor_collect_icon);
		icon = (CircleImageView) convertView.findViewById(R.id.item_doctors_icon);
		nameView = (TextView) convertView.findViewById(R.id.item_doctors_name);
		titleView = (TextView) convertView.findViewById(R.id.item_doctors_title);
		hospitalView = (TextView) convertView.findViewById(R.id.item_doctors_hospitalName);
		descView = (CollapsibleTextView) convertView.findViewById(R.id.desc);

		rootLayout = (RelativeLayout) convertView.findViewById(R.id.collect_root);
	}
}
