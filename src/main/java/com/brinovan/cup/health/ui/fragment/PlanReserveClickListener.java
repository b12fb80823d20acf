/*
 * Handles a tap on a free plan-source slot. It records the slot's plan ID and time in the order
 * preferences that ReserveClickListener began filling. It then either opens order confirmation and
 * closes the plan popups, or sends a user who is not logged in to the login screen. The intents
 * carry no order data; those values travel only through SpUtil.
 */
package com.brinovan.cup.health.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.brinovan.cup.health.http.model.response.DoctorPlanSource;
import com.brinovan.cup.health.ui.ConfirmOrderActivity;
import com.brinovan.cup.health.ui.LoginActivity;
import com.brinovan.cup.health.utils.SpUtil;

class PlanReserveClickListener implements View.OnClickListener {
    final PlanSourceAdapter adapter;
    final DoctorPlanSource.DataEntity entity;
    final String scheduleTime;

    PlanReserveClickListener(PlanSourceAdapter adapter, DoctorPlanSource.DataEntity entity, String scheduleTime) {
        this.adapter=adapter;
        this.entity = entity;
        this.scheduleTime = scheduleTime;
    }

    @Override
    public void onClick(View v) {
        Intent loginIntent;
        SpUtil.putOrderString(adapter.fragment.activity, "hisplanid", entity.getHisPlanId());
        // Appends two spaces and the slot to the date stored by ReserveClickListener, e.g. "<date>
        // 08:00-08:30", replacing any slot appended by an earlier tap.
        String regtime = SpUtil.getOrderString(adapter.fragment.activity, "regtime");
        // indexOf finds the first double space, so the stored date must not itself contain two
        // spaces in a row, or part of it is cut off.
        int slotStart = regtime == null ? -1 : regtime.indexOf("  ");
        if (slotStart >= 0) regtime = regtime.substring(0, slotStart);
        SpUtil.putOrderString(adapter.fragment.activity, "regtime",
                regtime + "  " + scheduleTime);
        if (SpUtil.isLoggedIn(adapter.fragment.activity)) {
            Intent intent = new Intent(adapter.fragment.activity, ConfirmOrderActivity.class);
            adapter.fragment.startActivity(intent);
            // Both popups are null-checked because either one may not have been created yet.
            if (adapter.fragment.bigPopup != null) adapter.fragment.bigPopup.dismiss();
            if (adapter.fragment.halfPopup != null) adapter.fragment.halfPopup.dismiss();
        } else {
            loginIntent = new Intent(adapter.fragment.activity, LoginActivity.class);
            loginIntent.putExtra("confirm_login", 3);
            adapter.fragment.startActivity(loginIntent);
        }
    }
}
