package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.ui.custom_widget.OverlapView;

/**
 * Binds WebActivity's view fields and click handlers. Every view named here must exist in the
 * activity's layout: findRequiredView throws when one is missing, and castView throws when the
 * view is not of the field's type.
 */
public class WebActivity$$ViewBinder<T extends WebActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be recorded on it as it is bound, which lets
    // unbind detach exactly those listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.status_bar_view = finder.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.v_overlap = finder.castView(finder.findRequiredView(source, R.id.v_overlap, "field 'v_overlap'"), R.id.v_overlap, "field 'v_overlap'");
    view = finder.findRequiredView(source, R.id.share_btn, "field 'share_btn' and method 'onClick'");
    target.share_btn = finder.castView(view, R.id.share_btn, "field 'share_btn'");
    unbinder.shareButton = view;
    // Each listener forwards to the single target.onClick, which tells the views apart by id. The
    // debouncing wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRgRoot = finder.castView(finder.findRequiredView(source, R.id.rg_root, "field 'mRgRoot'"), R.id.rg_root, "field 'mRgRoot'");
    view = finder.findRequiredView(source, R.id.home_tab, "field 'mHomeTab' and method 'onClick'");
    target.mHomeTab = finder.castView(view, R.id.home_tab, "field 'mHomeTab'");
    unbinder.homeTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.msg_tab, "field 'mMsgTab' and method 'onClick'");
    target.mMsgTab = finder.castView(view, R.id.msg_tab, "field 'mMsgTab'");
    unbinder.msgTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_tab, "field 'mMineTab' and method 'onClick'");
    target.mMineTab = finder.castView(view, R.id.mine_tab, "field 'mMineTab'");
    unbinder.mineTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.change_env, "field 'change_env' and method 'onClick'");
    target.change_env = finder.castView(view, R.id.change_env, "field 'change_env'");
    unbinder.changeEnvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mall_tab, "field 'mMallTab' and method 'onClick'");
    target.mMallTab = finder.castView(view, R.id.mall_tab, "field 'mMallTab'");
    unbinder.mallTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.baike_tab, "field 'mBaikeTab' and method 'onClick'");
    target.mBaikeTab = finder.castView(view, R.id.baike_tab, "field 'mBaikeTab'");
    unbinder.baikeTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_error, "field 'mRlError' and method 'onClick'");
    target.mRlError = finder.castView(view, R.id.rl_error, "field 'mRlError'");
    unbinder.rlErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.tv_current_env_url = finder.castView(finder.findRequiredView(source, R.id.tv_current_env_url, "field 'tv_current_env_url'"), R.id.tv_current_env_url, "field 'tv_current_env_url'");
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.home_name, "field 'mHomeName' and method 'onClick'");
    target.mHomeName = finder.castView(view, R.id.home_name, "field 'mHomeName'");
    unbinder.homeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlRgRoot = finder.castView(finder.findRequiredView(source, R.id.rl_rg_root, "field 'mLlRgRoot'"), R.id.rl_rg_root, "field 'mLlRgRoot'");
    target.mRlContent = finder.castView(finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'"), R.id.rl_content, "field 'mRlContent'");
    target.mTvLoading = finder.castView(finder.findRequiredView(source, R.id.loading, "field 'mTvLoading'"), R.id.loading, "field 'mTvLoading'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'mSearch' and method 'onClick'");
    target.mSearch = finder.castView(view, R.id.rl_search, "field 'mSearch'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.scan, "field 'mScan' and method 'onClick'");
    target.mScan = finder.castView(view, R.id.scan, "field 'mScan'");
    unbinder.scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mProgressBar = finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'"), R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.rl_setting, "field 'mRlSetting' and method 'onClick'");
    target.mRlSetting = finder.castView(view, R.id.rl_setting, "field 'mRlSetting'");
    unbinder.rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rg_scan has a click handler but no field on the activity. Its view is kept only on the
    // unbinder so the listener can be removed later.
    view = finder.findRequiredView(source, R.id.rg_scan, "method 'onClick'");
    unbinder.rgScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity and every view that was given a listener, so the bindings can be released
   * together.
   */
  protected static class InnerUnbinder<T extends WebActivity> implements Unbinder {
    private T activity;

    View shareButton;
    View homeTab;
    View msgTab;
    View mineTab;
    View changeEnvView;
    View mallTab;
    View baikeTab;
    View rlErrorView;
    View homeNameView;
    View backView;
    View searchView;
    View scanView;
    View rlSettingView;
    View rgScanView;

    protected InnerUnbinder(T target) {
      activity = target;
    }

    /**
     * Allowed once: a second call throws because the activity reference has already been cleared.
     */
    @Override
    public final void unbind() {
      // The check and the clearing below make unbind one-shot.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(activity);
      activity = null;
    }

    /**
     * Nulls every bound field and removes every listener. Each listener captures the target, so a
     * view that outlives the activity would otherwise keep the activity reachable. Any new binding
     * in bind needs a matching release here.
     */
    protected void releaseViews(T target) {
      target.status_bar_view = null;
      target.v_overlap = null;
      shareButton.setOnClickListener(null);
      target.share_btn = null;
      target.mRgRoot = null;
      homeTab.setOnClickListener(null);
      target.mHomeTab = null;
      msgTab.setOnClickListener(null);
      target.mMsgTab = null;
      mineTab.setOnClickListener(null);
      target.mMineTab = null;
      changeEnvView.setOnClickListener(null);
      target.change_env = null;
      mallTab.setOnClickListener(null);
      target.mMallTab = null;
      baikeTab.setOnClickListener(null);
      target.mBaikeTab = null;
      rlErrorView.setOnClickListener(null);
      target.mRlError = null;
      target.mTitle = null;
      target.tv_current_env_url = null;
      target.mToolbar = null;
      homeNameView.setOnClickListener(null);
      target.mHomeName = null;
      backView.setOnClickListener(null);
      target.mBack = null;
      target.mLlRgRoot = null;
      target.mRlContent = null;
      target.mTvLoading = null;
      searchView.setOnClickListener(null);
      target.mSearch = null;
      scanView.setOnClickListener(null);
      target.mScan = null;
      target.mProgressBar = null;
      rlSettingView.setOnClickListener(null);
      target.mRlSetting = null;
      // No field to clear, since rg_scan was bound for its click handler only.
      rgScanView.setOnClickListener(null);
    }
  }
}
