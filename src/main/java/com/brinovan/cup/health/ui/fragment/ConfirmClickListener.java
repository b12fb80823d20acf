/*
 * Starts the doctor list load on the owning SelectDoctorFragment whenever the bound view is
 * tapped.
 */
package com.brinovan.cup.health.ui.fragment;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final SelectDoctorFragment fragment;

    ConfirmClickListener(SelectDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.postDoctorListLoadStart();

    }
}
