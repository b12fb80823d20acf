/*
 * Exercises the favourite-doctor list and the heart buttons on a doctor schedule and in search
 * results, against the test server. Each test starts the server, records app events through Events
 * and clears static state afterwards. login is public and static, so other test classes can call
 * it. Every change is checked twice: once by its server event and again by reloading or reopening
 * the list.
 */
package com.brinovan.cup.health.ui;

import static com.brinovan.cup.health.ui.Steps.list;
import static com.brinovan.cup.health.ui.Steps.next;
import static com.brinovan.cup.health.ui.BookingFlowTest.row;
import static com.brinovan.cup.health.ui.Steps.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.http.request.DoctorNetUtil;
import com.brinovan.cup.health.http.request.UserNetUtil;
import com.brinovan.cup.health.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Favourite doctors: the list, adding from a schedule or a search, cancelling. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteDoctorsTest {
    private TestSupport.Events events;

    @Before
    public void setUp() {
        TestSupport.startServer();
        events = new TestSupport.Events();
    }

    @After
    public void tearDown() {
        // Clears the login and other static state so the next test starts logged out.
        TestSupport.resetStatics();
    }

    /** Logs the seed user in through UserNetUtil, as LoginActivity does. */
    public static void login(TestSupport.Events events) {
        UserNetUtil.login("13800000001", "123456");
        // Only the success key passes, so a failed login stops the test before the stored login
        // status is set.
        assertEquals("login_success", events.await("login_").getEventKey());
        SpUtil.setLoginStatus(RuntimeEnvironment.getApplication(), true);
    }

    static CollectionDoctorsActivity favourites() {
        CollectionDoctorsActivity a = start(CollectionDoctorsActivity.class, new Intent());
        // doctorList stays null until the load reply arrives.
        assertTrue(TestSupport.idleUntil(() -> a.doctorList != null));
        return a;
    }

    @Test
    public void aScheduleHeartAddsAFavouriteAndTheListCancelsOne() {
        login(events);
        // The seed user starts with one favourite.
        assertEquals(1, favourites().doctorList.size());
        SingleDoctorPlanActivity plan = DoctorPlanTest.plan("1002");
        // The first doctor on schedule 1002 is not yet a favourite.
        assertFalse(plan.doctors.get(0).isCollectionFlag());
        row(list(plan, R.id.PullToRefreshListView_doctor_plan), 0).findViewById(R.id.collect_root).performClick();
        assertEquals("add_collect_doctor_success", events.await("add_collect_doctor_").getEventKey());

        CollectionDoctorsActivity list = favourites();
        assertEquals(2, list.doctorList.size());
        // The newly added doctor comes first in the reloaded list.
        assertEquals("张明", list.doctorList.get(0).getName());
        row(list(list, R.id.PullToRefreshListView_collection), 0).findViewById(R.id.collect_root).performClick();
        assertTrue(list.dialog.isShowing());
        list.dialog.findViewById(R.id.sure).performClick();
        // The row is removed locally as soon as the dialog is confirmed, before the cancel reply
        // arrives.
        assertEquals(1, list.doctorList.size());
        assertEquals("cancel_doctor_success", events.await("cancel_doctor_").getEventKey());
        // After a reload, only the favourite seeded at the start remains.
        assertEquals("李华", favourites().doctorList.get(0).getName());
    }

    @Test
    public void aReloadAfterTheLastFavouriteIsCancelledElsewhereListsNone() {
        login(events);
        CollectionDoctorsActivity list = favourites();
        assertEquals(1, list.doctorList.size());
        // Cancelled straight through the network helper, so the open list still holds the stale
        // entry.
        DoctorNetUtil.cancelDoctor("1001");
        assertEquals("cancel_doctor_success", events.await("cancel_doctor_").getEventKey());

        list.postStartEvent();
        // A reload that returns no doctors must empty the list and show the no-favourites text
        // rather than keep the old rows.
        assertTrue(TestSupport.idleUntil(() -> list.doctorList.isEmpty()));
        assertEquals("暂无收藏的医生", list.mDataInfo.getText().toString());
    }

    @Test
    public void loggedOutASearchHeartLogsInFirstThenAddsTheFavourite() {
        SearchDetailActivity detail = SearchTest.search("李华");
        row(list(detail, R.id.pulltoRefreshlistview), 0).findViewById(R.id.collect_root).performClick();
        Intent login = next(detail, LoginActivity.class);
        // Logged out, the heart starts login instead, carrying the doctor id and a confirm_login
        // extra of 4.
        assertEquals("1002", login.getStringExtra("doctor_id"));
        assertEquals(4, login.getIntExtra("confirm_login", -1));

        login(events);
        // Clearing the doctors first means the wait below can only pass on freshly loaded rows.
        detail.doctors.clear();
        // Result code 2 reaches the search screen, which must reload and add the favourite.
        shadowOf(detail).receiveResult(login, 2, login);
        assertTrue(TestSupport.idleUntil(() -> !detail.doctors.isEmpty() && detail.doctors.get(0).getCollectionFlag()));
    }
}
