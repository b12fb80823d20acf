/*
 * Wires the home tab fragment's view fields to the views of its inflated layout, and clears them
 * again. bind looks up each required ID in the source view through the ButterKnife Finder, casts
 * the view to the field's declared type and stores it on the target. unbind sets the same twenty
 * fields back to null. The fragment calls bind right after inflating its layout and unbind when
 * its view is destroyed, so the fields hold views only between those two calls.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.brinovan.cup.health.R;

/**
 * Generic over T, so the same binder also serves subclasses of the fragment. The fields it writes
 * are package-private, so this class must sit in the fragment's package to reach them.
 */
public class TabHomeFragment$$ViewBinder<T extends TabHomeFragment> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an ID is absent from source, and castView fails when the view is
   * not of the field's type. A layout change that drops or retypes any of these twenty views
   * therefore breaks binding when the layout is inflated, not later. The single view variable is
   * reused between lookups.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted third argument only labels the field in the error raised when the lookup or cast
    // fails.
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_banner, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.dots_container, "field 'mDotContainer'");
    target.mDotContainer = finder.castView(view, R.id.dots_container, "field 'mDotContainer'");
    view = finder.findRequiredView(source, R.id.location, "field 'mLocation'");
    target.mLocation = finder.castView(view, R.id.location, "field 'mLocation'");
    view = finder.findRequiredView(source, R.id.location_arrow, "field 'mLocationArrow'");
    target.mLocationArrow = finder.castView(view, R.id.location_arrow, "field 'mLocationArrow'");
    view = finder.findRequiredView(source, R.id.rl_searchRoot, "field 'mSearchRoot'");
    target.mSearchRoot = finder.castView(view, R.id.rl_searchRoot, "field 'mSearchRoot'");
    view = finder.findRequiredView(source, R.id.iv_msg_icon, "field 'mMsgIcon'");
    target.mMsgIcon = finder.castView(view, R.id.iv_msg_icon, "field 'mMsgIcon'");
    view = finder.findRequiredView(source, R.id.nav_message_hint, "field 'mMessageHint'");
    target.mMessageHint = finder.castView(view, R.id.nav_message_hint, "field 'mMessageHint'");
    view = finder.findRequiredView(source, R.id.msg_root, "field 'mMsgRoot'");
    target.mMsgRoot = finder.castView(view, R.id.msg_root, "field 'mMsgRoot'");
    view = finder.findRequiredView(source, R.id.rl_register, "field 'mRegister'");
    target.mRegister = finder.castView(view, R.id.rl_register, "field 'mRegister'");
    view = finder.findRequiredView(source, R.id.rl_todayRegister, "field 'mTodayRegister'");
    target.mTodayRegister = finder.castView(view, R.id.rl_todayRegister, "field 'mTodayRegister'");
    view = finder.findRequiredView(source, R.id.rl_pay, "field 'mPay'");
    target.mPay = finder.castView(view, R.id.rl_pay, "field 'mPay'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'mCheck'");
    target.mCheck = finder.castView(view, R.id.ll_check, "field 'mCheck'");
    view = finder.findRequiredView(source, R.id.ll_report, "field 'mReport'");
    target.mReport = finder.castView(view, R.id.ll_report, "field 'mReport'");
    view = finder.findRequiredView(source, R.id.ll_more, "field 'mMore'");
    target.mMore = finder.castView(view, R.id.ll_more, "field 'mMore'");
    view = finder.findRequiredView(source, R.id.pay_msg_hint, "field 'mPayMsgHint'");
    target.mPayMsgHint = finder.castView(view, R.id.pay_msg_hint, "field 'mPayMsgHint'");
    view = finder.findRequiredView(source, R.id.rl_bear_patient, "field 'mBearPatient'");
    target.mBearPatient = finder.castView(view, R.id.rl_bear_patient, "field 'mBearPatient'");
    view = finder.findRequiredView(source, R.id.ll_bear_medicalCard, "field 'mBearMedicalCard'");
    target.mBearMedicalCard = finder.castView(view, R.id.ll_bear_medicalCard, "field 'mBearMedicalCard'");
    view = finder.findRequiredView(source, R.id.ll_connect, "field 'mConnect'");
    target.mConnect = finder.castView(view, R.id.ll_connect, "field 'mConnect'");
    view = finder.findRequiredView(source, R.id.recently_doctor, "field 'mRecentlyDoctor'");
    target.mRecentlyDoctor = finder.castView(view, R.id.recently_doctor, "field 'mRecentlyDoctor'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
  }

  /**
   * Nulls the same twenty fields in the same order as bind, dropping the fragment's references to
   * the destroyed view hierarchy. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mDotContainer = null;
    target.mLocation = null;
    target.mLocationArrow = null;
    target.mSearchRoot = null;
    target.mMsgIcon = null;
    target.mMessageHint = null;
    target.mMsgRoot = null;
    target.mRegister = null;
    target.mTodayRegister = null;
    target.mPay = null;
    target.mCheck = null;
    target.mReport = null;
    target.mMore = null;
    target.mPayMsgHint = null;
    target.mBearPatient = null;
    target.mBearMedicalCard = null;
    target.mConnect = null;
    target.mRecentlyDoctor = null;
    target.mListView = null;
  }
}
