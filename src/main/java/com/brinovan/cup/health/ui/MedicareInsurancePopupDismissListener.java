/*
 * Restores full background alpha (1f) when the unbind popup is dismissed, undoing the 0.6f dimming
 * applied when it opened.
 */
package com.brinovan.cup.health.ui;

import android.widget.PopupWindow;

class MedicareInsurancePopupDismissListener implements PopupWindow.OnDismissListener {
    final MedicareInsuranceCardActivity activity;

    MedicareInsurancePopupDismissListener(MedicareInsuranceCardActivity medicareInsuranceCardActivity) {
        this.activity = medicareInsuranceCardActivity;
    }

    @Override
    public void onDismiss() {
        activity.backgroundAlpha(1f);
    }

}
