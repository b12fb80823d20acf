/*
 * Row click handler for the collected-doctors list that asks the activity to show the
 * cancel-collection dialog for the doctor at its row.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import com.brinovan.cup.health.http.model.response.CollectionDoctors;

class CollectionDoctorCollectClickListener implements View.OnClickListener {
	final CollectionDoctorsAdapter adapter;
	final int position;

	CollectionDoctorCollectClickListener(CollectionDoctorsAdapter adapter, int param) {
		this.adapter = adapter;
		position = param;
	}

	@Override
	public void onClick(View v) {
		// The doctor id is read at click time, so the position must still be within the activity's
		// list.
		adapter.activity.showCancelCollectDialog(((CollectionDoctors.DataEntity) adapter.activity.doctorList.get(position)).getDoctorId(), position);
	}
}
