/*
 * ButterKnife binder that looks up each view by id in the source and stores it in the matching
 * MallFragment field; unbind clears the same fields.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

/**
 * Binds the banner, its dot row, the three menu entries and the product list to the target's
 * fields.
 */
public class MallFragment$$ViewBinder<T extends MallFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, so every view
    // here must exist in the layout.
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'mViewPager'");
    // castView casts the found view to the field's type; a type mismatch also fails with the field
    // named.
    target.mViewPager = finder.castView(view, R.id.vp_banner, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.dots_container, "field 'mDotContainer'");
    target.mDotContainer = finder.castView(view, R.id.dots_container, "field 'mDotContainer'");
    view = finder.findRequiredView(source, R.id.menu_item1, "field 'mMenuItem1'");
    target.mMenuItem1 = finder.castView(view, R.id.menu_item1, "field 'mMenuItem1'");
    view = finder.findRequiredView(source, R.id.menu_item2, "field 'mMenuItem2'");
    target.mMenuItem2 = finder.castView(view, R.id.menu_item2, "field 'mMenuItem2'");
    view = finder.findRequiredView(source, R.id.menu_item3, "field 'mMenuItem3'");
    target.mMenuItem3 = finder.castView(view, R.id.menu_item3, "field 'mMenuItem3'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
  }

  /**
   * Nulling the fields lets the fragment drop its view references once its view is gone.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mDotContainer = null;
    target.mMenuItem1 = null;
    target.mMenuItem2 = null;
    target.mMenuItem3 = null;
    target.mListView = null;
  }
}
