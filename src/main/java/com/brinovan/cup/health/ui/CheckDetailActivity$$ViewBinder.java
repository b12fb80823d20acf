/*
 * Wires each annotated view field of the appointment-detail screen to its view in the layout, and
 * clears them again. bind finds every id through the ButterKnife Finder, which fails immediately
 * on a missing required view, then casts it to the field's type before assigning it. unbind nulls
 * the same eight fields, so the activity must not read them afterwards.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinovan.cup.health.R;

/**
 * Bounding T by CheckDetailActivity lets this binder assign that class's package-visible fields on
 * it or its subclasses.
 */
public class CheckDetailActivity$$ViewBinder<T extends CheckDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error message. castView fails if the view under
    // the id is not the field's declared widget class.
    view = finder.findRequiredView(source, R.id.tv_schedule_check_examclass, "field 'mExamClass'");
    target.mExamClass = finder.castView(view, R.id.tv_schedule_check_examclass, "field 'mExamClass'");
    view = finder.findRequiredView(source, R.id.tv_schedule_check_schedulestatus, "field 'mScheduleStatus'");
    target.mScheduleStatus = finder.castView(view, R.id.tv_schedule_check_schedulestatus, "field 'mScheduleStatus'");
    view = finder.findRequiredView(source, R.id.tv_schedule_check_hospitalname, "field 'mHospitalName'");
    target.mHospitalName = finder.castView(view, R.id.tv_schedule_check_hospitalname, "field 'mHospitalName'");
    view = finder.findRequiredView(source, R.id.tv_schedule_check_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_schedule_check_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tv_schedule_check_iccard, "field 'mIcCard'");
    target.mIcCard = finder.castView(view, R.id.tv_schedule_check_iccard, "field 'mIcCard'");
    view = finder.findRequiredView(source, R.id.tv_schedule_check_scheduledate, "field 'mScheduleDate'");
    target.mScheduleDate = finder.castView(view, R.id.tv_schedule_check_scheduledate, "field 'mScheduleDate'");
    view = finder.findRequiredView(source, R.id.examItems, "field 'mExamItems'");
    target.mExamItems = finder.castView(view, R.id.examItems, "field 'mExamItems'");
    view = finder.findRequiredView(source, R.id.btn_cancel_schedule, "field 'mBtnCancelSchedule'");
    target.mBtnCancelSchedule = finder.castView(view, R.id.btn_cancel_schedule, "field 'mBtnCancelSchedule'");
  }

  /**
   * After this every bound field is null and the activity holds no view references.
   */
  @Override public void unbind(T target) {
    target.mExamClass = null;
    target.mScheduleStatus = null;
    target.mHospitalName = null;
    target.mName = null;
    target.mIcCard = null;
    target.mScheduleDate = null;
    target.mExamItems = null;
    target.mBtnCancelSchedule = null;
  }
}
