/*
 * Connects ReportDetailActivity's annotated view fields to the views in its layout through
 * ButterKnife's Finder. bind looks up each id in source, casts the view to the field's declared
 * type and stores it directly in the target's field, which is why those fields cannot be private.
 * unbind sets the same 24 fields back to null so the activity drops its view references. bind must
 * run after the layout is set, because every lookup is required.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

/**
 * T is bounded by ReportDetailActivity so that every field assigned below exists on the target
 * with a matching type.
 */
public class ReportDetailActivity$$ViewBinder<T extends ReportDetailActivity> implements ViewBinder<T> {
  /**
   * For each field, the view is first found by id in source, failing with the quoted field
   * description if the id is absent. It is then cast to the field's type, failing with the same
   * description if the class does not match.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    // A single scratch variable is reused by every lookup and holds the untyped View only until
    // castView assigns the typed field.
    View view;
    // mIcon is declared as CircleImageView, so the view behind this id must be that class or a
    // subclass for the cast to succeed.
    view = finder.findRequiredView(source, R.id.iv_item_medicalcard_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.iv_item_medicalcard_icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.tv_item_medical_card_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_item_medical_card_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tv_item_medical_card_hospitalname, "field 'mHospitalName'");
    target.mHospitalName = finder.castView(view, R.id.tv_item_medical_card_hospitalname, "field 'mHospitalName'");
    view = finder.findRequiredView(source, R.id.tv_item_medical_card_medicalCardNo, "field 'medicalCardNo'");
    target.medicalCardNo = finder.castView(view, R.id.tv_item_medical_card_medicalCardNo, "field 'medicalCardNo'");
    view = finder.findRequiredView(source, R.id.patient_root, "field 'mPatientRoot'");
    target.mPatientRoot = finder.castView(view, R.id.patient_root, "field 'mPatientRoot'");
    view = finder.findRequiredView(source, R.id.testName, "field 'mTestName'");
    target.mTestName = finder.castView(view, R.id.testName, "field 'mTestName'");
    view = finder.findRequiredView(source, R.id.tv_reportdate, "field 'mReportdate'");
    target.mReportdate = finder.castView(view, R.id.tv_reportdate, "field 'mReportdate'");
    view = finder.findRequiredView(source, R.id.visitNO, "field 'mVisitNO'");
    target.mVisitNO = finder.castView(view, R.id.visitNO, "field 'mVisitNO'");
    view = finder.findRequiredView(source, R.id.patientName, "field 'mPatientName'");
    target.mPatientName = finder.castView(view, R.id.patientName, "field 'mPatientName'");
    view = finder.findRequiredView(source, R.id.cardNo, "field 'mCardNo'");
    target.mCardNo = finder.castView(view, R.id.cardNo, "field 'mCardNo'");
    view = finder.findRequiredView(source, R.id.sex, "field 'mSex'");
    target.mSex = finder.castView(view, R.id.sex, "field 'mSex'");
    view = finder.findRequiredView(source, R.id.age, "field 'mAge'");
    target.mAge = finder.castView(view, R.id.age, "field 'mAge'");
    view = finder.findRequiredView(source, R.id.deptName, "field 'mDeptName'");
    target.mDeptName = finder.castView(view, R.id.deptName, "field 'mDeptName'");
    view = finder.findRequiredView(source, R.id.applyDrName, "field 'mApplyDrName'");
    target.mApplyDrName = finder.castView(view, R.id.applyDrName, "field 'mApplyDrName'");
    view = finder.findRequiredView(source, R.id.applyDate, "field 'mApplyDate'");
    target.mApplyDate = finder.castView(view, R.id.applyDate, "field 'mApplyDate'");
    view = finder.findRequiredView(source, R.id.executeDrName, "field 'mExecuteDrName'");
    target.mExecuteDrName = finder.castView(view, R.id.executeDrName, "field 'mExecuteDrName'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'mDetail'");
    target.mDetail = finder.castView(view, R.id.ll_detail, "field 'mDetail'");
    // The id name mentions pull-to-refresh, but the field it fills is declared as MyListView, and
    // the cast is checked against that type.
    view = finder.findRequiredView(source, R.id.pulltoRefreshlistview, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.pulltoRefreshlistview, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.tv_data_info, "field 'mDataInfo'");
    target.mDataInfo = finder.castView(view, R.id.tv_data_info, "field 'mDataInfo'");
    view = finder.findRequiredView(source, R.id.data_root, "field 'mDataRoot'");
    target.mDataRoot = finder.castView(view, R.id.data_root, "field 'mDataRoot'");
    view = finder.findRequiredView(source, R.id.check_root, "field 'mCheckRoot'");
    target.mCheckRoot = finder.castView(view, R.id.check_root, "field 'mCheckRoot'");
    // R.id.root is bound like any other view; the activity later attaches or clears a retry click
    // listener on it.
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.check_root_arrow, "field 'mCheckRootArrow'");
    target.mCheckRootArrow = finder.castView(view, R.id.check_root_arrow, "field 'mCheckRootArrow'");
    view = finder.findRequiredView(source, R.id.executeDate, "field 'mExecuteDate'");
    target.mExecuteDate = finder.castView(view, R.id.executeDate, "field 'mExecuteDate'");
  }

  /**
   * Clears every field set by bind, in the same order, so any use of these fields after unbinding
   * sees null.
   */
  @Override public void unbind(T target) {
    target.mIcon = null;
    target.mName = null;
    target.mHospitalName = null;
    target.medicalCardNo = null;
    target.mPatientRoot = null;
    target.mTestName = null;
    target.mReportdate = null;
    target.mVisitNO = null;
    target.mPatientName = null;
    target.mCardNo = null;
    target.mSex = null;
    target.mAge = null;
    target.mDeptName = null;
    target.mApplyDrName = null;
    target.mApplyDate = null;
    target.mExecuteDrName = null;
    target.mDetail = null;
    target.mPullToRefreshListView = null;
    target.mDataInfo = null;
    target.mDataRoot = null;
    target.mCheckRoot = null;
    target.mRoot = null;
    target.mCheckRootArrow = null;
    target.mExecuteDate = null;
  }
}
