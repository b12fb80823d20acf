/*
 * Binds the views of CheckScheduleTicketActivity to its ten view fields, and clears those fields
 * again on unbind. bind walks the IDs one at a time, looking each view up in source and then
 * casting it to the field's type. unbind sets the same ten fields back to null.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

public class CheckScheduleTicketActivity$$ViewBinder<T extends CheckScheduleTicketActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_schedule_check_examclass, "field 'mExamClass'");
    target.mExamClass = finder.castView(view, R.id.tv_schedule_check_examclass, "field 'mExamClass'");
    view = finder.findRequiredView(source, R.id.tv_schedule_check_schedulestatus, "field 'mScheduleStatus'");
    target.mScheduleStatus = finder.castView(view, R.id.tv_schedule_check_schedulestatus, "field 'mScheduleStatus'");
    view = finder.findRequiredView(source, R.id.tv_schedule_check_hospitalname, "field 'mHospitalName'");
    target.mHospitalName = finder.castView(view, R.id.tv_schedule_check_hospitalname, "field 'mHospitalName'");
    view = finder.findRequiredView(source, R.id.tv_schedule_check_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_schedule_check_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_schedule_check_iccard, "field 'mTvIcCard'");
    target.mTvIcCard = finder.castView(view, R.id.tv_schedule_check_iccard, "field 'mTvIcCard'");
    view = finder.findRequiredView(source, R.id.tv_schedule_check_scheduledate, "field 'mTvScheduleDate'");
    target.mTvScheduleDate = finder.castView(view, R.id.tv_schedule_check_scheduledate, "field 'mTvScheduleDate'");
    view = finder.findRequiredView(source, R.id.tv_schedule_check_pay_attention, "field 'mPayAttention'");
    target.mPayAttention = finder.castView(view, R.id.tv_schedule_check_pay_attention, "field 'mPayAttention'");
    view = finder.findRequiredView(source, R.id.tv_schedule_check_warm_note, "field 'mWarmNote'");
    target.mWarmNote = finder.castView(view, R.id.tv_schedule_check_warm_note, "field 'mWarmNote'");
    view = finder.findRequiredView(source, R.id.btn_cancel_schedule, "field 'mCancelSchedule'");
    target.mCancelSchedule = finder.castView(view, R.id.btn_cancel_schedule, "field 'mCancelSchedule'");
    view = finder.findRequiredView(source, R.id.btn_edit_schedule, "field 'mEditSchedule'");
    target.mEditSchedule = finder.castView(view, R.id.btn_edit_schedule, "field 'mEditSchedule'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity holds no view references after
   * unbinding. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mExamClass = null;
    target.mScheduleStatus = null;
    target.mHospitalName = null;
    target.mTvName = null;
    target.mTvIcCard = null;
    target.mTvScheduleDate = null;
    target.mPayAttention = null;
    target.mWarmNote = null;
    target.mCancelSchedule = null;
    target.mEditSchedule = null;
  }
}
