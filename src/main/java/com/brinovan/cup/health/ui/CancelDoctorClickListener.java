/*
 * Handles the two buttons of the cancel-collection dialog shown by CollectionDoctorsActivity:
 * cancel only closes the dialog, while confirm also sends the cancel request for the stored doctor
 * id and removes that doctor's row.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.request.DoctorNetUtil;

class CancelDoctorClickListener implements View.OnClickListener {
	final CollectionDoctorsActivity activity;
	final String doctorId;
	final int position;

	CancelDoctorClickListener(CollectionDoctorsActivity activity, String doctorId, int position) {
		this.activity = activity;
		this.doctorId = doctorId;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.cancel://取消按钮
				activity.dialog.dismiss();
				break;
			case R.id.sure://确定按钮
				activity.dialog.dismiss();
				DoctorNetUtil.cancelDoctor(doctorId);
				// The stored position must still index the same doctor; removing it shifts every
				// later row down by one before the adapter redraws.
				activity.doctorList.remove(position);
				activity.adapter.notifyDataSetChanged();
				break;
			default:
				break;
		}
	}
}
