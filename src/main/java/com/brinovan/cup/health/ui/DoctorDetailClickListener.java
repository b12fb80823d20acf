/*
 * Routes a tap on a doctor's arrow or more-schedule text. Signed-in users go to
 * DoctorAllPlansActivity with the doctor id and hospital department id. Everyone else goes to
 * LoginActivity with the same ids plus a confirm_login value of 2.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.view.View;

import com.brinovan.cup.health.http.model.response.DoctorsListV2;
import com.brinovan.cup.health.utils.SpUtil;

class DoctorDetailClickListener implements View.OnClickListener{

    final DoctorListAdapter adapter;
    final DoctorsListV2.DataEntity entity;

    DoctorDetailClickListener(DoctorListAdapter doctorListAdapter, DoctorsListV2.DataEntity dataEntity) {
        adapter = doctorListAdapter;
        entity = dataEntity;
    }

    @Override
    public void onClick(View v) {
        // Unlike the collect listener, login is started without a result callback, so these extras
        // are all the login screen gets about the doctor.
        if (!SpUtil.isLoggedIn(adapter.activity)) {
            Intent intent = new Intent(adapter.activity, LoginActivity.class);
            intent.putExtra("confirm_login", 2);
            intent.putExtra("doctor_id", entity.getDoctorId());
            intent.putExtra("hisdeptid", entity.getHisDeptId());
            adapter.activity.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.activity, DoctorAllPlansActivity.class);
            intent.putExtra("doctor_id", entity.getDoctorId());
            intent.putExtra("hisdeptid", entity.getHisDeptId());
            adapter.activity.startActivity(intent);
        }
    }
}
