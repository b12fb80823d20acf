/*
 * Shows the home tab's recently viewed doctors from TabHomeFragment.recentDoctors, one row each
 * with photo, name, title, department and hospital. The list is read on every call, so changes to
 * it show once the adapter is notified. Rows are recycled through a DoctorViewHolder kept as the
 * view tag.
 */
package com.brinovan.cup.health.ui.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.extension.db.dao.RecentDoctor;

class RecentDoctorAdapter extends BaseAdapter {
    final TabHomeFragment fragment;
    RecentDoctorAdapter(TabHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a position.
        return fragment.recentDoctors != null ? fragment.recentDoctors.size() : 0;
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
        DoctorViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.mActivity).inflate(R.layout.item_recent_doctor, null);
            viewHolder = new DoctorViewHolder(this,convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DoctorViewHolder) convertView.getTag();
        }
        final RecentDoctor recentDoctor = fragment.recentDoctors.get(position);

        // Glide loads the photo into the icon; the cast requires mActivity to be an Activity.
        Glide.with((Activity) fragment.mActivity).load(recentDoctor.getDoctorPhoto()).into(viewHolder.icon);
        viewHolder.name.setText(recentDoctor.getDoctorName());
        viewHolder.title.setText(recentDoctor.getDoctorTitle());
        viewHolder.deptName.setText(recentDoctor.getDoctorDeptName());
        viewHolder.hospitalName.setText(recentDoctor.getDoctorHospital());

        return convertView;
    }

}
