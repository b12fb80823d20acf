/*
 * Copies the views of EvaluationActivity's layout into its four annotated fields, and clears them
 * again on unbind. bind looks each id up in source, so ButterKnife.bind must run after the layout
 * is set. unbind nulls the same four fields so the activity no longer holds its views.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

// Generated code from Butter Knife. Do not modify!
public class EvaluationActivity$$ViewBinder<T extends EvaluationActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so every one
    // of these ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.add_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.add_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.register, "field 'mRegister'");
    target.mRegister = finder.castView(view, R.id.register, "field 'mRegister'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.ratingBar, "field 'mRatingBar'");
  }

  @Override public void unbind(T target) {
    target.mContent = null;
    target.mRoot = null;
    target.mRegister = null;
    target.mRatingBar = null;
  }
}
