/*
 * Drives the message box against the stub server that TestSupport starts. setUp logs in, taps the
 * home screen's message entry and starts the MessagesActivity that the tap launched. It then waits
 * for the first page to report two pages in total. One test pages through the box, opens the first
 * row and follows its details button, then waits for the reload to show one unread message fewer.
 * The other opens messages taken from the loaded lists and checks where each message type's
 * details button leads.
 */
package com.brinovan.cup.health.ui;

import static com.brinovan.cup.health.ui.Steps.clickRow;
import static com.brinovan.cup.health.ui.Steps.list;
import static com.brinovan.cup.health.ui.Steps.next;
import static com.brinovan.cup.health.ui.Steps.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.http.model.response.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message box: paged, unread and read tabs, a message's content and its details button. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * The box started in setUp and shared by the test bodies; its unread and read lists are
     * already filled when a test begins.
     */
    private MessagesActivity box;

    @Before
    public void setUp() {
        TestSupport.startServer();
        Steps.logIn("13800000001", "123456");
        HomeActivity2 home = start(HomeActivity2.class, new Intent());
        home.findViewById(R.id.msg_root).performClick();
        box = start(MessagesActivity.class, next(home, MessagesActivity.class));
        // Waiting on totalPage makes sure the first page's answer has been parsed, so the tests
        // read the lists without racing the request.
        assertTrue(TestSupport.idleUntil(() -> box.totalPage == 2));
    }

    @Test
    public void messagesPageThroughAndAnUnreadOneOpensAndTurnsRead() {
        assertEquals(2, box.unreadMessages.size());
        assertEquals(8, box.readMessages.size());
        // The first page gives 2 unread and 8 read messages, and one pull-up loads page 2, which
        // adds one read message: 8 + 1 = 9.
        box.onPullUpToRefresh(box.mPullToRefreshListView);
        assertTrue(TestSupport.idleUntil(() -> box.readMessages.size() == 9));
        // Pulling up again asks for page 3 while only 2 pages exist; whether or not the wait below
        // succeeds, the read count must stay 9.
        box.onPullUpToRefresh(box.mPullToRefreshListView);
        TestSupport.idleUntil(() -> box.mCurrentPage == 3);
        assertEquals(9, box.readMessages.size());

        // Row 0 is an unread message whose details button opens the feedback detail screen with id
        // F1 and finishes the content screen.
        clickRow(list(box, R.id.pull_refresh_list), 0);
        MessageContentActivity content = start(MessageContentActivity.class, next(box, MessageContentActivity.class));
        assertEquals("咨询回复", ((TextView) content.findViewById(R.id.title)).getText().toString());
        content.findViewById(R.id.see_detail).performClick();
        assertEquals("F1", next(content, FeedbackDetailActivity.class).getStringExtra("feedbackId"));
        assertTrue(content.isFinishing());
        // the server marked it read: the reload shows one unread message left
        assertTrue(TestSupport.idleUntil(() -> box.unreadMessages.size() == 1 && box.readMessages.size() == 10));
    }

    @Test
    public void detailsButtonGoesWhereTheMessageTypeSays() {
        // Index 1 of the unread list is a clinic-payment message; its button opens the payment
        // detail screen with bill B3001 and payment type "0".
        MessageContentActivity pay = open(box.unreadMessages.get(1));
        assertEquals("门诊缴费", pay.bussType);
        pay.mSeeDetail.performClick();
        Intent bill = next(pay, PaymentDetailActivityNew.class);
        assertEquals("B3001", bill.getStringExtra("pay_detail_id"));
        assertEquals("0", bill.getStringExtra("paymentType"));

        // A report message from the read list hides the details button entirely.
        MessageContentActivity report = open(box.readMessages.get(1));
        assertEquals("检验检查报告", report.bussType);
        assertEquals(View.GONE, report.mSeeDetail.getVisibility());
    }

    /**
     * Opens the content screen as the box does, handing the message bean over under the msg_bean
     * extra instead of clicking a row.
     */
    private static MessageContentActivity open(Message.DataEntity.PageListEntity bean) {
        return start(MessageContentActivity.class, new Intent().putExtra("msg_bean", bean));
    }
}
