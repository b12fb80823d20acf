/*
 * Handles a tap on the heart area of a doctor row. For a logged-in user it flips the collection
 * flag in the activity's doctors list and in the shared array, swaps the icon, and sends an add or
 * cancel request through DoctorNetUtil. Otherwise it opens LoginActivity for a result with request
 * code 4, passing the doctor id.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.view.View;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.SearchDoctorBean;
import com.brinovan.cup.health.http.request.DoctorNetUtil;
import com.brinovan.cup.health.utils.SpUtil;

class SearchDetailCollectListener implements View.OnClickListener {

    final SearchDetailAdapter adapter;
    final int position;
    final boolean[] collectionFlags;
    final SearchDetailViewHolder holder;
    final SearchDoctorBean.DataEntity entity;

    SearchDetailCollectListener(SearchDetailAdapter adapter, int position, boolean[] state, SearchDetailViewHolder viewHolder, SearchDoctorBean.DataEntity data) {
        this.adapter = adapter;
        this.position = position;
        this.collectionFlags = state;
        this.holder = viewHolder;
        this.entity = data;
    }
    @Override
    public void onClick(View v) {
        if (SpUtil.isLoggedIn(adapter.detailActivity)) {
            // 收藏 或者 取消收藏
            adapter.detailActivity.doctors.get(position).setCollectionFlag(!collectionFlags[0]);
            if (!collectionFlags[0]) {
                collectionFlags[0] = !collectionFlags[0];
                holder.collectIcon.setBackgroundResource(R.mipmap.icon_heart_click);
                DoctorNetUtil.addCollectDoctor(entity.getDoctorId());
            } else {
                collectionFlags[0] = !collectionFlags[0];
                holder.collectIcon.setBackgroundResource(R.mipmap.icon_heart);
                DoctorNetUtil.cancelDoctor(entity.getDoctorId());
            }
        } else {
            // The doctor id and a confirm_login value of 4 travel with the intent, and request
            // code 4 marks this result when it returns.
            Intent intent = new Intent(adapter.detailActivity, LoginActivity.class);
            intent.putExtra("doctor_id", entity.getDoctorId());
            intent.putExtra("confirm_login", 4);
            adapter.detailActivity.startActivityForResult(intent, 4);
        }
    }
}
