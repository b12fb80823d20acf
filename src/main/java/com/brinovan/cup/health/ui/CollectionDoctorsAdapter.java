/*
 * Feeds the activity's doctorList into a ListView, one row per collected doctor. getView reuses
 * rows through CollectionDoctorViewHolder, loads the photo with the activity's Glide request
 * manager, fills the text fields and heart icon, and gives each row a listener that opens the
 * cancel dialog for that position.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.CollectionDoctors;

class CollectionDoctorsAdapter extends BaseAdapter {
	final CollectionDoctorsActivity activity;

	CollectionDoctorsAdapter(CollectionDoctorsActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows rather than an exception.
		return activity.doctorList != null ? activity.doctorList.size() : 0;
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
	public View getView(int position, View convertView, final ViewGroup parent) {
		CollectionDoctors.DataEntity doctor = (CollectionDoctors.DataEntity) activity.doctorList.get(position);
		CollectionDoctorViewHolder holder;
		// Only a fresh row is inflated and gets a holder; a recycled row brings its holder back
		// through its tag.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.item_collection_doctor, null);
			holder = new CollectionDoctorViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (CollectionDoctorViewHolder) convertView.getTag();
		}

		activity.glideRequestManager.load(doctor.getPhotoUrl()).into(holder.icon);//设置头像
		holder.nameView.setText(doctor.getName());//姓名
		holder.titleView.setText(doctor.getTitle());
		holder.hospitalView.setText(doctor.getHospitalName());//医院

		String desc = doctor.getDesc();
		// Both a null and an empty description show the fixed "none" text.
		if (desc == null || desc.length() == 0) {
			holder.descView.setDesc("简介：无", TextView.BufferType.NORMAL);
		} else {
			// Trims, then turns each <BR> into a newline and adds the prefix; e.g. " A<BR>B "
			// becomes "简介：A\nB".
			desc = "简介：" + desc.trim().replace("<BR>", "\n");
			holder.descView.setDesc(desc, TextView.BufferType.NORMAL);
		}

		// The icon is set on every bind in both branches, so a recycled row never keeps the
		// previous doctor's heart state.
		final boolean[] collectStatus = new boolean[]{doctor.getCollectionFlag()};
		if (collectStatus[0]) {
			holder.collectIcon.setBackgroundResource(R.mipmap.icon_heart_click);
		} else {
			holder.collectIcon.setBackgroundResource(R.mipmap.icon_heart);
		}

		/**
		 * 设置医生收藏图标的监听
		 */
		holder.rootLayout.setOnClickListener(new CollectionDoctorCollectClickListener(this, position));
		return convertView;
	}
}
