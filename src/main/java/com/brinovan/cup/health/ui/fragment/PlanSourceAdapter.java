/*
 * Lists the time slots held in SelectDoctorFragment.planSources, one row per slot with its
 * start-end time and remaining count. Slots with no places left are greyed out and their button
 * made non-clickable. Others get a red count and a PlanReserveClickListener that carries the slot
 * and its time string.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.DoctorPlanSource;

class PlanSourceAdapter extends BaseAdapter {
    final SelectDoctorFragment fragment;
    PlanSourceAdapter(SelectDoctorFragment fragment) {this.fragment = fragment;}

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return fragment.planSources != null ? fragment.planSources.size() : 0;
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
        PlanItemHolder holder;

        if (convertView == null) {
            convertView = View.inflate(this.fragment.activity,R.layout.item_reserve_source, null);
            holder= new PlanItemHolder(this,convertView);
            convertView.setTag(holder);
        }else{
            holder = (PlanItemHolder) convertView.getTag();
        }

        final DoctorPlanSource.DataEntity entity = fragment.planSources.get(position);
        final int leaveNum = entity.getLeaveNums();
        // Built once and shared by the row text and the listener; for example, start 08:00 and end
        // 08:30 give 08:00-08:30.
        final String scheduleTime = entity.getStartTime() + "-" + entity.getEndTime();
        holder.time.setText(scheduleTime);
        // Appending an empty string turns the count into text; setText with a bare int would be
        // read as a string resource ID.
        holder.leaveNum.setText(leaveNum + "");
        // Zero and negative counts both count as full.
        if (leaveNum <= 0) {
            holder.reserveButton.setText("已满");
            holder.reserveButton.setClickable(false);
            // Colors are set in both branches because a recycled row may still carry the colors of
            // its previous slot.
            holder.time.setTextColor(fragment.activity.getResources().getColor(R.color.no_resource));
            holder.leaveNum.setTextColor(fragment.activity.getResources().getColor(R.color.no_resource));
            holder.leaveName.setTextColor(fragment.activity.getResources().getColor(R.color.no_resource));
            holder.reserveButton.setBackgroundResource(R.drawable.btn_reserve_resource_noleavenums);
        } else {
            holder.reserveButton.setText("预约");
            holder.reserveButton.setClickable(true);
            holder.time.setTextColor(fragment.activity.getResources().getColor(R.color.black));
            holder.leaveName.setTextColor(fragment.activity.getResources().getColor(R.color.black));
            holder.reserveButton.setBackgroundResource(R.drawable.btn_reserve_resource);
            holder.leaveNum.setTextColor(fragment.activity.getResources().getColor(R.color.red));
            holder.reserveButton.setOnClickListener(new PlanReserveClickListener(this, entity,scheduleTime));
        }

        return convertView;
    }
}
