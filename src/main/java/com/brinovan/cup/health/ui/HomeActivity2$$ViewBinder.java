/*
 * Connects HomeActivity2's tab radio group, pager, three tab buttons and toolbar to their layout
 * views through ButterKnife's ViewBinder contract. bind looks up each id in the source with
 * findRequiredView, casts the view to the field's declared type with castView, and assigns it.
 * unbind sets the same six fields back to null.
 */
package com.brinovan.cup.health.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.view.NoScrollViewPager;

public class HomeActivity2$$ViewBinder<T extends com.brinovan.cup.health.ui.HomeActivity2> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The field description is what findRequiredView reports when the id is absent, so a layout
    // without any of these ids fails during binding rather than later through a null field.
    view = finder.findRequiredView(source, R.id.activity_main_radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.activity_main_radioGroup, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.viewpager_home, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager_home, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.home_radio_btn, "field 'mHome'");
    target.mHome = finder.castView(view, R.id.home_radio_btn, "field 'mHome'");
    view = finder.findRequiredView(source, R.id.find_radio_btn, "field 'mFind'");
    target.mFind = finder.castView(view, R.id.find_radio_btn, "field 'mFind'");
    view = finder.findRequiredView(source, R.id.mine_radio_btn, "field 'mMine'");
    target.mMine = finder.castView(view, R.id.mine_radio_btn, "field 'mMine'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mRadioGroup = null;
    target.mViewPager = null;
    target.mHome = null;
    target.mFind = null;
    target.mMine = null;
    target.mToolbar = null;
  }
}
