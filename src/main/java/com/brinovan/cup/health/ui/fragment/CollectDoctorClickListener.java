/*
 * Handles a tap on a doctor row's favorite control. When a user is signed in, it flips the
 * doctor's collection flag, swaps the heart icon and sends the add or cancel favorite request.
 * Otherwise it opens the login screen. The one-element checkedState array comes from the row bound
 * by DoctorListAdapter, so repeated taps on that bound row see the value left by the previous tap.
 */
package com.brinovan.cup.health.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.DoctorsListV2;
import com.brinovan.cup.health.http.request.DoctorNetUtil;
import com.brinovan.cup.health.ui.LoginActivity;
import com.brinovan.cup.health.utils.SpUtil;

class CollectDoctorClickListener implements View.OnClickListener {
    final DoctorListAdapter adapter;
    final int position;
    final boolean[] checkedState;
    final DoctorHeaderHolder holder;
    final DoctorsListV2.DataEntity doctor;

    CollectDoctorClickListener(DoctorListAdapter adapter, int position, boolean[] checkedState,
                               DoctorHeaderHolder holder, DoctorsListV2.DataEntity doctor) {
        this.adapter = adapter;
        this.position = position;
        this.checkedState = checkedState;
        this.holder = holder;
        this.doctor = doctor;
    }

    @Override
    public void onClick(View v) {

        if(SpUtil.isLoggedIn(adapter.fragment.activity)){

            // Writes the new flag into the fragment's list so a later rebind of this position
            // reads it. The entry at position is expected to be the same doctor held in this
            // listener.
            adapter.fragment.doctors.get(position).setCollectionFlag(!checkedState[0]);

            // False before the tap means add. For example, state false becomes true, the filled
            // heart is shown and addCollectDoctor is sent with the doctor id.
            if(!checkedState[0]){
                checkedState[0] =!checkedState[0];
                holder.collectIcon.setBackgroundResource(R.mipmap.icon_heart_click);

                //添加收藏接口
                DoctorNetUtil.addCollectDoctor(doctor.getDoctorId());

            }else {
                checkedState[0] =!checkedState[0];
                holder.collectIcon.setBackgroundResource(R.mipmap.icon_heart);

                //取消收藏接口
                DoctorNetUtil.cancelDoctor(doctor.getDoctorId());
            }

        }else {


            Intent intent = new Intent(adapter.fragment.activity, LoginActivity.class);
            intent.putExtra("doctor_id", doctor.getDoctorId());
            intent.putExtra("confirm_login", 4);



            // Started from the activity, so the result for request code 4 goes to the activity's
            // onActivityResult rather than the fragment's.
            adapter.fragment.activity.startActivityForResult(intent, 4);
        }

    }
}
