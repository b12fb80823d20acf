/*
 * Binds the twelve views that the add-patient screen reads and clicks. It looks each one up by its
 * layout id and assigns it to the matching field of the target activity. bind runs when the
 * activity calls ButterKnife.bind in onCreate, and it must finish before the activity touches any
 * of these fields. unbind, when invoked, resets every field to null so the activity no longer
 * holds the views.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.brinovan.cup.health.R;

public class AddMedicalPersonActivity$$ViewBinder<T extends com.brinovan.cup.health.ui.AddMedicalPersonActivity> implements ButterKnife.ViewBinder<T> {
  /** Finds and binds the views for the specified field in the provided view. */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, and the quoted field
    // description appears only in that error. A layout that drops one of these ids therefore fails
    // here at bind time instead of later through a null field.
    view = finder.findRequiredView(source, R.id.tv_areaName, "field 'mAreaName'");
    // castView converts the found view to the field's declared type, such as TextView for
    // mAreaName. If a view's class changes in the layout but the field's type does not, binding
    // fails at this step.
    target.mAreaName = finder.castView(view, R.id.tv_areaName, "field 'mAreaName'");
    view = finder.findRequiredView(source, R.id.rl_area_root, "field 'mAreaRoot'");
    target.mAreaRoot = finder.castView(view, R.id.rl_area_root, "field 'mAreaRoot'");
    view = finder.findRequiredView(source, R.id.tv_hospitalName, "field 'mHospitalName'");
    target.mHospitalName = finder.castView(view, R.id.tv_hospitalName, "field 'mHospitalName'");
    view = finder.findRequiredView(source, R.id.rl_hospital_root, "field 'mHospitalRoot'");
    target.mHospitalRoot = finder.castView(view, R.id.rl_hospital_root, "field 'mHospitalRoot'");
    view = finder.findRequiredView(source, R.id.tv_personType, "field 'medicalPersonType'");
    target.medicalPersonType = finder.castView(view, R.id.tv_personType, "field 'medicalPersonType'");
    view = finder.findRequiredView(source, R.id.rl_type_root, "field 'mTypeRoot'");
    target.mTypeRoot = finder.castView(view, R.id.rl_type_root, "field 'mTypeRoot'");
    view = finder.findRequiredView(source, R.id.personName, "field 'mPersonName'");
    target.mPersonName = finder.castView(view, R.id.personName, "field 'mPersonName'");
    view = finder.findRequiredView(source, R.id.medicalCardNo, "field 'mMedicalCardNo'");
    target.mMedicalCardNo = finder.castView(view, R.id.medicalCardNo, "field 'mMedicalCardNo'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mCommit'");
    target.mCommit = finder.castView(view, R.id.btn_commit, "field 'mCommit'");
    view = finder.findRequiredView(source, R.id.call, "field 'mCall'");
    target.mCall = finder.castView(view, R.id.call, "field 'mCall'");
    view = finder.findRequiredView(source, R.id.call_1, "field 'mCall1'");
    target.mCall1 = finder.castView(view, R.id.call_1, "field 'mCall1'");
    view = finder.findRequiredView(source, R.id.call_2, "field 'mCall2'");
    target.mCall2 = finder.castView(view, R.id.call_2, "field 'mCall2'");
  }

  /**
   * Clears every field that bind sets, in the same order. Any field added to bind needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.mAreaName = null;
    target.mAreaRoot = null;
    target.mHospitalName = null;
    target.mHospitalRoot = null;
    target.medicalPersonType = null;
    target.mTypeRoot = null;
    target.mPersonName = null;
    target.mMedicalCardNo = null;
    target.mCommit = null;
    target.mCall = null;
    target.mCall1 = null;
    target.mCall2 = null;
  }
}
