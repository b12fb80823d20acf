/*
 * Copies the four views of the message screen's layout into the activity's fields and clears them
 * again. bind finds each id with findRequiredView, which fails with the quoted field description
 * if the id is missing, and castView converts it to the field's type, so mSeeDetail must be a
 * Button; unbind sets all four fields to null.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

/**
 * Binds the views of {@link MessageContentActivity} to its fields.
 */
public class MessageContentActivity$$ViewBinder<T extends com.brinovan.cup.health.ui.MessageContentActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.see_detail, "field 'mSeeDetail'");
    target.mSeeDetail = finder.castView(view, R.id.see_detail, "field 'mSeeDetail'");
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.mContent = null;
    target.mDate = null;
    target.mSeeDetail = null;
  }
}
