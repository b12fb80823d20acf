/*
 * Runs the second half of booking against the StubServer: a patient is picked on
 * ConfirmOrderActivity, UnionPay's PayActivity is paid, and then come RegResultDetailActivity,
 * MyRegistrationFormActivity and OrderDetailsActivity. Robolectric only records started
 * activities, so next, forResult and payWithUnionPay build each screen from its starter's intent
 * and return results with receiveResult. chooseSlot fills SpUtil's order store, which
 * ConfirmOrderActivity reads, so it must run before that activity is built.
 * UPPayAssistEx.setPayResultForTest decides what PayActivity answers: left null, the payment ends
 * in the cancel dialog. Stopping the server in a test cuts every later request.
 */
package com.brinovan.cup.health.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.DataManageService;
import com.brinovan.cup.health.http.model.request.OrderInfo;
import com.brinovan.cup.health.http.request.OrderNetUtil;
import com.brinovan.cup.health.http.request.PatientNetUtil;
import com.brinovan.cup.health.http.request.UserNetUtil;
import com.brinovan.cup.health.utils.SpUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;

import stub.server.StubServer;

/** Booking part 2: confirm a slot for a patient, pay with UnionPay, the result, my appointments, details and cancel. */
@RunWith(RobolectricTestRunner.class)
public class OrderPaymentTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Kept so that tests can stop it in the middle of a flow and make every later request fail.
     */
    private StubServer server;
    private TestSupport.Events events;
    /**
     * Only created, never started, and destroyed in tearDown.
     */
    private ServiceController<DataManageService> data;

    @Before
    public void setUp() {
        // startServer must come first: it resets the static EventBus and preferences that the
        // service and the recorder rely on.
        server = TestSupport.startServer();
        // HomeActivity2 starts it: it keeps the answers the screens read back (patients, order message)
        data = Robolectric.buildService(DataManageService.class).create();
        // Unlike NetworkTest's next, this recorder is never cleared, so keys() and the event
        // counts cover everything since setUp, login included.
        events = new TestSupport.Events();
    }

    @After
    public void tearDown() {
        // The pay result is static, so it is reset to keep a "success" from carrying into the next
        // test.
        UPPayAssistEx.setPayResultForTest(null);
        data.destroy();
    }

    /** Logs in as LoginActivity does and loads the patients it loads. */
    private void login(String phone, String password) {
        UserNetUtil.login(phone, password);
        assertEquals("login_success", events.await("login_").getEventKey());
        // UserNetUtil.login does not set this flag, so it is set by hand, as the screens read it
        // to decide whether a user is logged in.
        SpUtil.setLoginStatus(app, true);
        PatientNetUtil.getPatients();
        assertEquals("get_patient_success", events.await("get_patient_").getEventKey());
    }

    /** The order store as the booking steps leave it (SelectHospitals, RegDateClickListener, PlanSourceClickListener). */
    private void chooseSlot(String hospitalId, String hospital, String doctor, String dept, String plan, int day, String time) {
        // Each key is one value a booking step would have stored. fee and treatfee are in fen:
        // "500" shows as "¥ 5.00元" and "1000" as "¥ 10.00元" on the confirm screen.
        SpUtil.putOrderString(app, "hospitals_load_key", "0");
        SpUtil.putOrderString(app, "hospitalid", hospitalId);
        SpUtil.putOrderString(app, "hospitalName", hospital);
        SpUtil.putOrderString(app, "fee", "500");
        SpUtil.putOrderString(app, "treatfee", "1000");
        SpUtil.putOrderString(app, "doctorname", doctor);
        SpUtil.putOrderString(app, "doctortitle", "主任医师");
        SpUtil.putOrderString(app, "doctordeptname", dept);
        SpUtil.putOrderString(app, "doctorphoto", "");
        // Gives a date in ISO form, two spaces, then the time range: with day 3 it is the date
        // three days from today followed by "  14:00-15:00".
        SpUtil.putOrderString(app, "regtime", LocalDate.now().plusDays(day) + "  " + time);
        SpUtil.putOrderString(app, "hisplanid", plan);
    }

    /** The confirm screen for a slot of a doctor of 济南市第一人民医院's 内科. */
    private ConfirmOrderActivity confirmSlot(String doctor, String plan, int day, String time) {
        chooseSlot("2000001", "济南市第一人民医院", doctor, "内科", plan, day, time);
        return Robolectric.buildActivity(ConfirmOrderActivity.class, new Intent()).setup().get();
    }

    /** Picks the first patient of the confirm screen's popup and confirms the order. */
    private static void pickFirstPatientAndConfirm(ConfirmOrderActivity confirm) {
        // The first click opens the patient popup. A row's click picks that patient and turns the
        // button into "确认订单", so the second click confirms.
        confirm.mBtnSelectPatient.performClick();
        ListView patients = (ListView) popup().getContentView().findViewById(R.id.listView);
        // getView builds the first row and clicks the row itself, as the picking listener sits on
        // the row view.
        patients.getAdapter().getView(0, null, patients).performClick();
        assertEquals("确认订单", confirm.mBtnSelectPatient.getText().toString());
        confirm.mBtnSelectPatient.performClick();
    }

    static PopupWindow popup() {
        // Asserts that the latest popup is still showing, so the caller never acts on one that has
        // closed.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p != null && p.isShowing());
        return p;
    }

    /** The activity started last (with or without a result), taken off both lists. */
    static ShadowActivity.IntentForResult forResult(Activity from) {
        // Robolectric records a start on both queues, so the plain entry is discarded first and
        // cannot be picked up later as a stray start.
        shadowOf(from).getNextStartedActivity();
        return shadowOf(from).getNextStartedActivityForResult();
    }

    /** Waits for the activity to start a screen of that type. */
    static void awaitStart(final Activity from, final Class<?> type) {
        // Only peeks, leaving the intent queued for next or forResult; the looper runs until the
        // start appears or 10 s pass.
        assertTrue("no " + type.getSimpleName(), TestSupport.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null
                && type.getName().equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName())));
    }

    /** Waits for the activity to start a screen of that type, and starts it. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        awaitStart(from, type);
        return Robolectric.buildActivity(type, forResult(from).intent).setup().get();
    }

    /** Waits for the UnionPay screen the activity starts and hands its answer back to the activity. */
    static void payWithUnionPay(Activity from) {
        awaitStart(from, PayActivity.class);
        ShadowActivity.IntentForResult req = forResult(from);
        // Only create() is run: that is enough for PayActivity to set the result that
        // setPayResultForTest chose.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, req.intent).create().get();
        // receiveResult calls the starter's onActivityResult, just as returning from UnionPay
        // would.
        shadowOf(from).receiveResult(req.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
    }

    /** All texts shown in a view tree, joined. */
    static String texts(View v) {
        // A Button is a TextView too, so its label counts. Groups join their children with spaces,
        // and any other view adds nothing.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i))).append(' ');
            }
        }
        return b.toString();
    }

    static String dialog(BaseCustomBarActivity a) {
        // Returns "" when no dialog is showing, so contains checks simply fail.
        return a.mDialog.isShowing() ? texts(a.mDialog.getWindow().getDecorView()) : "";
    }

    @Test
    public void bookingLeftUnpaidWhenUnionPayCancelsIsPaidFromMyAppointments() {
        login("13800000001", "123456");
        final MyRegistrationFormActivity list = Robolectric.buildActivity(MyRegistrationFormActivity.class, new Intent()).setup().get();
        // mOrders stays null until the first load ends, so before counts the orders the user had
        // before this booking.
        assertTrue(TestSupport.idleUntil(() -> list.mOrders != null));
        final int before = list.mOrders.size();

        ConfirmOrderActivity confirm = confirmSlot("张明", "P103-1", 3, "14:00-15:00");
        assertEquals("张明", confirm.mDoctorName.getText().toString());
        assertEquals("¥ 5.00元", confirm.mRegFee.getText().toString());
        assertEquals("¥ 10.00元", confirm.mTreatFee.getText().toString());
        pickFirstPatientAndConfirm(confirm);
        assertEquals("张三", confirm.mPatientName.getText().toString());
        // The lock event's data is the new order id; await returns the first match, which is this
        // booking's only lock.
        String orderId = events.await("lock_order_").getEventData().toString();
        payWithUnionPay(confirm);
        // No pay result is set, so UnionPay answers with a cancel, and the locked order stays
        // unpaid.
        assertTrue(dialog(confirm).contains("支付取消"));

        // pulled down, my appointments lists the order first, unpaid
        TestSupport.pull(list.mPullToRefreshListView, true);
        // The refreshed list must grow by exactly one order, and that order must come first.
        assertTrue(TestSupport.idleUntil(() -> list.mOrders.size() == before + 1));
        assertEquals(orderId, list.mOrders.get(0).getOrderId());
        assertEquals("待支付", list.mOrders.get(0).getStatus());

        // its details pay it; UnionPay now answers success
        list.mPullToRefreshListView.getRefreshableView().performItemClick(null, 1, 1);
        final OrderDetailsActivity details = next(list, OrderDetailsActivity.class);
        assertTrue(TestSupport.idleUntil(() -> details.mButton.getVisibility() == View.VISIBLE));
        assertEquals("立即支付", details.mButton.getText().toString());
        // Set before the click, so this second UnionPay round answers success.
        UPPayAssistEx.setPayResultForTest("success");
        details.mButton.performClick();
        payWithUnionPay(details);
        final RegResultDetailActivity result = next(details, RegResultDetailActivity.class);
        assertTrue(TestSupport.idleUntil(() -> result.mDetail.getText().toString().startsWith("您已预约济南市第一人民医院内科张明")));

        // pulled down again, my appointments shows it booked
        TestSupport.pull(list.mPullToRefreshListView, true);
        // The same first order must now carry the booked status.
        assertTrue(TestSupport.idleUntil(() -> "预约成功".equals(list.mOrders.get(0).getStatus())));
    }

    @Test
    public void myAppointmentsReopenedWithinAMinuteShowTheOrdersKeptFromTheLastLoad() {
        login("13800000001", "123456");
        final MyRegistrationFormActivity first = Robolectric.buildActivity(MyRegistrationFormActivity.class, new Intent()).setup().get();
        assertTrue(TestSupport.idleUntil(() -> first.mOrders != null));
        // Once the server is stopped, any request fails, so equal lists on the new screen show it
        // reused the orders from the last load.
        server.stop();
        MyRegistrationFormActivity again = Robolectric.buildActivity(MyRegistrationFormActivity.class, new Intent()).setup().get();
        assertEquals(first.mOrders.size(), again.mOrders.size());
        assertEquals(first.mOrders.get(0).getOrderId(), again.mOrders.get(0).getOrderId());
    }

    /** With no patient for the hospital, the popup's "添加就诊人" adds one for this booking. */
    private static void addPatient(ConfirmOrderActivity confirm, String name, String card) {
        confirm.mBtnSelectPatient.performClick();
        ListView patients = (ListView) popup().getContentView().findViewById(R.id.listView);
        // A precondition: the user has no patient for this hospital, so the popup's list must be
        // empty.
        assertEquals(0, patients.getAdapter().getCount());
        popup().getContentView().findViewById(R.id.bt_add_medicalcard).performClick();
        ShadowActivity.IntentForResult req = forResult(confirm);
        final AddMedicalPersonActivity add = Robolectric.buildActivity(AddMedicalPersonActivity.class, req.intent).setup().get();
        add.findViewById(R.id.rl_type_root).performClick();
        ShadowActivity.IntentForResult typeReq = forResult(add);
        AddMedicalPersonSelect types = Robolectric.buildActivity(AddMedicalPersonSelect.class, typeReq.intent).setup().get();
        ListView typeList = ((PullToRefreshListView) types.findViewById(R.id.pulltoRefreshlistview_select_person)).getRefreshableView();
        // Picking a patient type returns a result to the add screen, which is handed back just as
        // the picker would return it.
        typeList.performItemClick(null, 1, 1);
        shadowOf(add).receiveResult(typeReq.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        ((TextView) add.findViewById(R.id.personName)).setText(name);
        ((TextView) add.findViewById(R.id.medicalCardNo)).setText(card);
        add.findViewById(R.id.btn_commit).performClick();
        // The add screen finishes only after the server accepts the new patient, so waiting here
        // covers the request.
        assertTrue(TestSupport.idleUntil(add::isFinishing));
        shadowOf(confirm).receiveResult(req.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }

    @Test
    public void newPatientAddedForTheBookingPaysAtOnceAndSeesTheResult() {
        login("13800000002", "654321");
        chooseSlot("2000010", "青岛市市立医院", "吴丽", "妇产科", "P114-1", 1, "08:00-10:00");
        final ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, new Intent()).setup().get();
        addPatient(confirm, "李小四", "QD0001");
        // The new patient's card number is shown, and the button reads "确认订单", so the added
        // patient is picked for this booking.
        assertEquals("QD0001", confirm.mIdCardNo.getText().toString());
        assertEquals("确认订单", confirm.mBtnSelectPatient.getText().toString());

        // Set before confirming, so the first payment already succeeds.
        UPPayAssistEx.setPayResultForTest("success");
        confirm.mBtnSelectPatient.performClick();
        String orderId = events.await("lock_order_").getEventData().toString();
        payWithUnionPay(confirm);
        assertTrue(dialog(confirm).contains("支付成功"));
        final RegResultDetailActivity result = next(confirm, RegResultDetailActivity.class);
        // After a successful payment the confirm screen starts the result screen and closes
        // itself.
        assertTrue(confirm.isFinishing());
        assertEquals(orderId, result.orderId);
        assertTrue(TestSupport.idleUntil(() -> result.mDetail.getText().length() > 0));
        assertTrue(result.mDetail.getText().toString().startsWith("您已预约青岛市市立医院妇产科吴丽"));
        assertTrue(result.mNote.getText().toString().startsWith("温馨提示"));
        // the booking store is emptied once the booking is done
        assertEquals(null, SpUtil.getOrderString(app, "hisplanid"));

        result.mButton.performClick();
        final OrderDetailsActivity details = next(result, OrderDetailsActivity.class);
        assertTrue(TestSupport.idleUntil(() -> details.mLlRoot.getVisibility() == View.VISIBLE));
        // The details page renders its order as HTML, which must show the booked status.
        assertTrue(shadowOf(details.mWebView).getLastLoadDataWithBaseURL().data.contains("预约成功"));
    }

    @Test
    public void confirmingASlotAlreadyTakenShowsTheServersMessageAndLocksNothing() {
        login("13800000001", "123456");
        final ConfirmOrderActivity confirm = confirmSlot("李华", "P104-1", 1, "14:00-15:00");
        pickFirstPatientAndConfirm(confirm);
        // The server refuses this slot with success false, and its errorMsg is what the dialog
        // shows.
        assertTrue(TestSupport.idleUntil(() -> dialog(confirm).contains("该时段号源已满，请选择其他时段")));
        // keys() joins every key seen since setUp, so these checks cover the whole flow: no lock
        // succeeded and no UnionPay order was started.
        assertFalse(events.keys().contains("lock_order_success"));
        assertFalse(events.keys().contains("init_union_order"));
    }

    @Test
    public void cancellingAPaidOrderFromItsDetailsRefundsIt() {
        login("13800000001", "123456");
        // R100002 is a paid order the server already has for this user, so its details offer
        // cancelling.
        Intent intent = new Intent(app, OrderDetailsActivity.class).putExtra("order_detail", "R100002");
        final OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        assertTrue(TestSupport.idleUntil(() -> details.mButton.getVisibility() == View.VISIBLE));
        assertEquals("取消订单", details.mButton.getText().toString());

        details.mButton.performClick();
        View confirmPopup = popup().getContentView();
        assertEquals("确认取消该订单？", ((TextView) confirmPopup.findViewById(R.id.title)).getText().toString());
        // Cancelling goes through the confirm popup; only its "sure" button sends the cancel
        // request.
        confirmPopup.findViewById(R.id.sure).performClick();
        assertEquals("cancel_order_success", events.await("cancel_order_").getEventKey());
        assertTrue(TestSupport.idleUntil(() -> details.mButton.getVisibility() == View.GONE));
        // After the refund the button hides, and the reloaded page shows the refunded status.
        assertTrue(shadowOf(details.mWebView).getLastLoadDataWithBaseURL().data.contains("已退号"));
    }

    @Test
    public void resultOfAnOrderTheServerDoesNotAnswerIsAskedAgainThenItsDetailsOpen() {
        // Opened without logging in, for an order whose message the server does not give.
        Intent intent = new Intent(app, RegResultDetailActivity.class).putExtra("orderId", "R100002");
        RegResultDetailActivity result = Robolectric.buildActivity(RegResultDetailActivity.class, intent).setup().get();
        OrderDetailsActivity details = next(result, OrderDetailsActivity.class);
        assertEquals("R100002", details.mOrderId);
        assertTrue(result.isFinishing());
        int asked = 0;
        for (BaseEvent e : events.all) {
            asked += e.getEventKey().equals("order_msg_false") ? 1 : 0;
        }
        // The screen must ask four times, each answer success false, before it gives up and opens
        // the order's details.
        assertEquals(4, asked);
    }

    @Test
    public void paidOrderWhoseCallbackKeepsFailingIsRetriedThenMyAppointmentsOpen() {
        login("13800000001", "123456");
        OrderInfo info = new OrderInfo();
        info.setHisPlanId("P103-1");
        info.setHospitalId("2000001");
        info.setPatientId("501");
        // Locks an order directly, without the confirm screen, to get an unpaid order to pay.
        OrderNetUtil.lockOrder(info);
        String orderId = events.await("lock_order_").getEventData().toString();
        Intent intent = new Intent(app, OrderDetailsActivity.class).putExtra("order_detail", orderId);
        final OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        assertTrue(TestSupport.idleUntil(() -> details.mButton.getVisibility() == View.VISIBLE));
        UPPayAssistEx.setPayResultForTest("success");
        details.mButton.performClick();
        payWithUnionPay(details);
        // Stopped after the payment succeeds, so every request the details screen makes afterwards
        // fails.
        server.stop();
        // After its retries fail, the details screen must open my appointments and close itself.
        awaitStart(details, MyRegistrationFormActivity.class);
        assertTrue(details.isFinishing());
    }
}
