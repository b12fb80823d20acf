/*
 * Click handler for the button of a booked row (status "2" in ScheduleCheckAdapter): it passes the
 * row's entry to the activity's showCancelDialog.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import com.brinovan.cup.health.http.model.response.ScheduleCheckBean;

class CancelScheduleClickListener implements View.OnClickListener {
    final ScheduleCheckAdapter adapter;
    final ScheduleCheckBean.DataEntity entity;

    CancelScheduleClickListener(ScheduleCheckAdapter scheduleCheckAdapter, ScheduleCheckBean.DataEntity dataEntity) {
        this.adapter = scheduleCheckAdapter;
        this.entity = dataEntity;
    }

    public void onClick(View view) {
        adapter.activity.showCancelDialog(entity);
    }
}
