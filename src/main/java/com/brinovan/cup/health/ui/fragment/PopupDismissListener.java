/*
 * Resets the doctor-selection screen when the plan popup closes. It restores full background
 * opacity, clears planLoading so ReserveClickListener accepts taps again, and empties planSources.
 */
package com.brinovan.cup.health.ui.fragment;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final SelectDoctorFragment fragment;
    PopupDismissListener(SelectDoctorFragment fragment) {
        this.fragment= fragment;
    }

    @Override
    public void onDismiss() {
        fragment.backgroundAlpha(1f);
        fragment.planLoading = false;
        fragment.planSources.clear();
    }
}
