/*
 * Timer task that closes the evaluation activity's mDialog when the Timer scheduling it fires,
 * reaching the dialog through the activity passed in.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class EvaluationCloseDialogTask  extends TimerTask {
    final EvaluationActivity evaluationActivity;
    EvaluationCloseDialogTask (EvaluationActivity evaluationActivity) {
        this.evaluationActivity = evaluationActivity;
    }
    @Override
    public void run() {
        evaluationActivity.mDialog.dismiss();
    }
}
