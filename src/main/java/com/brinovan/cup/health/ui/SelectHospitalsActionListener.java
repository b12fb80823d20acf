/*
 * A click listener that calls postCityLoadStart on SelectHospitalsActivity on every click.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

class SelectHospitalsActionListener implements View.OnClickListener {
    final SelectHospitalsActivity activity;

    SelectHospitalsActionListener(SelectHospitalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.postCityLoadStart();
    }
}
