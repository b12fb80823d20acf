/*
 * Drives the exam-appointment screens under Robolectric as a logged-in user, through list, picker,
 * popup and ticket. examList opens the appointment list and waits for it to load, and row builds
 * an adapter row for a data index. pick takes the picker activity that the host last started, taps
 * one choice and feeds the result back to the host. choose chains three picks in a fixed order:
 * area, then date, then half day. book uses these helpers to make the booking that the ticket and
 * change tests start from, and picker indexes always count data rows, never the list header.
 */
package com.brinovan.cup.health.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Exam appointments: book a time through area, date and half day; change it; cancel it. */
@RunWith(RobolectricTestRunner.class)
public class ExamScheduleTest extends Screens {
    /**
     * Fixed once when the class loads, as ISO year-month-day text, which is the form the ticket
     * date and the date picker's values are compared against.
     */
    private static final String TOMORROW = LocalDate.now().plusDays(1).toString();

    @Before
    public void setUp() {
        login("13800000001", "123456");
    }

    /**
     * Returns only once examList is non-null, so callers read loaded rows rather than an adapter
     * that is still empty.
     */
    private ScheduleCheckActivity examList() {
        final ScheduleCheckActivity a = start(ScheduleCheckActivity.class, new Intent());
        assertTrue(TestSupport.idleUntil(() -> a.examList != null));
        return a;
    }

    private static View row(ScheduleCheckActivity a, int i) {
        ListView lv = a.mPullToRefreshListView.getRefreshableView();
        // The pull-to-refresh list carries header views, so data index i sits at i plus their
        // count; a null convert view makes the adapter build a fresh row on every call, bound to
        // the current data.
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    /** Opens the picker the host just started, taps its row i and hands the result back. */
    private SchedulePopSelectActivity pick(Activity host, int i) {
        // Consumes the start request, so a later call sees the next one; starting the picker with
        // that same intent keeps the host's extras and lets receiveResult match it.
        Intent request = shadowOf(host).getNextStartedActivity();
        assertEquals(SchedulePopSelectActivity.class.getName(), request.getComponent().getClassName());
        final SchedulePopSelectActivity p = start(SchedulePopSelectActivity.class, request);
        // A count above one means at least one choice has loaded besides the single header that
        // the +1 below assumes.
        assertTrue(TestSupport.idleUntil(() -> p.mPullToRefreshListView.getRefreshableView().getAdapter().getCount() > 1));
        ListView lv = p.mPullToRefreshListView.getRefreshableView();
        // Position i+1 skips that header, so index 0 is the first choice.
        lv.performItemClick(lv.getAdapter().getView(i + 1, null, lv), i + 1, i + 1);
        ShadowActivity result = shadowOf(p);
        // The click must make the picker finish with its result; only then are its result code and
        // intent read and handed to the host's onActivityResult.
        assertTrue(p.isFinishing());
        destroy(p);
        shadowOf(host).receiveResult(request, result.getResultCode(), result.getResultIntent());
        return p;
    }

    /** Picks area, date and half day in the open popup (content view v). */
    private void choose(Activity host, View v, int area, int date, int apm) {
        // Area is picked first because the date choices depend on it, as the cache test at the end
        // shows.
        v.findViewById(R.id.rl_schedulecheck_pop_area).performClick();
        pick(host, area);
        v.findViewById(R.id.rl_schedulecheck_pop_date).performClick();
        pick(host, date);
        v.findViewById(R.id.rl_schedulecheck_pop_apm).performClick();
        pick(host, apm);
    }

    /** Books the unbooked CT of card JN00010001 for tomorrow afternoon at the first area. */
    private CheckScheduleTicketActivity book() {
        final ScheduleCheckActivity a = examList();
        // Row 0 of the seed data is the unbooked exam, and booking needs it that way.
        assertEquals("未预约", text(row(a, 0), R.id.tv_schedule_check_schedulestatus));
        row(a, 0).findViewById(R.id.btn_schedule_check).performClick();
        assertTrue(a.popupWindow.isShowing());
        // Area 0, its second date and its second half day; the first test expects these to read as
        // tomorrow afternoon.
        choose(a, a.popupWindow.getContentView(), 0, 1, 1);
        a.popupWindow.getContentView().findViewById(R.id.btn_schedulecheck_pop_confirm).performClick();
        // The ticket screen starts only after the booking reply arrives, hence the wait.
        assertTrue(TestSupport.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null));
        Intent ticket = shadowOf(a).getNextStartedActivity();
        assertEquals(CheckScheduleTicketActivity.class.getName(), ticket.getComponent().getClassName());
        // The list row also turns booked in place, without the list being reopened.
        assertTrue(TestSupport.idleUntil(() -> "已预约".equals(text(row(a, 0), R.id.tv_schedule_check_schedulestatus))));
        return start(CheckScheduleTicketActivity.class, ticket);
    }

    @Test
    public void aTimeBookedThroughAreaDateAndHalfDayShowsOnTheTicket() {
        CheckScheduleTicketActivity t = book();
        assertEquals("已预约", t.mScheduleStatus.getText().toString());
        // Date index 1 and half-day index 1 chosen in book come back as TOMORROW followed by the
        // afternoon label.
        assertEquals(TOMORROW + " 下午", t.mTvScheduleDate.getText().toString());
        // The notes name the location of the first area.
        assertTrue(t.mPayAttention.getText().toString().contains("检查地点：济南市第一人民医院"));
    }

    @Test
    public void theTicketChangesTheTimeThenCancelsItAndTheTimeIsFreeAgain() {
        final CheckScheduleTicketActivity t = book();
        // Editing opens the same kind of popup on the ticket itself, so the ticket is passed to
        // choose as the host.
        t.mEditSchedule.performClick();
        // the second area opens tomorrow first; its morning
        choose(t, t.popupWindow.getContentView(), 1, 0, 0);
        t.popupWindow.getContentView().findViewById(R.id.btn_schedulecheck_pop_confirm).performClick();
        // The ticket updates in place after the change reply, and its notes then name the second
        // area's location.
        assertTrue(TestSupport.idleUntil(() -> (TOMORROW + " 上午").equals(t.mTvScheduleDate.getText().toString())));
        assertTrue(t.mPayAttention.getText().toString().contains("济南市中心医院"));

        t.mCancelSchedule.performClick();
        // Only the dialog's confirm button sends the cancel; the ticket then starts the list
        // screen and finishes.
        t.cancelDialog.findViewById(R.id.btn_schedule_check_sure).performClick();
        assertTrue(TestSupport.idleUntil(() -> shadowOf(t).peekNextStartedActivity() != null));
        assertEquals(ScheduleCheckActivity.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
        assertTrue(t.isFinishing());

        // the list shows it unbooked, and the second area's morning has its 2 places again
        ScheduleCheckActivity a = examList();
        assertEquals("未预约", text(row(a, 0), R.id.tv_schedule_check_schedulestatus));
        row(a, 0).findViewById(R.id.btn_schedule_check).performClick();
        View v = a.popupWindow.getContentView();
        v.findViewById(R.id.rl_schedulecheck_pop_area).performClick();
        pick(a, 1);
        v.findViewById(R.id.rl_schedulecheck_pop_date).performClick();
        pick(a, 0);
        v.findViewById(R.id.rl_schedulecheck_pop_apm).performClick();
        // The half-day picker is kept so its loaded list, including each half day's limit count,
        // can be read.
        SchedulePopSelectActivity apm = pick(a, 0);
        assertEquals(2, apm.apmList.get(0).getLimitCount());
    }

    @Test
    public void aBookedExamIsCancelledFromItsDetail() {
        final ScheduleCheckActivity a = examList();
        // Row 1 is seeded as already booked, so its action button reads as cancel.
        assertEquals("取消预约", text(row(a, 1), R.id.btn_schedule_check));
        // Tapping the row itself, not its button, opens the detail screen.
        row(a, 1).findViewById(R.id.schedule_root).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CheckDetailActivity.class.getName(), next.getComponent().getClassName());
        final CheckDetailActivity d = start(CheckDetailActivity.class, next);
        // The detail lists its exam items numbered from 1.
        assertEquals("1、头颅MRI平扫", d.mExamItems.getText().toString());
        d.mBtnCancelSchedule.performClick();
        d.cancelDialog.findViewById(R.id.btn_schedule_check_sure).performClick();
        assertTrue(TestSupport.idleUntil(d::isFinishing));
        // the list below hears the cancel too and reloads
        assertTrue(TestSupport.idleUntil(() -> "未预约".equals(text(row(a, 1), R.id.tv_schedule_check_schedulestatus))));
    }

    @Test
    public void aRowRecycledFromAnUnbookedExamShowsTheBookedOnesDetailButton() {
        ScheduleCheckActivity a = examList();
        ListView lv = a.mPullToRefreshListView.getRefreshableView();
        int h = lv.getHeaderViewsCount();
        // Row 0 (unbooked) is passed as the convert view for row 1 (booked), so the adapter must
        // set the detail button's visibility itself rather than keep what the unbooked row left.
        View recycled = lv.getAdapter().getView(h + 1, lv.getAdapter().getView(h, null, lv), lv);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.btn_schedule_detail).getVisibility());
    }

    @Test
    public void aPopupOpenedAgainStartsUnsetAndConfirmsNothing() {
        ScheduleCheckActivity a = examList();
        row(a, 0).findViewById(R.id.btn_schedule_check).performClick();
        // All three choices are made, then the popup is cancelled.
        choose(a, a.popupWindow.getContentView(), 0, 1, 1);
        a.popupWindow.getContentView().findViewById(R.id.btn_schedulecheck_pop_cancel).performClick();
        // Reopening must clear those choices, so confirming at once reports the selection
        // incomplete and leaves scheduleApm null.
        row(a, 0).findViewById(R.id.btn_schedule_check).performClick();
        a.popupWindow.getContentView().findViewById(R.id.btn_schedulecheck_pop_confirm).performClick();
        assertEquals("未选择完成！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, a.scheduleApm);
    }

    @Test
    public void theCachedPickerListsAreOnlyReusedForTheSameRequest() {
        ScheduleCheckActivity a = examList();
        row(a, 0).findViewById(R.id.btn_schedule_check).performClick();
        View v = a.popupWindow.getContentView();
        v.findViewById(R.id.rl_schedulecheck_pop_area).performClick();
        pick(a, 0);
        v.findViewById(R.id.rl_schedulecheck_pop_date).performClick();
        SchedulePopSelectActivity first = pick(a, 0);
        // The first area lists six dates.
        assertEquals(6, first.dateList.size());
        // within 3 minutes another area lists its own three days, not the first area's six
        v.findViewById(R.id.rl_schedulecheck_pop_area).performClick();
        pick(a, 1);
        v.findViewById(R.id.rl_schedulecheck_pop_date).performClick();
        SchedulePopSelectActivity second = pick(a, 0);
        assertEquals(3, second.dateList.size());
        // Its first date value is exactly TOMORROW as ISO text.
        assertEquals(TOMORROW, second.dateList.get(0).getValue());
    }
}
