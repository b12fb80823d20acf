/*
 * Holds the date, weekday, time flag, fee and reserve button views of one schedule row. They are
 * found once when DoctorScheduleAdapter inflates the row and reused on recycling. The button view
 * must be a Button, or the cast throws.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brinovan.cup.health.R;

class  ScheduleItemHolder{
    TextView mDate,weekDay,mScheduleTime,fee;
    Button reserveButton;
    final DoctorScheduleAdapter parentAdapter;
    ScheduleItemHolder(DoctorScheduleAdapter adapter, View view) {
        parentAdapter=adapter;
        mDate = (TextView) view.findViewById(R.id.tv_date);
        weekDay = (TextView) view.findViewById(R.id.tv_weekDay);
        mScheduleTime = (TextView) view.findViewById(R.id.tv_schedule_time);
        fee = (TextView) view.findViewById(R.id.tv_register_fee);
        reserveButton = (Button) view.findViewById(R.id.btn_schedule);
    }
}
