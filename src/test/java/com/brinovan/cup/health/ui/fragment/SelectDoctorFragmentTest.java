/*
 * Drives SelectDoctorActivity under Robolectric against the server TestSupport.startServer starts.
 * It stores a hospital and department, waits for the fragment to load two doctors, then taps the
 * second doctor's heart and checks that LoginActivity is started carrying that doctor's id. After
 * logging in, it hands that intent back as the activity result and expects an
 * add_collect_doctor_success event, then the doctor's collection flag.
 */
package com.brinovan.cup.health.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.ui.FavouriteDoctorsTest;
import com.brinovan.cup.health.ui.LoginActivity;
import com.brinovan.cup.health.ui.SelectDoctorActivity;
import com.brinovan.cup.health.utils.SpUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The department's doctor list: a logged-out heart logs in first, then the result adds the favourite. */
@RunWith(RobolectricTestRunner.class)
public class SelectDoctorFragmentTest {

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed, so static state this test set is
        // reset before the next one.
        TestSupport.resetStatics();
    }

    @Test
    public void loggedOutHeartLogsInThenTheDoctorIsAFavourite() {
        TestSupport.startServer();
        TestSupport.Events events = new TestSupport.Events();
        // What the hospital and department screens store before they start SelectDoctorActivity.
        SpUtil.putOrderString(RuntimeEnvironment.getApplication(), "hospitals_load_key", "0");
        SpUtil.putOrderString(RuntimeEnvironment.getApplication(), "hospitalid", "2000001");
        SpUtil.putOrderString(RuntimeEnvironment.getApplication(), "hisdeptid", "D101");
        SelectDoctorActivity activity = Robolectric.buildActivity(SelectDoctorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectDoctorActivity.class)).setup().get();
        SelectDoctorFragment f = (SelectDoctorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.framelayout);
        // The doctor list loads asynchronously, so the test waits for f.doctors to be set instead
        // of asserting straight after setup.
        assertTrue(TestSupport.idleUntil(() -> f.doctors != null));
        assertEquals(2, f.doctors.size());

        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.PullToRefreshListView_selectDoctor)).getRefreshableView();
        // Adapter position 2 is the second doctor (index 1), because position 0 is the pull-down
        // indicator that PullToRefreshListView adds as the list's header row.
        list.getAdapter().getView(2, null, list).findViewById(R.id.collect_root).performClick();
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1002", login.getStringExtra("doctor_id"));

        FavouriteDoctorsTest.login(events);
        // Result code 2, with the login intent itself as the data, so the doctor_id extra comes
        // back to the activity with the result.
        shadowOf(activity).receiveResult(login, 2, login);
        assertEquals("add_collect_doctor_success", events.await("add_collect_doctor_").getEventKey());
        assertTrue(TestSupport.idleUntil(() -> f.doctors.get(1).isCollectionFlag()));
    }
}
