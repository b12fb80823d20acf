/*
 * Exercises visit cards, patient picking and medicare cards against the stub server, with
 * DataManageService created by hand. login runs the same loads as LoginActivity and then clears
 * the event log, so each test's event checks see only its own traffic. Pickers are driven by
 * opening them, tapping a position and feeding their result back with receiveResult. Deletions are
 * done by a scripted left swipe on the row. After adds and deletes the tests check the counts kept
 * in the preference stores.
 */
package com.brinovan.cup.health.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.http.DataManageService;
import com.brinovan.cup.health.http.model.response.PatientInfo;
import com.brinovan.cup.health.http.request.MedicareInsuranceCardNetUtil;
import com.brinovan.cup.health.http.request.PatientNetUtil;
import com.brinovan.cup.health.http.request.UserNetUtil;
import com.brinovan.cup.health.utils.SpUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;


/** Patients and cards: my visit cards (add, list, delete), pick a patient, medicare cards and their balance. */
@RunWith(RobolectricTestRunner.class)
public class PatientsCardsTest {
    /**
     * Application context for the user and net preference stores whose counts the tests check.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private TestSupport.Events events;
    /**
     * Held so that tearDown can destroy the service after each test.
     */
    private ServiceController<DataManageService> data;

    @Before
    public void setUp() {
        TestSupport.startServer();
        // HomeActivity2 starts it: it stores the counts and lists the screens read back
        data = Robolectric.buildService(DataManageService.class).create();
        events = new TestSupport.Events();
    }

    @After
    public void tearDown() {
        data.destroy();
    }

    /** Logs in and loads the patients and cards as LoginActivity does. */
    private void login(String phone, String password) {
        UserNetUtil.login(phone, password);
        assertEquals("login_success", events.await("login_").getEventKey());
        SpUtil.setLoginStatus(app, true);
        PatientNetUtil.getPatients();
        // Both loads are started before either is awaited, and the clear below drops their events
        // so that tests begin with an empty log.
        MedicareInsuranceCardNetUtil.getListMedicareInsuranceCard();
        events.await("get_patient_");
        events.await("get_micard_");
        events.all.clear();
    }

    /**
     * Takes the start that is already recorded, without waiting, and fails if it is for another
     * screen.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /**
     * Opens the picker of a row, taps its item at the list position and hands the answer back; the
     * finished picker is destroyed, as the system does (a live one would answer the next picker's
     * load events too).
     */
    private static String pick(AddMedicalPersonActivity add, View row, int position) {
        row.performClick();
        Intent i = shadowOf(add).getNextStartedActivityForResult().intent;
        ActivityController<AddMedicalPersonSelect> picker = Robolectric.buildActivity(AddMedicalPersonSelect.class, i).setup();
        ListView list = picker.get().mPullToRefreshListView.getRefreshableView();
        // Picker lists load from the server, so the tap waits until the wanted position exists.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getCount() > position));
        list.performItemClick(null, position, position);
        assertTrue(picker.get().isFinishing());
        Intent answer = shadowOf(picker.get()).getResultIntent();
        shadowOf(add).receiveResult(i, shadowOf(picker.get()).getResultCode(), answer);
        picker.pause().stop().destroy();
        // The chosen value comes back under add_medical_person_key; for example, position 1 of the
        // area list gives 济南市.
        return answer.getStringExtra("add_medical_person_key");
    }

    /** Swipes a list row left (position counts the header) and taps its first menu button. */
    private static void swipeDelete(ListView list, int position) {
        // Waits for the list to lay out the row; the wait's result is not checked.
        TestSupport.idleUntil(() -> list.getChildCount() > position);
        // Child views are counted from the first visible position, which is subtracted to turn a
        // list position into a child index.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        int y = row.getTop() + row.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        // The finger moves from x 250 to 10 at the row's middle height, a 240-pixel drag to the
        // left; a positive scrollX then shows that the row's menu slid open.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, y, 0));
        // The row's second child holds the menu, and its first button is the one tapped.
        assertTrue(row.getScrollX() > 0);
        ((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(0).performClick();
    }

    /** All texts shown in a view tree, joined. */
    static String texts(View v) {
        // A view's own text comes first, then each child's texts, each after a space; so a label
        // view and a value view side by side read as "诊疗卡号 JN00020001".
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(' ').append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** The number of the user's patients the server lists now. */
    private int patientsOnServer() throws Exception {
        // Clearing first makes the wait see this request's own success event, not one left over
        // from login.
        events.all.clear();
        PatientNetUtil.getPatients();
        return new JSONObject(events.await("get_patient_success").getEventData().toString()).getJSONArray("data").length();
    }

    private void addPatient(MedicalCardManagerActivity manager, String name, String cardNo) {
        manager.mAddCard.performClick();
        ActivityController<AddMedicalPersonActivity> screen = Robolectric.buildActivity(AddMedicalPersonActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup();
        AddMedicalPersonActivity add = screen.get();
        // The area must be picked before the hospital, because the hospital picker does not open
        // without one.
        assertEquals("济南市", pick(add, add.mAreaRoot, 1));
        assertEquals("济南市第一人民医院", pick(add, add.mHospitalRoot, 1));
        pick(add, add.mTypeRoot, 1);
        add.mPersonName.setText(name);
        add.mMedicalCardNo.setText(cardNo);
        // Cleared so that the save event awaited next comes from this commit.
        events.all.clear();
        add.mCommit.performClick();
        assertEquals("save_patient_success", events.await("save_patient_").getEventKey());
        assertTrue(TestSupport.idleUntil(add::isFinishing));
        // The finished add screen is destroyed as the system would do, so that two adds in a row
        // never leave two live add screens.
        screen.pause().stop().destroy();
    }

    @Test
    public void addTwoPatientsAndListThem() {
        login("13800000002", "654321");
        MedicalCardManagerActivity manager = Robolectric.buildActivity(MedicalCardManagerActivity.class).setup().get();
        // This user starts with one patient; two adds make three, with the last one added at index
        // 2.
        assertTrue(TestSupport.idleUntil(() -> manager.patients != null && manager.patients.size() == 1));

        addPatient(manager, "李小二", "JN00020001");
        addPatient(manager, "李小三", "JN00020002");
        assertTrue(TestSupport.idleUntil(() -> manager.patients.size() == 3));
        assertEquals("李小三", manager.patients.get(2).getName());
        assertEquals("济南市第一人民医院", manager.patients.get(2).getHospitalName());
        // The stored patient count follows the list: 1 + 2 = "3".
        assertEquals("3", SpUtil.getUserString(app, "patient_number", ""));
        // Adapter position 2 is patients index 1, the first patient added, because the header
        // takes position 0.
        View row = manager.mListView.getAdapter().getView(2, null, manager.mListView);
        assertTrue(texts(row).contains("诊疗卡号 JN00020001"));
    }

    @Test
    public void emptyNameOrNoAreaIsRefusedByTheScreen() {
        login("13800000002", "654321");
        Intent open = new Intent(app, AddMedicalPersonActivity.class).putExtra("manager_tag", 9);
        AddMedicalPersonActivity add = Robolectric.buildActivity(AddMedicalPersonActivity.class, open).setup().get();
        // Tapping hospital before any area only shows a toast and starts nothing.
        add.mHospitalRoot.performClick();
        assertEquals("请先选择地区", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivity());

        pick(add, add.mAreaRoot, 1);
        pick(add, add.mHospitalRoot, 1);
        pick(add, add.mTypeRoot, 1);
        add.mMedicalCardNo.setText("JN00020001");
        // A name of only spaces counts as empty, so commit shows the error dialog and the base
        // dialog stays hidden.
        add.mPersonName.setText("  ");
        add.mCommit.performClick();
        assertTrue(add.mErrorDialog.isShowing());
        assertTrue(texts(add.mErrorDialog.getWindow().getDecorView()).contains("姓名不能为空"));
        assertFalse(add.mDialog.isShowing());
    }

    @Test
    public void swipeLeftDeletesAPatient() throws Exception {
        login("13800000001", "123456");
        MedicalCardManagerActivity manager = Robolectric.buildActivity(MedicalCardManagerActivity.class).setup().get();
        // This user has two patients; list position 1 is the first after the header, and deleting
        // it leaves the other patient at index 0.
        assertTrue(TestSupport.idleUntil(() -> manager.patients != null && manager.patients.size() == 2));
        swipeDelete(manager.mListView, 1);
        assertEquals("delete_patient_success", events.await("delete_patient_").getEventKey());
        assertEquals(1, manager.patients.size());
        assertEquals("张小明", manager.patients.get(0).getName());
        // Asking the server again shows that the delete reached it and not only the local list;
        // the stored count drops to "1".
        assertEquals(1, patientsOnServer());
        assertEquals("1", SpUtil.getUserString(app, "patient_number", ""));
    }

    @Test
    public void managerReusesItsListForThreeMinutes() {
        login("13800000001", "123456");
        // The first screen loads the list and stores when it loaded it.
        Robolectric.buildActivity(MedicalCardManagerActivity.class).setup();
        events.await("get_patient_success");
        events.all.clear();
        MedicalCardManagerActivity again = Robolectric.buildActivity(MedicalCardManagerActivity.class).setup().get();
        assertEquals(2, again.adapter.getCount());
        // A second screen opened right away posts no get_patient_start, so it showed the kept list
        // without asking the server.
        assertFalse(events.keys().contains("get_patient_start"));

        // Setting the stored time back 3 × 60 × 1000 + 1 = 180001 ms puts it just past three
        // minutes, so the next screen loads again.
        SpUtil.putLongPref(app, "patient_time_save", System.currentTimeMillis() - 3 * 60 * 1000 - 1);
        Robolectric.buildActivity(MedicalCardManagerActivity.class).setup();
        assertTrue(events.keys().contains("get_patient_start"));
    }

    @Test
    public void selectPatientLoadsTheListAndReturnsTheTappedOne() {
        login("13800000001", "123456");
        SelectPatientActivity select = Robolectric.buildActivity(SelectPatientActivity.class).setup().get();
        ListView list = select.mPullToRefreshListView.getRefreshableView();
        // Three adapter rows are the header and this user's two patients.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getCount() == 3));
        // Position 2 is the second patient, returned with result code 1 under parcelable_key.
        list.performItemClick(null, 2, 2);
        assertEquals(1, shadowOf(select).getResultCode());
        PatientInfo.DataEntity chosen = shadowOf(select).getResultIntent().getParcelableExtra("parcelable_key");
        assertEquals("张小明", chosen.getName());
        assertEquals("ZX00020001", chosen.getMedicalCardNo());
    }

    @Test
    public void insuranceCardsListAndTapOpensItsBalance() {
        login("13800000001", "123456");
        MedicareInsuranceCardActivity cards = Robolectric.buildActivity(MedicareInsuranceCardActivity.class).setup().get();
        // One card is listed, at list position 1 after the header, and tapping it opens its
        // balance screen.
        assertTrue(TestSupport.idleUntil(() -> cards.dataList.size() == 1));
        assertEquals("3701020000000001", cards.dataList.get(0).getCardNumber());
        cards.mListView.performItemClick(null, 1, 1);
        CardBalanceActivity balance = next(cards, CardBalanceActivity.class);
        // The balance screen's root is shown only after the balance arrives.
        assertTrue(TestSupport.idleUntil(() -> balance.mRoot.getVisibility() == View.VISIBLE));
        assertEquals("1268.50", balance.mBalance.getText().toString());
    }

    @Test
    public void swipeDeleteOfAnInsuranceCardAsksAndUnbinds() {
        login("13800000001", "123456");
        MedicareInsuranceCardActivity cards = Robolectric.buildActivity(MedicareInsuranceCardActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> cards.dataList.size() == 1));
        // The net store counts the bound medicare cards; after unbinding the count must drop to
        // "0".
        assertEquals("1", SpUtil.getNetString(app, "m_insurance_cardnumber"));
        events.all.clear();
        swipeDelete(cards.mListView, 1);
        // Deleting an insurance card asks first in a popup; only the sure button unbinds it.
        assertTrue(cards.popupWindow.isShowing());
        TextView title = (TextView) cards.popupWindow.getContentView().findViewById(R.id.title);
        assertEquals("解绑该医保卡？", title.getText().toString());
        cards.popupWindow.getContentView().findViewById(R.id.sure).performClick();
        assertFalse(cards.popupWindow.isShowing());
        // The unbind is followed by a card reload; once the list is empty, the info text shows
        // 暂无数据.
        events.await("delete_micard_success");
        events.await("get_micard_success");
        TestSupport.idleUntil(() -> cards.mDataInfo.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", cards.mDataInfo.getText().toString());
        assertEquals("0", SpUtil.getNetString(app, "m_insurance_cardnumber"));
        // Unbinding a medicare card leaves the stored patient count at "2".
        assertEquals("2", SpUtil.getUserString(app, "patient_number", ""));
    }
}
