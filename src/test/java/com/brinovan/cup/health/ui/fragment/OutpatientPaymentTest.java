/*
 * Covers outpatient bill payment against the stub server: the unpaid list in PayHospitalActivity,
 * a bill's detail, fee lines and guide pages, paying with UnionPay and watching the bill move from
 * unpaid to paid, and paying from a detail screen opened directly. setUp starts the server,
 * creates DataManageService and logs in, and tearDown clears the forced pay result and destroys
 * the service. Helpers find fragments, build list rows, gather the text of a view tree, answer the
 * UnionPay screen and follow started activities, so the tests read as user steps. The pay field is
 * set by openUnpaid and read by fragment.
 */
package com.brinovan.cup.health.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.http.DataManageService;
import com.brinovan.cup.health.http.request.PaymentNetUtil;
import com.brinovan.cup.health.http.request.UserNetUtil;
import com.brinovan.cup.health.ui.PayFeeDetailActivity;
import com.brinovan.cup.health.ui.PayHospitalActivity;
import com.brinovan.cup.health.ui.PaymentDetailActivityNew;
import com.brinovan.cup.health.ui.PaymentItemActivity;
import com.brinovan.cup.health.utils.SpUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;


/** Outpatient payments: unpaid bills, paying them with UnionPay, paid bills, bill details, fee lines and guides. */
@RunWith(RobolectricTestRunner.class)
public class OutpatientPaymentTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private TestSupport.Events events;
    /**
     * Created in setUp and destroyed in tearDown, so each test gets a fresh instance.
     */
    private ServiceController<DataManageService> data;
    /**
     * Only openUnpaid assigns this, so fragment must not be called before it.
     */
    private PayHospitalActivity pay;

    @Before
    public void setUp() {
        TestSupport.startServer();
        data = Robolectric.buildService(DataManageService.class).create();
        events = new TestSupport.Events();
        UserNetUtil.login("13800000001", "123456");
        assertEquals("login_success", events.await("login_").getEventKey());
        SpUtil.setLoginStatus(app, true);
    }

    @After
    public void tearDown() {
        // Clears the forced UnionPay result so a "success" set by one test does not carry into the
        // next, where an unset result shows as a cancelled payment.
        UPPayAssistEx.setPayResultForTest(null);
        data.destroy();
    }

    /** Opens the pay screen (home tab's pay tile) and waits for its unpaid list. */
    private NotPayFragment openUnpaid() {
        pay = Robolectric.buildActivity(PayHospitalActivity.class).setup().get();
        NotPayFragment unpaid = fragment(NotPayFragment.class);
        // dataList becomes non-null and the list visible once the unpaid request has answered;
        // waiting on both ensures rows exist before a test reads them.
        assertTrue(TestSupport.idleUntil(() -> unpaid.dataList != null && unpaid.mPullToRefreshListView.getVisibility() == View.VISIBLE));
        return unpaid;
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : pay.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Failing with the type named makes a missing tab fragment show up as a plain assertion
        // failure.
        throw new AssertionError("no " + type);
    }

    /** The row the list shows for an item (index without the header). */
    private static View row(PullToRefreshListView list, int index) {
        ListView rows = list.getRefreshableView();
        // Position 0 of the list's adapter is the pull-to-refresh header, so item i sits at i + 1;
        // asking the adapter for a view builds a fresh row without laying out the list.
        return rows.getAdapter().getView(index + 1, null, rows);
    }

    static String texts(View v) {
        // Depth-first: a TextView contributes its text, and each child's text follows after a
        // space, so a group with TextViews "A" and "B" gives " A B".
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(' ').append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** Waits for the UnionPay screen the activity starts and hands its answer back. */
    private static void answerUnionPay(Activity from) {
        assertTrue(TestSupport.idleUntil(() -> shadowOf(from).peekNextStartedActivityForResult() != null));
        // startActivityForResult is also recorded as a plain start; consuming that record here
        // keeps a later started() from finding the UnionPay intent.
        shadowOf(from).getNextStartedActivity();
        ShadowActivity.IntentForResult req = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(PayActivity.class.getName(), req.intent.getComponent().getClassName());
        // PayActivity is only created, which sets its result; that code and intent are then
        // delivered to from as onActivityResult would.
        PayActivity upay = Robolectric.buildActivity(PayActivity.class, req.intent).create().get();
        shadowOf(from).receiveResult(req.intent, shadowOf(upay).getResultCode(), shadowOf(upay).getResultIntent());
    }

    private static <T extends Activity> T started(Activity from, Class<T> type) {
        assertTrue(TestSupport.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    private static String dialog(Dialog d) {
        // A hidden dialog yields an empty string, so contains checks on it fail.
        return d.isShowing() ? texts(d.getWindow().getDecorView()) : "";
    }

    private int unpaidOnServer() throws Exception {
        events.all.clear();
        PaymentNetUtil.getNotPayClinicList();
        // Asks the server for unpaid bills directly, bypassing any screen, and counts the entries
        // in the "data" array of the success event's payload.
        return new JSONObject(events.await("get_not_pay_success").getEventData().toString()).getJSONArray("data").length();
    }

    @Test
    public void unpaidBillShowsItsDetailFeeLinesAndGuide() {
        NotPayFragment unpaid = openUnpaid();
        assertEquals(2, unpaid.dataList.size());
        View row = row(unpaid.mPullToRefreshListView, 0);
        assertTrue(texts(row).contains("就诊登记号：V3001"));
        assertTrue(texts(row).contains("¥ 55.60元"));

        ((NotPayViewHolder) row.getTag()).detailArea.performClick();
        PaymentDetailActivityNew detail = started(pay, PaymentDetailActivityNew.class);
        assertTrue(TestSupport.idleUntil(() -> detail.findViewById(R.id.top_root).getVisibility() == View.VISIBLE));
        assertEquals("就诊登记号：V3001", ((TextView) detail.findViewById(R.id.tv_payment_visitno)).getText().toString());
        assertEquals("¥ 55.60元", ((TextView) detail.findViewById(R.id.tv_payment_selfpay)).getText().toString());
        // The UnionPay entry is shown because the bill is still unpaid.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.union_pay_root).getVisibility());

        detail.findViewById(R.id.pay_detail_root).performClick();
        PayFeeDetailActivity fees = started(detail, PayFeeDetailActivity.class);
        assertEquals("未缴费", ((TextView) fees.findViewById(R.id.tv_pay_type)).getText().toString());
        ListView feeList = (ListView) fees.findViewById(R.id.listView);
        assertEquals(2, feeList.getAdapter().getCount());
        // The fee screen lists two lines, and the one at position 1 names the drug.
        assertTrue(texts(feeList.getAdapter().getView(1, null, feeList)).contains("阿莫西林胶囊"));

        ListView guides = (ListView) detail.findViewById(R.id.listView);
        assertEquals(2, guides.getAdapter().getCount());
        assertTrue(texts(guides.getAdapter().getView(0, null, guides)).contains("检验科：门诊楼1层东侧"));
        // Tapping the first guide opens PaymentItemActivity, which renders its HTML through
        // loadDataWithBaseURL.
        guides.performItemClick(null, 0, 0);
        PaymentItemActivity guide = started(detail, PaymentItemActivity.class);
        WebView page = (WebView) guide.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("空腹为宜"));
    }

    @Test
    public void cancelledPayKeepsTheBillUnpaidAndAPaidOneMovesToPaid() throws Exception {
        NotPayFragment unpaid = openUnpaid();
        ((NotPayViewHolder) row(unpaid.mPullToRefreshListView, 0).getTag()).checkedArea.performClick();
        assertEquals(View.VISIBLE, unpaid.mPayInfoRoot.getVisibility());
        // Checking the first row shows the pay bar with a total equal to that bill's amount.
        assertEquals("¥ 55.60元", unpaid.mTotalAmount.getText().toString());
        unpaid.payButton.performClick();
        answerUnionPay(pay);
        // No result was forced, so the UnionPay screen's answer is reported in the fragment's
        // dialog as a cancelled payment.
        assertTrue(dialog(unpaid.mDialog).contains("支付取消"));
        Object before = unpaid.dataList;
        TestSupport.pull(unpaid.mPullToRefreshListView, true);
        // The reload gives dataList a new list and clears the selection to -1, and both bills
        // remain unpaid.
        assertTrue(TestSupport.idleUntil(() -> unpaid.dataList != before && unpaid.selectedIndex == -1));
        assertEquals(2, unpaid.dataList.size());

        UPPayAssistEx.setPayResultForTest("success");
        ((NotPayViewHolder) row(unpaid.mPullToRefreshListView, 0).getTag()).checkedArea.performClick();
        unpaid.payButton.performClick();
        answerUnionPay(pay);
        // After a forced success the pay callback is sent to the server and its success event
        // arrives before the detail screen opens for the paid bill.
        events.await("pay_callback_success");
        PaymentDetailActivityNew detail = started(pay, PaymentDetailActivityNew.class);
        // The detail opens as paid, with paymentType "1", for bill B3001.
        assertEquals("1", detail.getIntent().getStringExtra("paymentType"));
        assertEquals("B3001", detail.getIntent().getStringExtra("pay_detail_id"));

        TestSupport.pull(unpaid.mPullToRefreshListView, true);
        assertTrue(TestSupport.idleUntil(() -> unpaid.dataList.size() == 1));
        // After the reload only the second seeded bill, V3003, is still unpaid.
        assertEquals("V3003", unpaid.dataList.get(0).getVisitNo());
        pay.findViewById(R.id.tv_pay).performClick();
        PayedFragment paid = fragment(PayedFragment.class);
        // tv_pay switches to the paid tab, whose list now holds two bills with a success status on
        // the top row.
        TestSupport.pull(paid.mPullToRefreshListView, true);
        assertTrue(TestSupport.idleUntil(() -> paid.dataList.size() == 2));
        assertTrue(texts(row(paid.mPullToRefreshListView, 0)).contains("支付成功"));
    }

    @Test
    public void billDetailPaysItselfAndThenOffersNoPay() throws Exception {
        // Opened straight from an intent with paymentType "0" for bill B3003, without going
        // through the list.
        Intent open = new Intent(app, PaymentDetailActivityNew.class).putExtra("pay_detail_id", "B3003").putExtra("paymentType", "0");
        PaymentDetailActivityNew detail = Robolectric.buildActivity(PaymentDetailActivityNew.class, open).setup().get();
        View payRoot = detail.findViewById(R.id.union_pay_root);
        assertTrue(TestSupport.idleUntil(() -> payRoot.getVisibility() == View.VISIBLE));
        UPPayAssistEx.setPayResultForTest("success");
        payRoot.performClick();
        answerUnionPay(detail);
        // Paying from the detail screen posts the callback under its own "_fd" event key.
        events.await("pay_callback_success_fd");
        assertTrue(TestSupport.idleUntil(() -> !detail.mDialog.isShowing()));
        // Once paid, the progress dialog closes and the pay entry is hidden, and only one of the
        // two seeded unpaid bills is left on the server.
        assertEquals(View.GONE, payRoot.getVisibility());
        assertEquals(1, unpaidOnServer());
    }
}
