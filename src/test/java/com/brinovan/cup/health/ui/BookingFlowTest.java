/*
 * Walks the booking screens from the home tiles. The register tile and the today tile both open
 * the hospital list. From there the test follows the city, hospital, department, doctor, date and
 * slot choices until ConfirmOrderActivity or LoginActivity is started. Departments come as a flat
 * list, as two levels, or as a special clinic with its own screen. Screens are built and their
 * next intents read through the Steps helpers; each test then checks both the lists the server
 * returns and the values the screens write into SpUtil's order store. tearDown resets static
 * state, so cached selections do not carry into the next test.
 */
package com.brinovan.cup.health.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.brinovan.cup.health.ui.Steps.clickRow;
import static com.brinovan.cup.health.ui.Steps.list;
import static com.brinovan.cup.health.ui.Steps.next;
import static com.brinovan.cup.health.ui.Steps.start;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Register and today tiles: city, hospital, department (one or two levels, special clinic), doctor, slot. */
@RunWith(RobolectricTestRunner.class)
public class BookingFlowTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.resetStatics();
    }

    /** Row i of the data (after the header views). */
    static View row(ListView lv, int i) {
        // The header count is added so that index 0 is the first data row: with one header, i = 0
        // asks for position 1. Passing -1 gives the last header itself. A null convertView makes
        // the adapter build a fresh view with its listeners bound.
        return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static PopupWindow popup() {
        // Requires the latest popup to be showing, so an earlier popup that was already dismissed
        // does not satisfy the wait.
        assertTrue(TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The home tab's tile opens the hospital list, which loads. */
    static SelectHospitalsActivity hospitals(int tile) {
        HomeActivity2 home = start(HomeActivity2.class, new Intent());
        home.findViewById(tile).performClick();
        SelectHospitalsActivity hospitals = start(SelectHospitalsActivity.class, next(home, SelectHospitalsActivity.class));
        // The hospitals field stays null until the list has loaded.
        assertTrue(TestSupport.idleUntil(() -> hospitals.hospitals != null));
        return hospitals;
    }

    /**
     * The city result is fed back by hand, because the two activities are built separately and
     * Robolectric does not pass results between them.
     */
    static void pickCity(SelectHospitalsActivity hospitals, int index) {
        hospitals.findViewById(R.id.rl_city_root).performClick();
        Intent cityIntent = next(hospitals, SelectCityActivity.class);
        SelectCityActivity city = start(SelectCityActivity.class, cityIntent);
        ListView cities = (ListView) city.findViewById(R.id.listView);
        // The server offers three cities; index picks one of them.
        assertEquals(3, cities.getAdapter().getCount());
        cities.performItemClick(cities.getAdapter().getView(index, null, cities), index, index);
        // Result code 1 means a different city was chosen; choosing the current city finishes with
        // code 0.
        assertEquals(1, shadowOf(city).getResultCode());
        // Cleared first, so that the wait below sees the reload for the new city rather than the
        // old list.
        hospitals.hospitals = null;
        shadowOf(hospitals).receiveResult(cityIntent, 1, shadowOf(city).getResultIntent());
        assertTrue(TestSupport.idleUntil(() -> hospitals.hospitals != null));
    }

    /** The SelectDoctorActivity the screen started, with its doctor list loaded. */
    static SelectDoctorActivity doctors(Activity from) {
        SelectDoctorActivity doctors = start(SelectDoctorActivity.class, next(from, SelectDoctorActivity.class));
        ListView list = list(doctors, R.id.PullToRefreshListView_selectDoctor);
        // Waits until the adapter holds more items than headers, that is, at least one doctor row.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount()));
        return doctors;
    }

    @Test
    public void cityHospitalDepartmentDoctorThenSlotGoesToConfirmOrder() {
        SelectHospitalsActivity hospitals = hospitals(R.id.rl_register);
        // The default city lists two hospitals, and the second city lists one.
        assertEquals("济南市", hospitals.mAreaName.getText().toString());
        assertEquals(2, hospitals.hospitals.size());
        pickCity(hospitals, 1);
        assertEquals("青岛市", hospitals.mAreaName.getText().toString());
        assertEquals(1, hospitals.hospitals.size());

        // The current city again just closes the picker; the next visit opens on it.
        hospitals.findViewById(R.id.rl_city_root).performClick();
        SelectCityActivity again = start(SelectCityActivity.class, next(hospitals, SelectCityActivity.class));
        ListView cities = (ListView) again.findViewById(R.id.listView);
        cities.performItemClick(cities.getAdapter().getView(1, null, cities), 1, 1);
        assertTrue(again.isFinishing());
        assertEquals(0, shadowOf(again).getResultCode());
        // A new hospital screen opens on the city chosen before, so the choice outlives the screen
        // that made it.
        SelectHospitalsActivity nextVisit = start(SelectHospitalsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectHospitalsActivity.class));
        assertTrue(TestSupport.idleUntil(() -> nextVisit.hospitals != null));
        assertEquals("青岛市", nextVisit.mAreaName.getText().toString());

        // Continues on the first hospital screen, which still shows the chosen city's list.
        clickRow(list(hospitals, R.id.pulltoRefreshlistview), 0);
        SelectDepartmentsActivity depts = start(SelectDepartmentsActivity.class, next(hospitals, SelectDepartmentsActivity.class));
        assertTrue(TestSupport.idleUntil(() -> depts.departments != null));
        assertEquals("妇产科", depts.departments.get(0).getDeptName());
        clickRow(list(depts, R.id.pulltoRefreshlistview), 0);
        SelectDoctorActivity doctors = doctors(depts);
        View doctor = row(list(doctors, R.id.PullToRefreshListView_selectDoctor), 0);
        assertEquals("吴丽", text(doctor, R.id.item_doctors_name));
        ListView dates = (ListView) doctor.findViewById(R.id.listView);
        assertEquals(1, dates.getAdapter().getCount());

        // The schedule button of the first date opens the slot popup.
        dates.getAdapter().getView(0, null, dates).findViewById(R.id.btn_schedule).performClick();
        PopupWindow popup = popup();
        ListView slots = (ListView) popup.getContentView().findViewById(R.id.listView);
        assertEquals(1, slots.getAdapter().getCount() - slots.getHeaderViewsCount());
        View slot = row(slots, 0);
        assertEquals("08:00-10:00", text(slot, R.id.time));
        // By the time the popup shows, the fee has already been written to the order store.
        assertEquals("500", SpUtil.getOrderString(doctors, "fee"));
        // Marked as logged in so that reserving goes to order confirmation instead of login.
        SpUtil.setLoginStatus(doctors, true);
        slot.findViewById(R.id.reserve).performClick();
        next(doctors, ConfirmOrderActivity.class);
        assertEquals("P114-1", SpUtil.getOrderString(doctors, "hisplanid"));
        // regtime becomes the date, two spaces and the slot time.
        assertTrue(SpUtil.getOrderString(doctors, "regtime").endsWith("  08:00-10:00"));
        // The popup closes once a slot is reserved.
        assertFalse(popup.isShowing());
    }

    @Test
    public void aSlotTappedAgainAfterTheLoginScreenStoresOneSlot() {
        // Presets the order store with the keys that the doctor screen uses, so it can be opened
        // directly without the earlier steps.
        SpUtil.putOrderString(RuntimeEnvironment.getApplication(), "hospitals_load_key", "0");
        SpUtil.putOrderString(RuntimeEnvironment.getApplication(), "hospitalid", "2000001");
        SpUtil.putOrderString(RuntimeEnvironment.getApplication(), "hisdeptid", "D101");
        SelectDoctorActivity doctors = start(SelectDoctorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectDoctorActivity.class));
        ListView list = list(doctors, R.id.PullToRefreshListView_selectDoctor);
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount()));
        ListView dates = (ListView) row(list, 0).findViewById(R.id.listView);
        dates.getAdapter().getView(0, null, dates).findViewById(R.id.btn_schedule).performClick();
        View slot = row((ListView) popup().getContentView().findViewById(R.id.listView), 0);
        // Before any reservation, regtime holds only the chosen date.
        String date = SpUtil.getOrderString(doctors, "regtime");

        // Logged out, the reservation starts login. Tapped again after login, regtime must be the
        // date plus one slot time: "date  08:00-10:00", not that time appended a second time.
        slot.findViewById(R.id.reserve).performClick();
        next(doctors, LoginActivity.class);
        SpUtil.setLoginStatus(doctors, true);
        slot.findViewById(R.id.reserve).performClick();
        next(doctors, ConfirmOrderActivity.class);
        assertEquals(date + "  " + text(slot, R.id.time), SpUtil.getOrderString(doctors, "regtime"));
    }

    @Test
    public void todayTileListsOnlyWhatHasPlansToday() {
        // Through the today tile the lists shrink to what has plans today: two hospitals, two
        // departments, one doctor with one date.
        SelectHospitalsActivity hospitals = hospitals(R.id.rl_todayRegister);
        assertEquals(2, hospitals.hospitals.size());
        clickRow(list(hospitals, R.id.pulltoRefreshlistview), 0);
        SelectDepartmentsActivity depts = start(SelectDepartmentsActivity.class, next(hospitals, SelectDepartmentsActivity.class));
        assertTrue(TestSupport.idleUntil(() -> depts.departments != null));
        assertEquals(2, depts.departments.size());
        clickRow(list(depts, R.id.pulltoRefreshlistview), 0);
        ListView doctorList = list(doctors(depts), R.id.PullToRefreshListView_selectDoctor);
        assertEquals(1, doctorList.getAdapter().getCount() - doctorList.getHeaderViewsCount());
        ListView dates = (ListView) row(doctorList, 0).findViewById(R.id.listView);
        assertEquals(1, dates.getAdapter().getCount());
    }

    @Test
    public void hospital2000005PicksAChildDepartmentInTwoLevels() {
        SelectHospitalsActivity hospitals = hospitals(R.id.rl_register);
        // The second hospital opens a two-level department screen instead: parent departments on
        // the left, the children of the selected parent on the right.
        clickRow(list(hospitals, R.id.pulltoRefreshlistview), 1);
        SelectJiNanDepartmentActivity depts = start(SelectJiNanDepartmentActivity.class,
                next(hospitals, SelectJiNanDepartmentActivity.class));
        assertTrue(TestSupport.idleUntil(() -> !depts.departmentNames.isEmpty()));
        ListView left = (ListView) depts.findViewById(R.id.listView);
        ListView right = (ListView) depts.findViewById(R.id.subListView);
        assertEquals(2, left.getAdapter().getCount());
        assertEquals(2, right.getAdapter().getCount());
        // Selecting the second parent replaces the right list with its single child.
        left.performItemClick(left.getAdapter().getView(1, null, left), 1, 1);
        assertEquals(1, right.getAdapter().getCount());
        View child = right.getAdapter().getView(0, null, right);
        child.performClick();
        // Tapping the child stores its department id and opens its doctors.
        assertEquals("D521", SpUtil.getOrderString(depts, "hisdeptid"));
        ListView doctorList = list(doctors(depts), R.id.PullToRefreshListView_selectDoctor);
        assertEquals("杨帆", text(row(doctorList, 0), R.id.item_doctors_name));
    }

    @Test
    public void eyeHospitalShowsGuideAndItsSpecialClinicLeadsToExperts() {
        SelectHospitalsActivity hospitals = hospitals(R.id.rl_register);
        // The third city's first hospital shows a guide dialog when its departments load; the
        // dialog's button closes it.
        pickCity(hospitals, 2);
        clickRow(list(hospitals, R.id.pulltoRefreshlistview), 0);
        SelectDepartmentsActivity depts = start(SelectDepartmentsActivity.class, next(hospitals, SelectDepartmentsActivity.class));
        assertTrue(TestSupport.idleUntil(() -> depts.departments != null));
        assertTrue(depts.guideDialog.isShowing());
        depts.guideDialog.findViewById(R.id.button).performClick();
        assertFalse(depts.guideDialog.isShowing());

        clickRow(list(depts, R.id.pulltoRefreshlistview), 0);
        // The first department is a special clinic with its own screen and guide. Agreeing and
        // choosing a doctor sets special_tag and opens the experts.
        SpecialDeptActivity special = start(SpecialDeptActivity.class, next(depts, SpecialDeptActivity.class));
        assertTrue(special.guideDialog.isShowing());
        special.guideDialog.findViewById(R.id.agree).performClick();
        special.findViewById(R.id.select_doctor_root).performClick();
        assertTrue(SpUtil.getFlag(special, "special_tag"));
        ListView doctorList = list(doctors(special), R.id.PullToRefreshListView_selectDoctor);
        assertEquals("林峰", text(row(doctorList, 0), R.id.item_doctors_name));

        // Another department clears the flag and goes straight to its doctors.
        clickRow(list(depts, R.id.pulltoRefreshlistview), 1);
        assertFalse(SpUtil.getFlag(depts, "special_tag"));
        next(depts, SelectDoctorActivity.class);
    }
}
