/*
 * Closes the fragment's bigPopup whenever the bound view is clicked.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;

class PopupCloseClickListener implements View.OnClickListener {
    final SelectDoctorFragment fragment;

    PopupCloseClickListener(SelectDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.bigPopup.dismiss();

    }
}
