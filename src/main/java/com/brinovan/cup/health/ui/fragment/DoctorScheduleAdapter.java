/*
 * Lists one doctor's registration dates, one row per entry of the doctor's date list, showing
 * date, weekday, time flag and fee. Rows with places left get a reservation button wired to
 * ReserveClickListener, which receives this adapter so it can reach both the fragment and the
 * doctor. Full rows show the no-places button style and have no listener.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.DoctorsListV2;
import com.brinovan.cup.health.utils.PriceFormatter;

import java.util.List;

class DoctorScheduleAdapter extends BaseAdapter {
    private List<DoctorsListV2.DataEntity.RegDateDtoListEntity> regDateDtoList;
    final SelectDoctorFragment fragment;
    final DoctorsListV2.DataEntity doctor;


    public DoctorScheduleAdapter(SelectDoctorFragment fragment, DoctorsListV2.DataEntity doctor) {
        this.fragment = fragment;
        this.doctor = doctor;
        // The list is read once here; getCount treats a null list as zero rows.
        this.regDateDtoList = doctor.getRegDateDtoList();
    }

    @Override
    public int getCount() {
        return regDateDtoList != null ? regDateDtoList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; callers work from positions only.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ScheduleItemHolder holder;
        final DoctorsListV2.DataEntity.RegDateDtoListEntity regDto = regDateDtoList.get(position);

        if (convertView == null) {
            convertView = View.inflate(fragment.activity, R.layout.item_select_doctor_middle, null);
            holder = new ScheduleItemHolder(this,convertView);
            convertView.setTag(holder);
        } else {
            holder = (ScheduleItemHolder) convertView.getTag();
        }

        final String regDate = regDto.getRegDate();
        // Drops the first five characters of the date; a date shorter than five characters makes
        // substring throw.
        holder.mDate.setText(regDate.substring(5, regDate.length()));
        final String regWeekDay = regDto.getRegWeekDay();
        holder.weekDay.setText(regWeekDay);
        final String timeFlag = regDto.getTimeFlag();
        holder.mScheduleTime.setText(timeFlag);
        holder.fee.setText("¥ " + PriceFormatter.formatPrice(regDto.getTotalFee()) + "元");

        // Any nonzero leave count, including a negative one, counts as reservable.
        if (regDto.getLeave() != 0) {
            holder.reserveButton.setText("预约");
            holder.reserveButton.setBackgroundResource(R.drawable.btn_reserve_resource);
            holder.reserveButton.setOnClickListener(new ReserveClickListener(this, regDto,regDate,regWeekDay,timeFlag));
        } else {
            holder.reserveButton.setText("已满");
            holder.reserveButton.setBackgroundResource(R.drawable.btn_reserve_resource_noleavenums);
            // Clearing the listener matters because a recycled row would otherwise keep the
            // listener of an earlier, reservable entry.
            holder.reserveButton.setOnClickListener(null);
        }

        return convertView;
    }


}
