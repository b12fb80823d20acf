/*
 * ButterKnife view binder for ShakeResultActivity. bind looks up each of the eleven required views
 * by id in the source, casts it to the type of the matching activity field and stores it there,
 * and unbind sets the same fields back to null. bind has to run after the activity's layout is
 * set, because every lookup fails if its id is absent from the inflated layout.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.brinovan.cup.health.R;

public class ShakeResultActivity$$ViewBinder<T extends ShakeResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is not found in the source, so a layout without any one of
   * these ids fails the whole bind. The quoted field name is used in that exception's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.queueName, "field 'mQueueName'");
    // castView casts to whatever type the receiving field declares: TextView for most fields and
    // LinearLayout for the two root fields. A view of another type throws instead of being
    // assigned.
    target.mQueueName = finder.castView(view, R.id.queueName, "field 'mQueueName'");
    view = finder.findRequiredView(source, R.id.queueNo, "field 'mQueueNo'");
    target.mQueueNo = finder.castView(view, R.id.queueNo, "field 'mQueueNo'");
    view = finder.findRequiredView(source, R.id.patientName, "field 'mPatientName'");
    target.mPatientName = finder.castView(view, R.id.patientName, "field 'mPatientName'");
    view = finder.findRequiredView(source, R.id.cardNo, "field 'mCardNo'");
    target.mCardNo = finder.castView(view, R.id.cardNo, "field 'mCardNo'");
    view = finder.findRequiredView(source, R.id.performDeptName, "field 'mPerformDeptName'");
    target.mPerformDeptName = finder.castView(view, R.id.performDeptName, "field 'mPerformDeptName'");
    view = finder.findRequiredView(source, R.id.scheduleDate, "field 'mScheduleDate'");
    target.mScheduleDate = finder.castView(view, R.id.scheduleDate, "field 'mScheduleDate'");
    view = finder.findRequiredView(source, R.id.scheduleTime, "field 'mScheduleTime'");
    target.mScheduleTime = finder.castView(view, R.id.scheduleTime, "field 'mScheduleTime'");
    view = finder.findRequiredView(source, R.id.notice, "field 'mNotice'");
    target.mNotice = finder.castView(view, R.id.notice, "field 'mNotice'");
    view = finder.findRequiredView(source, R.id.notice_root, "field 'mNoticeRoot'");
    target.mNoticeRoot = finder.castView(view, R.id.notice_root, "field 'mNoticeRoot'");
    view = finder.findRequiredView(source, R.id.attention, "field 'mAttention'");
    target.mAttention = finder.castView(view, R.id.attention, "field 'mAttention'");
    view = finder.findRequiredView(source, R.id.attention_root, "field 'mAttentionRoot'");
    target.mAttentionRoot = finder.castView(view, R.id.attention_root, "field 'mAttentionRoot'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds the views. Any field read
   * after this call is null.
   */
  @Override public void unbind(T target) {
    target.mQueueName = null;
    target.mQueueNo = null;
    target.mPatientName = null;
    target.mCardNo = null;
    target.mPerformDeptName = null;
    target.mScheduleDate = null;
    target.mScheduleTime = null;
    target.mNotice = null;
    target.mNoticeRoot = null;
    target.mAttention = null;
    target.mAttentionRoot = null;
  }
}
