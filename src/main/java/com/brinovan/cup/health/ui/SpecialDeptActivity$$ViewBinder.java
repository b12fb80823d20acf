/*
 * ButterKnife view binder for SpecialDeptActivity. bind finds the two clickable rows by id, casts
 * them to RelativeLayout and stores them in the activity's fields, and unbind clears both fields.
 * A missing id makes bind throw.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.brinovan.cup.health.R;

public class SpecialDeptActivity$$ViewBinder<T extends SpecialDeptActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.triage_root, "field 'mTriageRoot'");
    target.mTriageRoot = finder.castView(view, R.id.triage_root, "field 'mTriageRoot'");
    view = finder.findRequiredView(source, R.id.select_doctor_root, "field 'mSelectDoctorRoot'");
    target.mSelectDoctorRoot = finder.castView(view, R.id.select_doctor_root, "field 'mSelectDoctorRoot'");
  }

  /**
   * Sets both row fields to null. Reads after this call see null.
   */
  @Override public void unbind(T target) {
    target.mTriageRoot = null;
    target.mSelectDoctorRoot = null;
  }
}
