/*
 * Reserves a chosen time slot. It saves the slot's plan id and appends its time to the stored
 * registration time, then opens ConfirmOrderActivity for a signed-in user or LoginActivity with
 * confirm_login 3 otherwise. On both paths, whichever of the two plan popups exist are dismissed.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.view.View;

import com.brinovan.cup.health.http.model.response.DoctorPlanSource;
import com.brinovan.cup.health.utils.SpUtil;

class PlanSourceClickListener implements View.OnClickListener{

    final PlanSourceAdapter adapter;
    final DoctorPlanSource.DataEntity entity;
    final String time;

    PlanSourceClickListener(PlanSourceAdapter adapter, DoctorPlanSource.DataEntity entity, String time) {
        this.adapter = adapter;
        this.entity = entity;
        this.time = time;

    }

    @Override
    public void onClick(View v) {
        // Saved before the login check, so the order data is in place on both paths.
        SpUtil.putOrderString(adapter.activity.self, "hisplanid", entity.getHisPlanId());
        // regtime already holds the date stored by RegDateClickListener. Two spaces and the slot
        // time are appended, giving the date followed by "  08:00-08:30".
        SpUtil.putOrderString(adapter.activity.self, "regtime", SpUtil.getOrderString(adapter.activity.self, "regtime") + "  " + time);
        if (SpUtil.isLoggedIn(adapter.activity.self)) {
            Intent intent = new Intent(adapter.activity.self, ConfirmOrderActivity.class);
            adapter.activity.startActivity(intent);
            if (adapter.activity.fullPopup != null) {
                adapter.activity.fullPopup.dismiss();
            }
            if (adapter.activity.halfPopup != null) {
                adapter.activity.halfPopup.dismiss();
            }
        } else {
            Intent intent = new Intent(adapter.activity.self, LoginActivity.class);
            intent.putExtra("confirm_login", 3);
            adapter.activity.startActivity(intent);
            if (adapter.activity.fullPopup != null) {
                adapter.activity.fullPopup.dismiss();
            }
            if (adapter.activity.halfPopup != null) {
                adapter.activity.halfPopup.dismiss();
            }
        }
    }
}
