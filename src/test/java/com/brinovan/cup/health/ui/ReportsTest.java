/*
 * Checks CheckReportActivity for the logged-in user. It opens on the exam tab with a seven-day
 * range, the lab tab lists one blood test, and a new begin date chosen in DatePickerPopup moves
 * the whole range and reloads the tabs. The second test opens the lab report in
 * ReportDetailActivity and checks its items and the panel toggle. Screens starts every activity
 * and destroys it after each test.
 */
package com.brinovan.cup.health.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/** Lab and exam reports of a patient in a date range, and one report's items. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends Screens {

    @Before
    public void setUp() {
        login("13800000001", "123456");
    }

    /**
     * Shifts a clone, so c is left unchanged; offset -7 on the 10th of a month gives the 3rd.
     */
    private static String day(Calendar c, int offset) {
        Calendar d = (Calendar) c.clone();
        d.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(d.getTime());
    }

    @Test
    public void reportsOfThePatientInTheRangeOnlyAndThePickerMovesTheRange() {
        final CheckReportActivity a = start(CheckReportActivity.class, new Intent());
        // exam tab first, last 7 days up to yesterday: the chest film of 10 days ago is outside
        assertTrue(TestSupport.idleUntil(() -> a.inspectionReports != null));
        assertEquals(0, a.inspectionReports.size());
        assertEquals("张三", a.mName.getText().toString());
        assertEquals(day(Calendar.getInstance(), -7), a.mBeginDateTextView.getText().toString());
        a.mTestResult.performClick();
        assertTrue(TestSupport.idleUntil(() -> a.laboratoryReports != null && a.laboratoryReports.size() == 1));
        ListView lv = a.mPullToRefreshListView.getRefreshableView();
        // Adapter position 1 holds the single lab report, so a non-data row sits at position 0.
        assertTrue(text(lv.getAdapter().getView(1, null, lv), R.id.testName).contains("血常规"));

        // a start 12 days ago moves the end to 6 days ago: the blood test of 3 days ago drops out
        a.mBeginDateTextView.performClick();
        DatePickerPopup popup = (DatePickerPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Calendar begin = Calendar.getInstance();
        begin.add(Calendar.DATE, -12);
        // The year wheel treats item 100 as the current year, so a begin twelve days back in the
        // same year picks 100 and one that crosses into last year picks 99. The month wheel takes
        // Calendar's zero-based month as it is, and the day wheel is zero-based, so the 5th is
        // item 4.
        popup.yearWheel.setCurrentItem(100 - (Calendar.getInstance().get(Calendar.YEAR) - begin.get(Calendar.YEAR)));
        popup.monthWheel.setCurrentItem(begin.get(Calendar.MONTH));
        popup.dayWheel.setCurrentItem(begin.get(Calendar.DAY_OF_MONTH) - 1);
        // The current list object is kept so the wait below ends only once the reload after submit
        // has replaced it with a new one.
        final List<?> before = a.laboratoryReports;
        popup.getContentView().findViewById(R.id.submit).performClick();
        assertEquals(day(begin, 0), a.mBeginDateTextView.getText().toString());
        // The end follows the begin by six days, keeping seven days in the range: a begin on the
        // 1st gives an end on the 7th.
        assertEquals(day(begin, 6), a.mEndDateTextView.getText().toString());
        assertTrue(TestSupport.idleUntil(() -> a.laboratoryReports != before));
        assertEquals(0, a.laboratoryReports.size());
        // Back on the exam tab the moved range now takes in the exam of ten days ago.
        a.mCheckResult.performClick();
        assertTrue(TestSupport.idleUntil(() -> a.inspectionReports != null && a.inspectionReports.size() == 1));
        assertEquals("E0001", a.inspectionReports.get(0).getVisitNO());
    }

    @Test
    public void aLabReportOpensWithItsItems() {
        final CheckReportActivity a = start(CheckReportActivity.class, new Intent());
        assertTrue(TestSupport.idleUntil(() -> a.inspectionReports != null));
        a.mTestResult.performClick();
        assertTrue(TestSupport.idleUntil(() -> a.laboratoryReports != null && a.laboratoryReports.size() == 1));
        ListView lv = a.mPullToRefreshListView.getRefreshableView();
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReportDetailActivity.class.getName(), next.getComponent().getClassName());
        // The lab report is handed to the detail screen as TYPE 1.
        assertEquals(1, next.getIntExtra("TYPE", -1));

        final ReportDetailActivity d = start(ReportDetailActivity.class, next);
        assertTrue(TestSupport.idleUntil(() -> d.laboratoryItems != null));
        assertEquals("检查名称：血常规", d.mTestName.getText().toString());
        assertEquals("张三", d.mName.getText().toString());
        assertEquals(3, d.mPullToRefreshListView.getAdapter().getCount());
        assertEquals("偏低", d.laboratoryItems.get(1).getNormalFlag());
        // The detail panel stays hidden until mCheckRoot is tapped.
        assertEquals(View.GONE, d.mDetail.getVisibility());
        d.mCheckRoot.performClick();
        assertEquals(View.VISIBLE, d.mDetail.getVisibility());
    }
}
