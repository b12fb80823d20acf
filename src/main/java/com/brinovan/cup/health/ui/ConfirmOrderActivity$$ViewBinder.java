/*
 * Connects the fifteen view fields of ConfirmOrderActivity to views in its inflated layout, and
 * releases them again. bind looks up each resource id under source through the ButterKnife finder
 * and casts the result to the field's declared type, one field at a time. unbind sets the same
 * fifteen fields back to null, so it should run only after bind and once the views are no longer
 * needed.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.brinovan.cup.health.R;

public class ConfirmOrderActivity$$ViewBinder<T extends com.brinovan.cup.health.ui.ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is held only long enough to be cast and
    // stored in its field.
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is absent, so a
    // layout missing any of these ids stops binding at that field.
    view = finder.findRequiredView(source, R.id.tv_selectpatient_hospital, "field 'mHospitalName'");
    // castView converts the found view to the target field's type, and the quoted description is
    // used in the error if the view has a different class.
    target.mHospitalName = finder.castView(view, R.id.tv_selectpatient_hospital, "field 'mHospitalName'");
    view = finder.findRequiredView(source, R.id.tv_selectpatient_doctor, "field 'mDoctorName'");
    target.mDoctorName = finder.castView(view, R.id.tv_selectpatient_doctor, "field 'mDoctorName'");
    view = finder.findRequiredView(source, R.id.civ_selectpatient_doctor_icon, "field 'mDoctorIcon'");
    target.mDoctorIcon = finder.castView(view, R.id.civ_selectpatient_doctor_icon, "field 'mDoctorIcon'");
    view = finder.findRequiredView(source, R.id.tv_selectpatient_doctortitle, "field 'mDoctorTitle'");
    target.mDoctorTitle = finder.castView(view, R.id.tv_selectpatient_doctortitle, "field 'mDoctorTitle'");
    view = finder.findRequiredView(source, R.id.tv_selectpatient_deptName, "field 'mDeptName'");
    target.mDeptName = finder.castView(view, R.id.tv_selectpatient_deptName, "field 'mDeptName'");
    view = finder.findRequiredView(source, R.id.tv_selectpatient_regfee, "field 'mRegFee'");
    target.mRegFee = finder.castView(view, R.id.tv_selectpatient_regfee, "field 'mRegFee'");
    view = finder.findRequiredView(source, R.id.tv_selectpatient_treatfee, "field 'mTreatFee'");
    target.mTreatFee = finder.castView(view, R.id.tv_selectpatient_treatfee, "field 'mTreatFee'");
    view = finder.findRequiredView(source, R.id.tv_selectpatient_treattime, "field 'mTreatTime'");
    target.mTreatTime = finder.castView(view, R.id.tv_selectpatient_treattime, "field 'mTreatTime'");
    view = finder.findRequiredView(source, R.id.tv_selectpatient_name, "field 'mPatientName'");
    target.mPatientName = finder.castView(view, R.id.tv_selectpatient_name, "field 'mPatientName'");
    // The field named mIdCardNo is bound to the medical card number view, and the activity reads
    // that number back from it.
    view = finder.findRequiredView(source, R.id.tv_selectpatient_medicalcardno, "field 'mIdCardNo'");
    target.mIdCardNo = finder.castView(view, R.id.tv_selectpatient_medicalcardno, "field 'mIdCardNo'");
    view = finder.findRequiredView(source, R.id.btn_select_treatpatient, "field 'mBtnSelectPatient'");
    target.mBtnSelectPatient = finder.castView(view, R.id.btn_select_treatpatient, "field 'mBtnSelectPatient'");
    view = finder.findRequiredView(source, R.id.ll_medicalcard_patient, "field 'mPatientInfo'");
    target.mPatientInfo = finder.castView(view, R.id.ll_medicalcard_patient, "field 'mPatientInfo'");
    view = finder.findRequiredView(source, R.id.rl_selectpatient, "field 'mChooseRoot'");
    target.mChooseRoot = finder.castView(view, R.id.rl_selectpatient, "field 'mChooseRoot'");
    view = finder.findRequiredView(source, R.id.recently_patient, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.recently_patient, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.recently_root, "field 'mRecentlyRoot'");
    target.mRecentlyRoot = finder.castView(view, R.id.recently_root, "field 'mRecentlyRoot'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, any code that touches these fields gets null instead of a view.
    target.mHospitalName = null;
    target.mDoctorName = null;
    target.mDoctorIcon = null;
    target.mDoctorTitle = null;
    target.mDeptName = null;
    target.mRegFee = null;
    target.mTreatFee = null;
    target.mTreatTime = null;
    target.mPatientName = null;
    target.mIdCardNo = null;
    target.mBtnSelectPatient = null;
    target.mPatientInfo = null;
    target.mChooseRoot = null;
    target.mListView = null;
    target.mRecentlyRoot = null;
  }
}
