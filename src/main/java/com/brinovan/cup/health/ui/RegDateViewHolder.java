/*
 * Caches the views of one schedule-date row for RegDateAdapter, which creates the holder once per
 * inflated row and stores it as the row's tag. reserveButton must be a Button in
 * item_select_doctor_middle, unlike the time-slot row, where the reserve control is a TextView.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brinovan.cup.health.R;

class RegDateViewHolder {

    final RegDateAdapter adapter;
    TextView mDate;
    TextView weekDayText;
    TextView mScheduleTime;
    TextView feeText;
    Button reserveButton;

    RegDateViewHolder(RegDateAdapter adapter, View convertView) {
        this.adapter = adapter;
        mDate = (TextView) convertView.findViewById(R.id.tv_date);
        weekDayText = (TextView) convertView.findViewById(R.id.tv_weekDay);
        mScheduleTime = (TextView) convertView.findViewById(R.id.tv_schedule_time);
        feeText = (TextView) convertView.findViewById(R.id.tv_register_fee);
        reserveButton = (Button) convertView.findViewById(R.id.btn_schedule);
    }

}
