/*
 * Copies each rating change from a RatingBar into the evaluation activity's weight field.
 */
package com.brinovan.cup.health.ui;

import android.widget.RatingBar;

class EvaluationRatingListener implements RatingBar.OnRatingBarChangeListener {
    final EvaluationActivity evaluationActivity;
    EvaluationRatingListener(EvaluationActivity evaluationActivity) {
        this.evaluationActivity = evaluationActivity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The cast truncates, so 3.5 stores weight 3; fromUser is ignored, so programmatic changes
        // update weight too.
        evaluationActivity.weight = (int) rating;
    }
}
