/*
 * Background task that fetches selection data off the main thread: the city list when addType is
 * 1, or the hospitals of the chosen cityId when it is 2; any other value fetches nothing.
 */
package com.brinovan.cup.health.ui;

import android.os.AsyncTask;

import com.brinovan.cup.health.http.request.ReserveRegistrationUtil;

class AddMedicalPersonSelectLoadTask extends AsyncTask<Void, Void, Void> {
  final AddMedicalPersonSelect select;

  AddMedicalPersonSelectLoadTask(AddMedicalPersonSelect addMedicalPersonSelect) {
    this.select = addMedicalPersonSelect;
  }

  protected Void doInBackground(Void... arg0) {
    if (select.addType == 1) {
      ReserveRegistrationUtil.getCity();
    } else if (select.addType == 2) {
      ReserveRegistrationUtil.getScheduleHospitals(select.cityId);
    }
    return null;
  }
}
