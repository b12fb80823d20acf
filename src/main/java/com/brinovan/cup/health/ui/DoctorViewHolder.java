/*
 * Caches the child views of one doctor row so getView can rebind them without repeated lookups.
 * DoctorListAdapter creates one holder per inflated row and stores it as the row's tag. The
 * listeners then work through these fields; for example, DoctorCollectClickListener swaps
 * collectIcon's background.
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
import com.brinovan.cup.health.ui.view.MyListView;

class DoctorViewHolder {

    final DoctorListAdapter adapter;

    ImageView collectIcon;
    CollapsibleTextView descText;

    RelativeLayout collectRoot;
    CircleImageView doctorIcon;
    TextView nameText;
    TextView titleText;
    TextView deptText;
    LinearLayout doctorInfo;
    MyListView mListView;

    ImageView arrowIcon;
    TextView moreScheduleText;
    RelativeLayout moreScheduleRoot;

    LinearLayout doctorsListRoot;
    /**
     * The adapter hides line1 when a doctor has no schedule dates, and line2 follows the
     * more-schedule row's visibility.
     */
    TextView line1;
    TextView line2;

    /**
     * Each cast must match the widget type in item_select_doctor, or a ClassCastException is
     * thrown when the row is first inflated. An id absent from the layout leaves its field null.
     */
    DoctorViewHolder(DoctorListAdapter adapter, View convertView) {
        this.adapter = adapter;

        collectIcon = (ImageView) convertView.findViewById(R.id.doctor_collect_icon);
        collectRoot = (RelativeLayout) convertView.findViewById(R.id.collect_root);

        doctorIcon = (CircleImageView) convertView.findViewById(R.id.item_doctors_icon);
        nameText = (TextView) convertView.findViewById(R.id.item_doctors_name);
        titleText = (TextView) convertView.findViewById(R.id.item_doctors_title);
        deptText = (TextView) convertView.findViewById(R.id.item_doctors_deptName);
        doctorInfo = (LinearLayout) convertView.findViewById(R.id.doctor_info);
        mListView = (MyListView) convertView.findViewById(R.id.listView);
        arrowIcon = (ImageView) convertView.findViewById(R.id.arrow);
        moreScheduleText = (TextView) convertView.findViewById(R.id.tv_more_schedule);
        doctorsListRoot = (LinearLayout) convertView.findViewById(R.id.ll_doctorslist_root);
        line1 = (TextView) convertView.findViewById(R.id.line1);
        line2 = (TextView) convertView.findViewById(R.id.line2);

        descText = (CollapsibleTextView) convertView.findViewById(R.id.desc);
        moreScheduleRoot = (RelativeLayout) convertView.findViewById(R.id.more_schedule_root);
    }
}
