/*
 * Timer task that closes out the add-person screen once it runs: it dismisses the activity's
 * dialog, then either moves on to the card manager or hands a result back to the caller.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;

import java.util.TimerTask;

class AddMedicalPersonFinishTask extends TimerTask {
  final AddMedicalPersonActivity activity;
  final Intent resultIntent;

  AddMedicalPersonFinishTask(AddMedicalPersonActivity addMedicalPersonActivity, Intent intent) {
    this.activity = addMedicalPersonActivity;
    this.resultIntent = intent;
  }

  public void run() {
    activity.mDialog.dismiss();
    // When managerTag is 9, addForPay is never checked: this path opens MedicalCardManagerActivity
    // and sets no result before finishing.
    if (activity.managerTag == 9) {
      Intent intent = new Intent(activity, MedicalCardManagerActivity.class);
      activity.startActivity(intent);
      activity.finish();
    } else {
      // Only this branch attaches savedPatient under save_patient_key and returns code 6;
      // otherwise code 1 goes back with the intent untouched.
      if (activity.addForPay) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("save_patient_key", activity.savedPatient);
        resultIntent.putExtras(bundle);
        activity.setResult(6, resultIntent);
      } else {
        activity.setResult(1, resultIntent);
      }
      activity.finish();
    }
  }
}
