package com.brinovan.cup.health.ui;

import android.view.Gravity;
import android.view.View;

import com.brinovan.cup.health.http.model.response.ScheduleCheckBean;

class ConfirmPendingClickListener implements View.OnClickListener {
    final ScheduleCheckAdapter adapter;
    final ScheduleCheckBean.DataEntity entity;

    ConfirmPendingClickListener(ScheduleCheckAdapter scheduleCheckAdapter, ScheduleCheckBean.DataEntity dataEntity) {
        this.adapter = scheduleCheckAdapter;
        this.entity = dataEntity;
    }

    public void onClick(View view) {
        // Mode 2 opens the same popup for a pending entry, at the bottom; the background dims to
        // 0.6.
        adapter.activity.showSelectPopup(entity, 2);
        adapter.activity.popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        adapter.activity.backgroundAlpha(0.6f);
    }
}
