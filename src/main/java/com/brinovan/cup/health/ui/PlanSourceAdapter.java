/*
 * Lists the time slots of one schedule date inside the plan popup, reading activity.sources by
 * position. Each row shows the slot's start-end time and its remaining count. Slots with none left
 * are greyed and their button is made unclickable, while open slots get a PlanSourceClickListener
 * carrying the time string.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.DoctorPlanSource;

class PlanSourceAdapter extends BaseAdapter {

    final SingleDoctorPlanActivity activity;

    PlanSourceAdapter(SingleDoctorPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null slot list counts as empty, which gives a popup with no rows.
        return activity.sources != null ? activity.sources.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlanSourceViewHolder holder = null;
        if (convertView == null) {
            // The holder is kept in the view's tag, so recycled rows skip the view lookups.
            convertView = View.inflate(activity.self, R.layout.item_reserve_source, null);
            holder = new PlanSourceViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (PlanSourceViewHolder) convertView.getTag();
        }

        DoctorPlanSource.DataEntity source = activity.sources.get(position);
        int num = source.getLeaveNums();
        // Start and end are joined with a dash, so 08:00 and 08:30 give "08:00-08:30".
        // PlanSourceClickListener later appends this string to the stored regtime.
        String time = source.getStartTime() + "-" + source.getEndTime();
        holder.timeText.setText(time);
        holder.leaveNumText.setText(num + "");

        // A count of zero or below is treated as full.
        if (num <= 0) {
            holder.reserveButton.setText("已满");
            holder.reserveButton.setClickable(false);
            holder.timeText.setTextColor(activity.self.getResources().getColor(R.color.no_resource));
            holder.leaveNumText.setTextColor(activity.self.getResources().getColor(R.color.no_resource));
            holder.leaveNameText.setTextColor(activity.self.getResources().getColor(R.color.no_resource));
            holder.reserveButton.setBackgroundResource(R.drawable.btn_reserve_resource_noleavenums);
        } else {
            holder.reserveButton.setText("预约");
            holder.reserveButton.setClickable(true);
            // Both branches set all three text colours, so a recycled row does not keep the
            // colours of the slot it showed before.
            holder.timeText.setTextColor(activity.self.getResources().getColor(R.color.black));
            holder.leaveNameText.setTextColor(activity.self.getResources().getColor(R.color.black));
            holder.reserveButton.setBackgroundResource(R.drawable.btn_reserve_resource);
            holder.leaveNumText.setTextColor(activity.self.getResources().getColor(R.color.red));
            holder.reserveButton.setOnClickListener(new PlanSourceClickListener(this, source, time));
        }

        return convertView;
    }

}
