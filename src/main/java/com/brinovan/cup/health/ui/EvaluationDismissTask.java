/*
 * Timer task that dismisses the evaluation activity's mDialog when its Timer fires, and does
 * nothing else.
 */
package com.brinovan.cup.health.ui;

import java.util.TimerTask;

class EvaluationDismissTask extends TimerTask {
    final EvaluationActivity evaluationActivity;
    EvaluationDismissTask(EvaluationActivity evaluationActivity) {
        this.evaluationActivity = evaluationActivity;
    }
    @Override
    public void run() {
        evaluationActivity.mDialog.dismiss();
    }
}
