/*
 * Binds the fragment's doctor list to rows. Each row shows the photo, name, title, department and
 * description, a favorite heart, and a nested schedule list. Click handlers are built on each bind
 * and receive the row's doctor and position. The favorite state is read again from the doctor
 * entity every time the row is bound.
 */
package com.brinovan.cup.health.ui.fragment;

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
    final SelectDoctorFragment fragment;

    DoctorListAdapter(SelectDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown until the fragment has doctors.
        return fragment.doctors != null ? fragment.doctors.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final DoctorsListV2.DataEntity d = fragment.doctors.get(position);

        DoctorHeaderHolder dh=null;
        // A recycled row keeps its DoctorHeaderHolder in the tag, so views are looked up only when
        // a row is first inflated. The fields below are set again on each bind because the holder
        // may still show another doctor.
        if(convertView==null) {
            convertView = LayoutInflater.from(fragment.activity).inflate(R.layout.item_select_doctor, null);
            dh = new DoctorHeaderHolder(this, convertView);
            convertView.setTag(dh);
        }else {
            dh= (DoctorHeaderHolder) convertView.getTag();
        }


        Glide.with(fragment.activity).load(d.getDoctorPhoto()).into(dh.doctorIcon);

        dh.doctorName.setText(d.getDoctorName());


        dh.doctorTitle.setText(d.getDoctorTitle());


        dh.doctorDeptName.setText(d.getDeptName());
        // The description is trimmed and each <BR> becomes a line break. An empty or null
        // description shows the fallback text instead.
        dh.description.setDesc("简介：" + ((!TextUtils.isEmpty(d.getDoctorDesc())) ? d.getDoctorDesc().trim().replace("<BR>", "\n") : "无"), TextView.BufferType.NORMAL);

        // A one-element array gives the click listener a mutable copy of the flag that it can flip
        // across taps.
        final boolean[] checkedState = {d.isCollectionFlag()};


        if (checkedState[0]) {
            dh.collectIcon.setBackgroundResource(R.mipmap.icon_heart_click);
        } else {
            dh.collectIcon.setBackgroundResource(R.mipmap.icon_heart);
        }

        //点击收藏
        dh.collectRoot.setOnClickListener(new CollectDoctorClickListener(this, position, checkedState, dh, d));


        DoctorPlansClickListener listener = new DoctorPlansClickListener(this, d);
        dh.arrow.setOnClickListener(listener);
        dh.moreScheduleText.setOnClickListener(listener);


        int size = d.getRegDateDtoListCount();            //医排班数量


            if (size == 0) {
               dh.line1.setVisibility(View.GONE);

            }

        // More than five schedules shows the more-schedules entry and its divider. For example, 6
        // shows them and 5 hides them.
        if (size > 5) {                                 //大于5，显示更多排班入口

                dh.moreScheduleRoot.setVisibility(View.VISIBLE);
                dh.line2.setVisibility(View.VISIBLE);

        } else { //隐藏掉view

            dh.moreScheduleRoot.setVisibility(View.GONE);
            dh.line2.setVisibility(View.GONE);

        }


        // Set on every bind, so it holds the doctor whose row was bound last.
        fragment.selectedDoctor=d;
        dh.mListView.setAdapter(new DoctorScheduleAdapter(fragment,d));
        return convertView;
    }
}
