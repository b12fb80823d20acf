/*
 * Adapter that lists the doctor plans activity's planSources as time slots with a remaining count
 * and a reserve button, greying out full slots and wiring booking only on slots with places left.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.DoctorPlanSource;

class DoctorPlanSourceAdapter extends BaseAdapter {
  final DoctorAllPlansActivity activity;

  DoctorPlanSourceAdapter(DoctorAllPlansActivity doctorAllPlansActivity) {
    this.activity = doctorAllPlansActivity;
  }

  public int getCount() {
    // A null list reports zero rows, so nothing is drawn before sources load.
    return activity.planSources != null ? activity.planSources.size() : 0;
  }

  public Object getItem(int position) {
    return null;
  }

  public long getItemId(int position) {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    View view;
    DoctorPlanSourceViewHolder holder;
    if (convertView == null) {
      view = View.inflate(activity, R.layout.item_reserve_source, null);
      holder = new DoctorPlanSourceViewHolder(this, view);
      view.setTag(holder);
    } else {
      view = convertView;
      holder = (DoctorPlanSourceViewHolder) view.getTag();
    }
    DoctorPlanSource.DataEntity planSource = activity.planSources.get(position);
    int leaveNum = planSource.getLeaveNums();
    // time joins start and end with a hyphen, such as 08:00-08:30 for a slot from 08:00 to 08:30;
    // the same text goes to the booking listener.
    String time = planSource.getStartTime() + "-" + planSource.getEndTime();
    holder.timeView.setText(time);
    holder.leaveNumView.setText(leaveNum + "");

    // Zero or negative counts mark the slot full: the button becomes unclickable and all three
    // texts take the no_resource colour; a count of 1 takes the open branch.
    if (leaveNum <= 0) {
      holder.reserveButton.setText("已满");
      holder.reserveButton.setClickable(false);
      holder.timeView.setTextColor(activity.getResources().getColor(R.color.no_resource));
      holder.leaveNumView.setTextColor(activity.getResources().getColor(R.color.no_resource));
      holder.leaveNameView.setTextColor(activity.getResources().getColor(R.color.no_resource));
      holder.reserveButton.setBackgroundResource(R.drawable.btn_reserve_resource_noleavenums);
    } else {
      holder.reserveButton.setText("预约");
      holder.reserveButton.setClickable(true);
      holder.timeView.setTextColor(activity.getResources().getColor(R.color.black));
      holder.leaveNameView.setTextColor(activity.getResources().getColor(R.color.black));
      holder.reserveButton.setBackgroundResource(R.drawable.btn_reserve_resource);
      holder.leaveNumView.setTextColor(activity.getResources().getColor(R.color.red));
      // Each bind of an open slot sets a fresh listener carrying this slot's source and time, so a
      // recycled row never books the slot it showed before.
      holder.reserveButton.setOnClickListener(new DoctorPlanReserveClickListener(this, planSource, time));
    }
    return view;
  }
}
