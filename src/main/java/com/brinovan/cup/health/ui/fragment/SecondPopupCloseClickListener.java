/*
 * Closes the fragment's halfPopup whenever the bound view is clicked.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;

class SecondPopupCloseClickListener implements View.OnClickListener {
    final SelectDoctorFragment fragment;

    SecondPopupCloseClickListener(SelectDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.halfPopup.dismiss();

    }
}
