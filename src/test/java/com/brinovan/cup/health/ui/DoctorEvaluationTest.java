/*
 * Logs in, opens the list of visits that can be rated, rates the only one, and checks that it
 * leaves the list at once and stays gone after a reload from the server. DataManageService is
 * created by hand around the whole flow, and destroyed in finally so it never outlives the test.
 * The rating screen's result is handed back to the list manually, because the two activities are
 * built separately.
 */
package com.brinovan.cup.health.ui;

import static com.brinovan.cup.health.ui.Steps.clickRow;
import static com.brinovan.cup.health.ui.Steps.list;
import static com.brinovan.cup.health.ui.Steps.next;
import static com.brinovan.cup.health.ui.Steps.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.http.DataManageService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** Doctor evaluation: the visits of the first patient that can be rated, and rating one. */
@RunWith(RobolectricTestRunner.class)
public class DoctorEvaluationTest {

    @Test
    public void aRatedVisitLeavesTheListAndIsNotOfferedAgain() {
        TestSupport.startServer();
        ServiceController<DataManageService> service = Robolectric.buildService(DataManageService.class).create();
        try {
            Steps.logIn("13800000001", "123456");
            DoctorFeedbackActivity visits = start(DoctorFeedbackActivity.class, new Intent());
            assertTrue(TestSupport.idleUntil(() -> visits.feedbackList != null));
            // The list is loaded for the first patient, whose id the screen keeps in patientId.
            assertEquals("501", visits.patientId);
            assertEquals(1, visits.feedbackList.size());
            assertEquals("张明", visits.feedbackList.get(0).getDoctorName());

            clickRow(list(visits, R.id.pulltoRefreshlistview), 0);
            Intent rate = next(visits, EvaluationActivity.class);
            // The rating intent carries the visit's record id in order_detail.
            assertEquals("R100001", rate.getStringExtra("order_detail"));
            EvaluationActivity evaluation = start(EvaluationActivity.class, rate);
            evaluation.mRatingBar.setRating(4);
            evaluation.mContent.setText("医生很耐心");
            Steps.tap(evaluation.mRegister);
            assertTrue(TestSupport.idleUntil(evaluation::isFinishing));
            // Result code 5 marks a submitted rating; the list is given that result by hand.
            assertEquals(5, shadowOf(evaluation).getResultCode());
            shadowOf(visits).receiveResult(rate, 5, shadowOf(evaluation).getResultIntent());
            // The rated visit is removed locally on the result, before any reload.
            assertEquals(0, visits.feedbackList.size());

            // Calling onRefresh directly reloads from the server. The wait then needs an empty
            // list, the loading dialog closed and mDataInfo filled, which is the text shown when
            // the list is empty.
            visits.onRefresh(visits.mPullToRefreshListView);
            assertTrue(TestSupport.idleUntil(() -> visits.feedbackList.isEmpty() && !visits.mDialog.isShowing()
                    && visits.mDataInfo.getText().length() > 0));
        } finally {
            service.destroy();
        }
    }
}
