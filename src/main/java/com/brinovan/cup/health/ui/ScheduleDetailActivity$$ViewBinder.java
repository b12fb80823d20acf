/*
 * Fills ScheduleDetailActivity's eight @Bind fields from the view tree passed as source, pairing
 * each layout id with one field; unbind later sets those same eight fields to null. Each field
 * follows the same pattern: findRequiredView fetches the view by id, then castView converts it to
 * the field's declared type, which is a TextView or, for the cancel button, a Button.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

public class ScheduleDetailActivity$$ViewBinder<T extends ScheduleDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error ButterKnife raises when a required id is absent
    // from the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_schedule_check_examclass, "field 'mExamclass'");
    target.mExamclass = finder.castView(view, R.id.tv_schedule_check_examclass, "field 'mExamclass'");
    // This description string repeats the field name mtatus as declared in ScheduleDetailActivity,
    // so renaming the field means updating the string here too.
    view = finder.findRequiredView(source, R.id.tv_schedule_check_schedulestatus, "field 'mtatus'");
    target.mtatus = finder.castView(view, R.id.tv_schedule_check_schedulestatus, "field 'mtatus'");
    view = finder.findRequiredView(source, R.id.tv_schedule_check_hospitalname, "field 'mHospitalname'");
    target.mHospitalname = finder.castView(view, R.id.tv_schedule_check_hospitalname, "field 'mHospitalname'");
    view = finder.findRequiredView(source, R.id.tv_schedule_check_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_schedule_check_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tv_schedule_check_iccard, "field 'mIccard'");
    target.mIccard = finder.castView(view, R.id.tv_schedule_check_iccard, "field 'mIccard'");
    view = finder.findRequiredView(source, R.id.tv_schedule_check_scheduledate, "field 'mScheduledate'");
    target.mScheduledate = finder.castView(view, R.id.tv_schedule_check_scheduledate, "field 'mScheduledate'");
    view = finder.findRequiredView(source, R.id.item_detail, "field 'mItemDetail'");
    target.mItemDetail = finder.castView(view, R.id.item_detail, "field 'mItemDetail'");
    view = finder.findRequiredView(source, R.id.btn_cancel_schedule, "field 'mCancelSchedule'");
    target.mCancelSchedule = finder.castView(view, R.id.btn_cancel_schedule, "field 'mCancelSchedule'");
  }

  @Override public void unbind(T target) {
    target.mExamclass = null;
    target.mtatus = null;
    target.mHospitalname = null;
    target.mName = null;
    target.mIccard = null;
    target.mScheduledate = null;
    target.mItemDetail = null;
    target.mCancelSchedule = null;
  }
}
