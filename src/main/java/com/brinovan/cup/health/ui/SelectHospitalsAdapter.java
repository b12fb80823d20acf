/*
 * Lists SelectHospitalsActivity.hospitals as item_hospitallist rows. Each row shows an image
 * loaded through the activity's glideManager from the app image URL, the hospital name and its
 * address. Rows are recycled through the HospitalViewHolder stored in the view tag, and a null
 * list yields zero rows.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.HospitalsV2;

class SelectHospitalsAdapter extends BaseAdapter {
    final SelectHospitalsActivity activity;

    SelectHospitalsAdapter(SelectHospitalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.hospitals != null ? activity.hospitals.size() : 0;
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
        // 复用view
        HospitalViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_hospitallist, null);
            viewHolder = new HospitalViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HospitalViewHolder) convertView.getTag();
        }
        // 获取当前条目数据
        HospitalsV2.DataEntity hospital = activity.hospitals.get(position);
        // 设定数据
        activity.glideManager.load(hospital.getAppImageUrl()).into(viewHolder.iconView);
        viewHolder.titleView.setText(hospital.getHospitalName());
        viewHolder.addressView.setText(hospital.getAddress());
        return convertView;
    }
}
