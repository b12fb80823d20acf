/*
 * Click handler on the confirm-order dialog that dismisses it and then opens the add-person screen
 * with add_for_pay set to 2, started for a result with request code 1.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.view.View;

class ConfirmOrderAddPatientClickListener implements View.OnClickListener {
  final ConfirmOrderActivity activity;

  ConfirmOrderAddPatientClickListener(ConfirmOrderActivity confirmOrderActivity) {
    this.activity = confirmOrderActivity;
  }

  public void onClick(View v) {
    activity.mDialog.dismiss();
    Intent addMedicalPerson = new Intent(activity, AddMedicalPersonActivity.class);
    addMedicalPerson.putExtra("add_for_pay", 2);
    activity.startActivityForResult(addMedicalPerson, 1);
  }
}
