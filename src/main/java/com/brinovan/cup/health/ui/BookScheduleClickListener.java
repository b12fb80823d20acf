/*
 * Click handler for the book button of an unbooked schedule row: it asks the activity to prepare
 * its select popup for this row's entry in mode 1, then shows the popup and dims the screen behind
 * it.
 */
package com.brinovan.cup.health.ui;

import android.view.Gravity;
import android.view.View;

import com.brinovan.cup.health.http.model.response.ScheduleCheckBean;

class BookScheduleClickListener implements View.OnClickListener {
    final ScheduleCheckAdapter adapter;
    final ScheduleCheckBean.DataEntity entity;

    BookScheduleClickListener(ScheduleCheckAdapter scheduleCheckAdapter, ScheduleCheckBean.DataEntity dataEntity) {
        this.adapter = scheduleCheckAdapter;
        this.entity = dataEntity;
    }

    public void onClick(View view) {
        // Mode 1 is passed here, while the pending-row handler passes 2 to the same method.
        adapter.activity.showSelectPopup(entity, 1);
        // The popup opens at the screen bottom over a background dimmed to 0.6.
        adapter.activity.popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        adapter.activity.backgroundAlpha(0.6f);
    }
}
