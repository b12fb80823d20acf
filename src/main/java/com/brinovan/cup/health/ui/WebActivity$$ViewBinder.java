/*
 * Binds WebActivity's view fields to the views of its layout by id, and sends clicks on chosen
 * views to the activity's onClick(View). bind finds each view through the Finder, casts it to its
 * field type and assigns it. Clickable views also get one shared DebouncingOnClickListener. unbind
 * nulls the same 23 fields that bind assigns. The click listeners are not removed.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brinovan.cup.health.R;

/**
 * The bound to WebActivity lets bind write the activity's fields and call onClick directly. Those
 * fields must therefore not be private.
 */
public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder resolves every id against source. Each view is required, so an id missing from the
   * layout stops binding with an exception naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A single listener is shared by every clickable view. It suppresses rapid repeat clicks and
    // then hands the clicked view to target.onClick, which tells views apart by their ids.
    DebouncingOnClickListener onClick = new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    };
    // status_bar_view is stored as a plain View, so no castView step is needed.
    view = finder.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.status_bar_view = view;
    view = finder.findRequiredView(source, R.id.v_overlap, "field 'v_overlap'");
    // castView converts to the field's declared type. A type mismatch fails with the description
    // text, which names the field.
    target.v_overlap = finder.castView(view, R.id.v_overlap, "field 'v_overlap'");
    // A description mentioning "method 'onClick'" marks the views that get the shared listener
    // after their field is assigned.
    view = finder.findRequiredView(source, R.id.share_btn, "field 'share_btn' and method 'onClick'");
    target.share_btn = finder.castView(view, R.id.share_btn, "field 'share_btn'");
    view.setOnClickListener(onClick);
    view = finder.findRequiredView(source, R.id.rg_root, "field 'mRgRoot'");
    target.mRgRoot = finder.castView(view, R.id.rg_root, "field 'mRgRoot'");
    view = finder.findRequiredView(source, R.id.home_tab, "field 'mHomeTab' and method 'onClick'");
    target.mHomeTab = finder.castView(view, R.id.home_tab, "field 'mHomeTab'");
    view.setOnClickListener(onClick);
    view = finder.findRequiredView(source, R.id.msg_tab, "field 'mMsgTab' and method 'onClick'");
    target.mMsgTab = finder.castView(view, R.id.msg_tab, "field 'mMsgTab'");
    view.setOnClickListener(onClick);
    view = finder.findRequiredView(source, R.id.mine_tab, "field 'mMineTab' and method 'onClick'");
    target.mMineTab = finder.castView(view, R.id.mine_tab, "field 'mMineTab'");
    view.setOnClickListener(onClick);
    // change_env is bound and clickable like the tab views. Its handling lives in
    // WebActivity.onClick.
    view = finder.findRequiredView(source, R.id.change_env, "field 'change_env' and method 'onClick'");
    target.change_env = finder.castView(view, R.id.change_env, "field 'change_env'");
    view.setOnClickListener(onClick);
    view = finder.findRequiredView(source, R.id.mall_tab, "field 'mMallTab' and method 'onClick'");
    target.mMallTab = finder.castView(view, R.id.mall_tab, "field 'mMallTab'");
    view.setOnClickListener(onClick);
    view = finder.findRequiredView(source, R.id.baike_tab, "field 'mBaikeTab' and method 'onClick'");
    target.mBaikeTab = finder.castView(view, R.id.baike_tab, "field 'mBaikeTab'");
    view.setOnClickListener(onClick);
    // The error view takes clicks as well, so taps on it reach onClick.
    view = finder.findRequiredView(source, R.id.rl_error, "field 'mRlError' and method 'onClick'");
    target.mRlError = finder.castView(view, R.id.rl_error, "field 'mRlError'");
    view.setOnClickListener(onClick);
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_current_env_url, "field 'tv_current_env_url'");
    target.tv_current_env_url = finder.castView(view, R.id.tv_current_env_url, "field 'tv_current_env_url'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.home_name, "field 'mHomeName' and method 'onClick'");
    target.mHomeName = finder.castView(view, R.id.home_name, "field 'mHomeName'");
    view.setOnClickListener(onClick);
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view.setOnClickListener(onClick);
    view = finder.findRequiredView(source, R.id.rl_rg_root, "field 'mLlRgRoot'");
    target.mLlRgRoot = finder.castView(view, R.id.rl_rg_root, "field 'mLlRgRoot'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
    target.mRlContent = finder.castView(view, R.id.rl_content, "field 'mRlContent'");
    view = finder.findRequiredView(source, R.id.loading, "field 'mTvLoading'");
    target.mTvLoading = finder.castView(view, R.id.loading, "field 'mTvLoading'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'mSearch' and method 'onClick'");
    target.mSearch = finder.castView(view, R.id.rl_search, "field 'mSearch'");
    view.setOnClickListener(onClick);
    view = finder.findRequiredView(source, R.id.scan, "field 'mScan' and method 'onClick'");
    target.mScan = finder.castView(view, R.id.scan, "field 'mScan'");
    view.setOnClickListener(onClick);
    // mProgressBar is bound without a listener, as are the other views whose description has no
    // method.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.rl_setting, "field 'mRlSetting' and method 'onClick'");
    target.mRlSetting = finder.castView(view, R.id.rl_setting, "field 'mRlSetting'");
    view.setOnClickListener(onClick);
    // rg_scan has a click handler but no field on the activity.
    view = finder.findRequiredView(source, R.id.rg_scan, "method 'onClick'");
    view.setOnClickListener(onClick);
  }

  /**
   * Nulls the same 23 fields that bind assigns, so the activity holds no view references
   * afterward. The click listeners stay on the views and still point at the target.
   */
  @Override public void unbind(T target) {
    target.status_bar_view = null;
    target.v_overlap = null;
    target.share_btn = null;
    target.mRgRoot = null;
    target.mHomeTab = null;
    target.mMsgTab = null;
    target.mMineTab = null;
    target.change_env = null;
    target.mMallTab = null;
    target.mBaikeTab = null;
    target.mRlError = null;
    target.mTitle = null;
    target.tv_current_env_url = null;
    target.mToolbar = null;
    target.mHomeName = null;
    target.mBack = null;
    target.mLlRgRoot = null;
    target.mRlContent = null;
    target.mTvLoading = null;
    target.mSearch = null;
    target.mScan = null;
    target.mProgressBar = null;
    target.mRlSetting = null;
  }
}
