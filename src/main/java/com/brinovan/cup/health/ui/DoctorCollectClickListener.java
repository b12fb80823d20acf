/*
 * Handles taps on a doctor row's heart icon. For a signed-in user it flips the doctor's collection
 * flag in the activity's list, swaps the icon and sends an add or cancel request; otherwise it
 * opens the login screen. The one-element flags array is created on each bind in
 * DoctorListAdapter.getView and held by this listener, so repeated taps on the same row see the
 * toggled value.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.view.View;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.DoctorsListV2;
import com.brinovan.cup.health.http.request.DoctorNetUtil;
import com.brinovan.cup.health.utils.SpUtil;

class DoctorCollectClickListener implements View.OnClickListener{

    final DoctorListAdapter adapter;
    final int position;
    /**
     * Mutable one-element holder, so the toggled state survives from one tap to the next without
     * rebuilding the listener.
     */
    final boolean[] collectFlags;
    final DoctorViewHolder holder;
    final DoctorsListV2.DataEntity entity;


    DoctorCollectClickListener(DoctorListAdapter adapter, int position, boolean[] collectFlags, DoctorViewHolder holder, DoctorsListV2.DataEntity entity) {
        this.adapter = adapter;
        this.position = position;
        this.collectFlags = collectFlags;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (SpUtil.isLoggedIn(adapter.activity)) {
            // The model flag is written first, so a later getView re-reads the new state when the
            // row is redrawn or recycled.
            adapter.activity.doctors.get(position).setCollectionFlag(!collectFlags[0]);
            if (!collectFlags[0]) {
                collectFlags[0] = !collectFlags[0] ? true : false;
                holder.collectIcon.setBackgroundResource(R.mipmap.icon_heart_click);
                DoctorNetUtil.addCollectDoctor(entity.getDoctorId());
            } else {
                collectFlags[0] = !collectFlags[0] ? true : false;
                holder.collectIcon.setBackgroundResource(R.mipmap.icon_heart);
                DoctorNetUtil.cancelDoctor(entity.getDoctorId());
            }
        } else {
            Intent intent = new Intent(adapter.activity, LoginActivity.class);
            intent.putExtra("doctor_id", entity.getDoctorId());
            intent.putExtra("confirm_login", 4);
            // Started for a result with request code 4, and the doctor id travels with the intent.
            adapter.activity.startActivityForResult(intent, 4);
        }
    }
}
