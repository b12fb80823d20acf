package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brinovan.cup.health.R;

/**
 * Binds the fields and click handlers of AgreementConfirmView. findRequiredView throws if an id is
 * missing from the layout.
 */
public class AgreementConfirmView$$ViewBinder<T extends com.brinovan.cup.health.ui.AgreementConfirmView>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field and method in that exception's message.
        view = finder.findRequiredView(source, R.id.custom_dialog_btn_negative, "field 'btnNegative' and method 'onClickCancel'");
        target.btnNegative = finder.castView(view, R.id.custom_dialog_btn_negative, "field 'btnNegative'");
        // The view is kept here so unbind can remove its listener after the target field is
        // cleared.
        unbinder.cancelView = view;
        // A debounced listener, so a fast double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancel();
            }
        });
        view = finder.findRequiredView(source, R.id.custom_dialog_btn_positive, "field 'btnPositive' and method 'OnClickOk'");
        target.btnPositive = finder.castView(view, R.id.custom_dialog_btn_positive, "field 'btnPositive'");
        unbinder.okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickOk();
            }
        });
        view = finder.findRequiredView(source, R.id.custom_dialog_text, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.custom_dialog_text, "field 'tvContent'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.brinovan.cup.health.ui.AgreementConfirmView>
            implements Unbinder {
        private T target;
        View cancelView;
        View okView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding is one-shot; a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        /**
         * Removing the listeners drops the views' references to the target.
         */
        protected void clearViews(T target) {
            cancelView.setOnClickListener(null);
            target.btnNegative = null;
            okView.setOnClickListener(null);
            target.btnPositive = null;
            target.tvContent = null;
        }
    }
}
