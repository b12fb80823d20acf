/*
 * Opens a doctor's full schedule screen, or the login screen when no user is signed in. Both
 * intents carry the doctor id and the HIS department id. The login intent also adds confirm_login
 * 2.
 */
package com.brinovan.cup.health.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.brinovan.cup.health.http.model.response.DoctorsListV2;
import com.brinovan.cup.health.ui.DoctorAllPlansActivity;
import com.brinovan.cup.health.ui.LoginActivity;
import com.brinovan.cup.health.utils.SpUtil;

class DoctorPlansClickListener implements View.OnClickListener {
    final DoctorListAdapter adapter;
    final DoctorsListV2.DataEntity doctor;

    DoctorPlansClickListener(DoctorListAdapter adapter, DoctorsListV2.DataEntity doctor) {
        this.adapter = adapter;
        this.doctor = doctor;
    }

    @Override
    public void onClick(View v) {
        if (!SpUtil.isLoggedIn(adapter.fragment.activity)) {
            Intent intent = new Intent(adapter.fragment.activity, LoginActivity.class);
            intent.putExtra("confirm_login", 2);
            intent.putExtra("doctor_id", doctor.getDoctorId());
            intent.putExtra("hisdeptid", doctor.getHisDeptId());
            // Started from the fragment rather than its activity, with no result requested.
            adapter.fragment.startActivity(intent);
        } else {

            Intent intent = new Intent(adapter.fragment.activity, DoctorAllPlansActivity.class);
            intent.putExtra("doctor_id", doctor.getDoctorId());
            intent.putExtra("hisdeptid", doctor.getHisDeptId());
            adapter.fragment.startActivity(intent);
        }
    }
}
