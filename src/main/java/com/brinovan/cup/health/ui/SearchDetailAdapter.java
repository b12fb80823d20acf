/*
 * Lists the doctors in SearchDetailActivity.doctors, one row each. Each row shows a photo loaded
 * through Glide, the name, title and hospital, a collapsible description, and a heart icon for the
 * collection state. Each bind attaches a fresh SearchDetailCollectListener that shares a
 * one-element boolean array with the row, so clicks can flip the state in place.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.SearchDoctorBean;

class SearchDetailAdapter extends BaseAdapter {
    final SearchDetailActivity detailActivity;

    SearchDetailAdapter(SearchDetailActivity activity) {
        this.detailActivity = activity;
    }

    @Override
    public int getCount() {
        return detailActivity.doctors != null ? detailActivity.doctors.size() : 0;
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
        final SearchDoctorBean.DataEntity data = detailActivity.doctors
                .get(position);
        SearchDetailViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(detailActivity.currentActivity,
                    R.layout.item_collection_doctor, null);
            viewHolder = new SearchDetailViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SearchDetailViewHolder) convertView.getTag();
        }

        Glide.with(detailActivity.currentActivity).load(data.getPhotoUrl())
                .into(viewHolder.avatarView);

        viewHolder.nameView.setText(data.getName());
        viewHolder.titleView.setText(data.getTitle());
        viewHolder.hospitalNameView.setText(data.getHospitalName());
        String desc = data.getDesc();
        // A missing or empty description becomes a fixed placeholder. Otherwise the text is
        // trimmed and each literal <BR> becomes a newline, so " a<BR>b " shows as a and b on two
        // lines after the label.
        if (desc == null || desc.length() == 0) {
            viewHolder.descView.setDesc("简介：无", TextView.BufferType.NORMAL);
        } else {
            viewHolder.descView.setDesc("简介：" + desc.trim().replace("<BR>", "\n"),
                    TextView.BufferType.NORMAL);
        }

        // The flag sits in a one-element array so the listener built below, holding the same
        // array, can change it and the next click sees the new value.
        final boolean[] state = {data.getCollectionFlag()};
        if (state[0]) {
            viewHolder.collectIcon
                    .setBackgroundResource(R.mipmap.icon_heart_click);
        } else {
            viewHolder.collectIcon.setBackgroundResource(R.mipmap.icon_heart);
        }

        // A new listener replaces the previous one on each bind, so a recycled row acts on its
        // current position and doctor.
        viewHolder.collectRoot.setOnClickListener(new SearchDetailCollectListener(this, position, state, viewHolder, data));
        return convertView;
    }
}
