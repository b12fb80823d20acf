/*
 * Drives the payment-records screen against a stub server that setUp starts, after logging in
 * through UserNetUtil and marking the login in SpUtil so the screen's requests run as a signed-in
 * user. One test lowers the page size and pulls down to reload the first page, then pulls up to
 * append the next. It checks that a pull past the last page only raises "no_not_load_msg", then
 * follows a row into its detail and on through the detail's button. The other test stops the
 * server before the screen opens, then checks the error text and that a tap starts a new load.
 */
package com.brinovan.cup.health.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.http.request.UserNetUtil;
import com.brinovan.cup.health.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.StubServer;


/** My payment records: pages pulled through, a record's detail, a failed load tapped to retry. */
@RunWith(RobolectricTestRunner.class)
public class PayRecordsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Collects the events the network layer posts; await returns one whose key matches the given
     * prefix, and all is cleared before a step so later checks see only that step's events.
     */
    private TestSupport.Events events;
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        events = new TestSupport.Events();
        UserNetUtil.login("13800000001", "123456");
        // Waiting on the prefix "login_" lets any login result end the wait, and the assertion
        // then names which key arrived.
        assertEquals("login_success", events.await("login_").getEventKey());
        SpUtil.setLoginStatus(app, true);
    }

    @Test
    public void recordsPageThroughAndOpenADetail() {
        UserPayRecordsActivity records = Robolectric.buildActivity(UserPayRecordsActivity.class).setup().get();
        // The first load still uses the screen's own page size, so all three seeded records arrive
        // before pageSize is lowered.
        assertTrue(TestSupport.idleUntil(() -> records.records.size() == 3));
        // pages of two rows, so the three seeded records (two registrations, one bill) take two pages
        records.pageSize = 2;
        TestSupport.pull(records.mPullToRefreshListView, true);
        // A pull-down reloads page one alone at two rows per page: 2 of the 3 records, and
        // totalPage is 2 because three rows at two per page round up to two pages.
        assertTrue(TestSupport.idleUntil(() -> records.records.size() == 2 && records.totalPage == 2));
        TestSupport.pull(records.mPullToRefreshListView, false);
        // A pull-up appends page two's single record, the bill, so the list is back to 3 and its
        // third entry carries the outpatient-payment order type.
        assertTrue(TestSupport.idleUntil(() -> records.records.size() == 3));
        assertEquals("门诊缴费", records.records.get(2).getOrderType());
        // Clearing first means the events checked next come only from the third pull; with page 2
        // of 2 already loaded, it raises the no-more message and sends no "user_record" request.
        events.all.clear();
        TestSupport.pull(records.mPullToRefreshListView, false);
        events.await("no_not_load_msg");
        assertFalse(events.keys().contains("user_record"));

        records.mPullToRefreshListView.getRefreshableView().performItemClick(null, 1, 1);
        Intent open = shadowOf(records).getNextStartedActivity();
        assertEquals("R100001", open.getStringExtra("orderId"));
        UserPayRecordDetailActivity detail = Robolectric.buildActivity(UserPayRecordDetailActivity.class, open).setup().get();
        // The detail renders the order number into HTML given to loadDataWithBaseURL, so the
        // shadow's last data call is checked rather than a loaded URL.
        assertTrue(shadowOf(detail.mWebView).getLastLoadDataWithBaseURL().data.contains("订单号：R100001"));
        detail.mButton.performClick();
        assertEquals("R100001", shadowOf(detail).getNextStartedActivity().getStringExtra("order_detail"));
    }

    @Test
    public void failedLoadShowsTheErrorAndATapRetries() {
        // With the server stopped before the activity is built, its very first records request
        // fails.
        server.stop();
        UserPayRecordsActivity records = Robolectric.buildActivity(UserPayRecordsActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> records.mDataInfo.getVisibility() == View.VISIBLE));
        assertEquals(app.getString(R.string.data_error), records.mDataInfo.getText().toString());
        events.all.clear();
        // The tap on the root after an error must send a new request; "user_record_start" shows it
        // was sent, without waiting for its outcome.
        records.mRoot.performClick();
        assertTrue(events.keys().contains("user_record_start"));
    }
}
