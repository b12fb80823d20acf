/*
 * Timer task that dismisses the evaluation dialog, then ends the activity with result code 5 and
 * an empty Intent.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;

import java.util.TimerTask;

class EvaluationFinishTask extends TimerTask {
    final EvaluationActivity evaluationActivity;
    EvaluationFinishTask(EvaluationActivity evaluationActivity) {
        this.evaluationActivity = evaluationActivity;
    }
    @Override
    public void run() {
        evaluationActivity.mDialog.dismiss();
        Intent intent = new Intent();
        // setResult is called before finish so the result is set when the activity closes and is
        // delivered to the caller.
        evaluationActivity.setResult(5, intent);
        evaluationActivity.finish();
    }
}
