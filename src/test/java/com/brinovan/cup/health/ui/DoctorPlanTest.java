/*
 * Opens a single doctor's plan screen by doctorId and checks several things: the dated rows, and
 * the slot popups, half height for up to five slots and full screen beyond that. It also checks
 * the recent-doctor record written to the greenDAO database and shown on home, and
 * DoctorAllPlansActivity's calendar. Row, text and popup helpers are shared with BookingFlowTest.
 * Expected dates are counted from LocalDate.now(); for doctor 1001 the plans fall on today+1 and
 * today+3.
 */
package com.brinovan.cup.health.ui;

import static com.brinovan.cup.health.ui.Steps.list;
import static com.brinovan.cup.health.ui.Steps.next;
import static com.brinovan.cup.health.ui.BookingFlowTest.popup;
import static com.brinovan.cup.health.ui.BookingFlowTest.row;
import static com.brinovan.cup.health.ui.Steps.start;
import static com.brinovan.cup.health.ui.BookingFlowTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.extension.db.GreenDAODBHelper;
import com.brinovan.cup.health.extension.db.dao.RecentDoctor;
import com.brinovan.cup.health.utils.SpUtil;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.List;

/** A doctor's schedule: dated plans, the slot popups, recent doctors, and the calendar of all plans. */
@RunWith(RobolectricTestRunner.class)
public class DoctorPlanTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.resetStatics();
    }

    static SingleDoctorPlanActivity plan(String doctorId) {
        SingleDoctorPlanActivity a = start(SingleDoctorPlanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SingleDoctorPlanActivity.class).putExtra("doctorId", doctorId));
        // The doctors field stays null until the plan list has loaded.
        assertTrue(TestSupport.idleUntil(() -> a.doctors != null));
        return a;
    }

    static ListView dates(SingleDoctorPlanActivity a) {
        // The nested list of dates inside the first doctor row.
        return (ListView) row(list(a, R.id.PullToRefreshListView_doctor_plan), 0).findViewById(R.id.listView);
    }

    @Test
    public void aDateOpensItsSlotsAndTheDoctorBecomesARecentOneOnHome() {
        SingleDoctorPlanActivity a = plan("1001");
        assertEquals("张明", text(row(list(a, R.id.PullToRefreshListView_doctor_plan), 0), R.id.item_doctors_name));
        ListView dates = dates(a);
        assertEquals(2, dates.getAdapter().getCount());
        View tomorrow = dates.getAdapter().getView(0, null, dates);
        // LocalDate prints yyyy-MM-dd; substring(5) drops the year and its dash, leaving MM-dd as
        // the row shows it.
        assertEquals(LocalDate.now().plusDays(1).toString().substring(5), text(tomorrow, R.id.tv_date));
        assertEquals("¥ 15.00元", text(tomorrow, R.id.tv_register_fee));

        // Up to five slots: the 60% popup, which dims the screen until its close button.
        tomorrow.findViewById(R.id.btn_schedule).performClick();
        PopupWindow popup = popup();
        // Compared by reference: the popup on screen must be the very object the screen keeps as
        // halfPopup.
        assertTrue(popup == a.halfPopup);
        ListView slots = (ListView) popup.getContentView().findViewById(R.id.listView);
        assertEquals(3, slots.getAdapter().getCount() - slots.getHeaderViewsCount());
        assertEquals(0.6, a.getWindow().getAttributes().alpha, 0.01);
        // row(slots, -1) resolves to position headerCount - 1, the last header view, which holds
        // the close button.
        row(slots, -1).findViewById(R.id.close_root).performClick();
        assertFalse(popup.isShowing());
        // The screen returns to full opacity once the popup closes.
        assertEquals(1.0, a.getWindow().getAttributes().alpha, 0.01);
        assertFalse(a.sourceLoading);

        // Opening the plan stored the doctor as a recent doctor, with a single entry.
        List<RecentDoctor> recent = GreenDAODBHelper.getInstance(a).getRecentDoctors();
        assertEquals(1, recent.size());
        assertEquals("济南市第一人民医院", recent.get(0).getDoctorHospital());
        HomeActivity2 home = start(HomeActivity2.class, new Intent());
        ListView recentList = (ListView) home.findViewById(R.id.listView);
        assertEquals(View.VISIBLE, recentList.getVisibility());
        assertEquals(1, recentList.getAdapter().getCount());
        // Tapping the recent doctor on home reopens that doctor's plan and stores its hospital id
        // in the order store.
        recentList.performItemClick(recentList.getAdapter().getView(0, null, recentList), 0, 0);
        assertEquals("1001", next(home, SingleDoctorPlanActivity.class).getStringExtra("doctorId"));
        assertEquals("2000001", SpUtil.getOrderString(home, "hospitalid"));
    }

    @Test
    public void moreThanFiveSlotsFillTheScreenAndBookingAskForLoginFirst() {
        // Doctor 1010 has more than five slots, so the full-screen popup is used and halfPopup is
        // never created.
        SingleDoctorPlanActivity a = plan("1010");
        dates(a).getAdapter().getView(0, null, dates(a)).findViewById(R.id.btn_schedule).performClick();
        PopupWindow popup = popup();
        assertTrue(popup == a.fullPopup);
        assertNull(a.halfPopup);
        // The sixth slot shows the full label instead of a reserve action.
        View full = row(a.fullPopupList, 5);
        assertEquals("已满", text(full, R.id.reserve));

        row(a.fullPopupList, 0).findViewById(R.id.reserve).performClick();
        // Logged out, reserving starts login with confirm_login 3, which leads to order
        // confirmation after a successful login. The plan id is stored first and the popup closes.
        assertEquals(3, next(a, LoginActivity.class).getIntExtra("confirm_login", -1));
        assertEquals("P116-1", SpUtil.getOrderString(a, "hisplanid"));
        assertFalse(popup.isShowing());
    }

    @Test
    public void allPlansMarkTheDatesThatHavePlansAndAChosenDateListsItsSlots() {
        SingleDoctorPlanActivity a = plan("1001");
        // Logged in, so reserving in the all-plans screen goes straight to confirmation.
        SpUtil.setLoginStatus(a, true);
        row(list(a, R.id.PullToRefreshListView_doctor_plan), 0).findViewById(R.id.tv_more_schedule).performClick();
        Intent i = next(a, DoctorAllPlansActivity.class);
        assertEquals("D101", i.getStringExtra("hisdeptid"));
        DoctorAllPlansActivity all = start(DoctorAllPlansActivity.class, i);
        // Three slots load at first, and selectedDate defaults to the first day with a plan,
        // today+1.
        assertTrue(TestSupport.idleUntil(() -> all.planSources != null && all.planSources.size() == 3));
        LocalDate today = LocalDate.now();
        assertEquals(today.plusDays(1).toString(), all.selectedDate);

        CalendarPickerView calendar = (CalendarPickerView) all.findViewById(R.id.calendar);
        // Of the days today to today+3, only days 1 and 3 have plans, and only they are
        // highlighted and selectable.
        for (int d = 0; d < 4; d++) {
            boolean plan = d == 1 || d == 3;
            assertEquals(plan, highlighted(cell(calendar, today.plusDays(d))));
            assertEquals(plan, cell(calendar, today.plusDays(d)).isSelectable());
        }
        // Choosing today+3 reloads the slots for that day, two of them; the second one's
        // reservation stores its plan id and regtime.
        cell(calendar, today.plusDays(3)).performClick();
        assertTrue(TestSupport.idleUntil(() -> all.planSources.size() == 2));
        assertEquals(today.plusDays(3).toString(), all.selectedDate);
        ListView slots = (ListView) all.findViewById(R.id.listView);
        assertEquals(2, slots.getAdapter().getCount());
        slots.getAdapter().getView(1, null, slots).findViewById(R.id.reserve).performClick();
        next(all, ConfirmOrderActivity.class);
        assertEquals("P103-2", SpUtil.getOrderString(all, "hisplanid"));
        assertEquals(today.plusDays(3) + "  15:00-16:00", SpUtil.getOrderString(all, "regtime"));
    }

    /** The day's cell in the calendar's month view. */
    static CalendarCellView cell(CalendarPickerView calendar, LocalDate d) {
        LocalDate now = LocalDate.now();
        // Counts calendar pages from the current month. For example, from December to January of
        // the next year: 1 * 12 + 1 - 12 = 1, the second page.
        int month = (d.getYear() - now.getYear()) * 12 + d.getMonthValue() - now.getMonthValue();
        ArrayDeque<View> todo = new ArrayDeque<>();
        todo.add(calendar.getAdapter().getView(month, null, calendar));
        // A breadth-first walk of the month view's view tree; isCurrentMonth skips the days of the
        // neighbouring months that share a day number with the target.
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (v instanceof CalendarCellView && ((CalendarCellView) v).isCurrentMonth()
                    && ((CalendarCellView) v).getDayOfMonthTextView().getText().toString().equals("" + d.getDayOfMonth())) {
                return (CalendarCellView) v;
            }
            for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) {
                todo.add(((ViewGroup) v).getChildAt(k));
            }
        }
        // Reached when no cell of that month shows the day, for example when the date lies outside
        // the months the calendar was built for.
        throw new AssertionError("no cell for " + d);
    }

    static boolean highlighted(CalendarCellView cell) {
        // The cell counts as highlighted when its drawable state contains the calendar library's
        // highlighted state attribute.
        for (int state : cell.getDrawableState()) {
            if (state == com.squareup.timessquare.R.attr.tsquare_state_highlighted) {
                return true;
            }
        }
        return false;
    }
}
