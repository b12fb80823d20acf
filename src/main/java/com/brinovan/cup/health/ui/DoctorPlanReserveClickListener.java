/*
 * Click handler for a bookable time slot: a logged-in user has the plan id and visit time saved to
 * order preferences before the confirm-order screen opens, while others are sent to login.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.view.View;

import com.brinovan.cup.health.http.model.response.DoctorPlanSource;
import com.brinovan.cup.health.utils.SpUtil;

class DoctorPlanReserveClickListener implements View.OnClickListener{
  final DoctorPlanSourceAdapter adapter;
  final DoctorPlanSource.DataEntity planSource;
  final String time;

  DoctorPlanReserveClickListener(DoctorPlanSourceAdapter doctorPlanSourceAdapter, DoctorPlanSource.DataEntity planSource, String time) {
    this.adapter = doctorPlanSourceAdapter;
    this.planSource = planSource;
    this.time = time;
  }

  public void onClick(View v) {
    if (SpUtil.isLoggedIn(adapter.activity)) {
      Intent i = new Intent(adapter.activity, ConfirmOrderActivity.class);
      //获取需要预约的排班ID
      SpUtil.putOrderString(adapter.activity, "hisplanid", planSource.getHisPlanId());
      //预约时间
      SpUtil.putOrderString(adapter.activity, "regtime", adapter.activity.selectedDate + "  " +time);
      // Both values are written before startActivity, so they are already saved when the new
      // screen starts.
      adapter.activity.startActivity(i);
    } else {
      Intent i = new Intent(adapter.activity, LoginActivity.class);
      // The login screen gets confirm_login set to 3 and is not started for a result.
      i.putExtra("confirm_login", 3);
      adapter.activity.startActivity(i);
    }
  }
}
