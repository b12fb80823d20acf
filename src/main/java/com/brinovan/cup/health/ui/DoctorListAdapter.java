/*
 * Binds each doctor in the activity's doctors list to a recycled row: photo, name, title,
 * department, description, the collect heart, two detail listeners and a nested RegDateAdapter for
 * that doctor's schedule. Every bind creates fresh listeners and a fresh nested adapter, which
 * replace whatever a recycled row held before.
 */
package com.brinovan.cup.health.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.DoctorsListV2;

class DoctorListAdapter extends BaseAdapter {
    final SingleDoctorPlanActivity activity;

    DoctorListAdapter(SingleDoctorPlanActivity singleDoctorPlanActivity) {
        activity = singleDoctorPlanActivity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows before the doctors arrive.
        return activity.doctors != null ? activity.doctors.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Rows read activity.doctors directly by position instead of going through this method.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final DoctorViewHolder holder;
        final DoctorsListV2.DataEntity doctor = activity.doctors.get(position);
        if (convertView == null) {
            // A row is inflated once and its holder is stored as the view's tag, so later calls
            // reuse both and skip the view lookups.
            convertView = LayoutInflater.from(activity.self).inflate(R.layout.item_select_doctor, null);
            holder = new DoctorViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (DoctorViewHolder) convertView.getTag();
        }
        Glide.with(activity.self).load(doctor.getDoctorPhoto()).into(holder.doctorIcon);
        holder.nameText.setText(doctor.getDoctorName());
        holder.titleText.setText(doctor.getDoctorTitle());
        holder.deptText.setText(doctor.getDeptName());
        // A null or empty description shows the fallback 无. Otherwise the text is trimmed and
        // every <BR> becomes a newline, so "A<BR>B " becomes "A\nB".
        holder.descText.setDesc("简介：" + (!TextUtils.isEmpty(doctor.getDoctorDesc()) ? doctor.getDoctorDesc().trim().replace("<BR>", "\n") : "无"), TextView.BufferType.NORMAL);

        // Wrapped in a one-element array so DoctorCollectClickListener can flip it and still see
        // the new value on the next tap.
        boolean[] collectFlags = new boolean[]{doctor.isCollectionFlag()};
        if (collectFlags[0]) {
            holder.collectIcon.setBackgroundResource(R.mipmap.icon_heart_click);
        } else {
            holder.collectIcon.setBackgroundResource(R.mipmap.icon_heart);
        }
        holder.collectRoot.setOnClickListener(new DoctorCollectClickListener(this, position, collectFlags, holder, doctor));

        // One listener instance serves both the arrow and the more-schedule text.
        DoctorDetailClickListener detailListener = new DoctorDetailClickListener(this, doctor);

        holder.arrowIcon.setOnClickListener(detailListener);

        holder.moreScheduleText.setOnClickListener(detailListener);

        /**
         * 判断该医生是否具有出诊列表
         */
        int size = doctor.getRegDateDtoListCount();
        if (size == 0) {
            holder.line1.setVisibility(View.GONE);
        }

        /**
         * 判断出诊数目是否大于5个，如果大于5个则显示 更多 按钮
         */
        if (size > 5) {
            holder.moreScheduleRoot.setVisibility(View.VISIBLE);
            holder.line2.setVisibility(View.VISIBLE);
        } else {
            holder.moreScheduleRoot.setVisibility(View.GONE);
            holder.line2.setVisibility(View.GONE);
        }

        // The nested adapter shows at most five dates. With seven dates, five rows appear and the
        // more button above is visible.
        RegDateAdapter dateAdapter = new RegDateAdapter(this, doctor);
        holder.mListView.setAdapter(dateAdapter);
        return convertView;
    }
}
