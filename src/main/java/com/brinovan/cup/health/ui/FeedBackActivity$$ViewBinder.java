/*
 * Fills FeedBackActivity's content field, submit button and root layout from the layout ids, and
 * clears them on unbind. Each lookup is required, so a layout lacking one of these ids fails
 * during ButterKnife.bind rather than leaving a null field.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

// Generated code from Butter Knife. Do not modify!
public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.add_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.register, "field 'mButton'");
    target.mButton = finder.castView(view, R.id.register, "field 'mButton'");
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
  }

  @Override public void unbind(T target) {
    target.mContent = null;
    target.mButton = null;
    target.mRoot = null;
  }
}
