/*
 * Wires the OK button of DefenseHijackingActivity to onClickOk through a debouncing listener, so a
 * burst of quick taps runs the handler once. findRequiredView throws if the layout has no btn_ok.
 * unbind has nothing to clear because no view fields are kept.
 */
package com.brinovan.cup.health.defense;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brinovan.cup.health.R;

public class DefenseHijackingActivity$$ViewBinder<T extends DefenseHijackingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClickOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickOk();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
