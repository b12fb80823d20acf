/*
 * Shows up to five schedule dates of one doctor inside that doctor's row, each with its date,
 * weekday, time flag, fee and reserve button. Open dates get a RegDateClickListener, which starts
 * loading that date's time slots; full dates have their listener removed. The adapter keeps the
 * doctor entity so the click listener can read the doctor's details.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.DoctorsListV2;
import com.brinovan.cup.health.utils.PriceFormatter;

import java.util.List;

class RegDateAdapter extends BaseAdapter {

    final DoctorListAdapter adapter;
    final DoctorsListV2.DataEntity entity;


    private final List<DoctorsListV2.DataEntity.RegDateDtoListEntity> regDateDtoList;

    public RegDateAdapter(DoctorListAdapter doctorListAdapter, DoctorsListV2.DataEntity entity) {
        adapter = doctorListAdapter;
        this.entity = entity;
        regDateDtoList = entity.getRegDateDtoList();
    }

    // At most five schedule dates are shown
    @Override
    public int getCount() {
        // A null list gives 0, three dates give 3 and eight dates give 5.
        int size = 0;
        if (regDateDtoList == null) {
            size = 0;
        } else if (regDateDtoList.size() > 5) {
            size = 5;
        } else {
            size = regDateDtoList.size();
        }
        return size;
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
        RegDateViewHolder holder = null;
        final DoctorsListV2.DataEntity.RegDateDtoListEntity entity = regDateDtoList.get(position);
        if (convertView == null) {
            convertView = View.inflate(adapter.activity.self, R.layout.item_select_doctor_middle, null);
            holder = new RegDateViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (RegDateViewHolder) convertView.getTag();
        }

        String regDate = entity.getRegDate();
        String regW = entity.getRegWeekDay();
        String timeFlag = entity.getTimeFlag();
        // Drops the first five characters of the date string; a value shorter than five characters
        // throws StringIndexOutOfBoundsException.
        holder.mDate.setText(regDate.substring(5, regDate.length()));
        holder.weekDayText.setText(regW);
        holder.mScheduleTime.setText(timeFlag);
        // The formatted total fee is placed between the ¥ prefix and the 元 suffix.
        holder.feeText.setText("¥ " + PriceFormatter.formatPrice(entity.getTotalFee()) + "元");

        /**
         * 初始化出诊不同来源类型
         */
        if (entity.getLeave() != 0) {
            // Reached for any non-zero leave value, negatives included. The listener receives the
            // date strings already read above.
            holder.reserveButton.setText("预约");
            holder.reserveButton.setBackgroundResource(R.drawable.btn_reserve_resource);
            holder.reserveButton.setOnClickListener(new RegDateClickListener(this, entity, regDate, regW, timeFlag));
        } else {
            holder.reserveButton.setText("已满");
            holder.reserveButton.setBackgroundResource(R.drawable.btn_reserve_resource_noleavenums);
            // Clearing the listener matters because the row may be recycled from an open date,
            // whose listener would otherwise still fire.
            holder.reserveButton.setOnClickListener(null);
        }
        return convertView;
    }
}
