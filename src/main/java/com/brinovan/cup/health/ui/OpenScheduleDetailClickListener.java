/*
 * Click handler for a whole schedule row. It opens the check detail screen for the row's entry,
 * but only when the row's status is "2".
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brinovan.cup.health.http.model.response.ScheduleCheckBean;

class OpenScheduleDetailClickListener implements View.OnClickListener {
    final ScheduleCheckAdapter adapter;
    final String status;
    final ScheduleCheckBean.DataEntity entity;

    OpenScheduleDetailClickListener(ScheduleCheckAdapter scheduleCheckAdapter, String str, ScheduleCheckBean.DataEntity dataEntity) {
        this.adapter = scheduleCheckAdapter;
        this.status = str;
        this.entity = dataEntity;
    }

    public void onClick(View view) {
        // Example: status "2" opens the detail screen. Status "0", a pending status or null does
        // nothing, because the string literal is the receiver and equals handles null.
        if ("2".equals(status)) {
            Intent intent = new Intent(adapter.activity.getApplicationContext(), CheckDetailActivity.class);
            Bundle bundle = new Bundle();
            // The entry travels as a Parcelable under the key "checkBean", so the detail screen
            // must read that same key.
            bundle.putParcelable("checkBean", entity);
            intent.putExtras(bundle);
            // Started for a result with request code 0.
            adapter.activity.startActivityForResult(intent, 0);
        }
    }
}
