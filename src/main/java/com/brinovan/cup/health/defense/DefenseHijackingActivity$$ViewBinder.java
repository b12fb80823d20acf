package com.brinovan.cup.health.defense;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brinovan.cup.health.R;

public class DefenseHijackingActivity$$ViewBinder<T extends DefenseHijackingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws if the layout has no btn_ok, naming onClickOk in the message.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClickOk'");
    unbinder.view = view;
    // Debounced listener: repeat taps in quick succession are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DefenseHijackingActivity> implements Unbinder {
    View view;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws. The target is cleared only after the listener is released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(target);

      target = null;
    }

    protected void releaseViews(T target) {
      // Dropping the listener stops the view from holding the activity.
      view.setOnClickListener(null);
    }
  }
}
