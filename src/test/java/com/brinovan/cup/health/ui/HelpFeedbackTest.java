/*
 * Covers help and feedback as the logged-in seed user: writing feedback, opening its thread,
 * replying, the unread badge and the refusal of empty text. Each screen is started by hand from
 * the intent its predecessor started, via Steps.next. Screens that reload by themselves are polled
 * with idleUntil, not checked once. The unread badge is tested with DataManageService created for
 * that test only and destroyed in finally, so it never outlives it.
 */
package com.brinovan.cup.health.ui;

import static com.brinovan.cup.health.ui.Steps.clickRow;
import static com.brinovan.cup.health.ui.Steps.list;
import static com.brinovan.cup.health.ui.Steps.next;
import static com.brinovan.cup.health.ui.Steps.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.http.DataManageService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** Help and feedback: write one, find it in the history, reply in its thread; unread counts; empty text. */
@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        Steps.logIn("13800000001", "123456");
    }

    @Test
    public void writtenFeedbackShowsInTheHistoryAndItsThreadTakesAReply() {
        FeedbackHistoryActivity history = start(FeedbackHistoryActivity.class, new Intent());
        // The seed user has two earlier feedback entries.
        assertTrue(TestSupport.idleUntil(() -> history.mFeedbackList.size() == 2));
        history.mAddFeedback.performClick();
        FeedBackActivity write = start(FeedBackActivity.class, next(history, FeedBackActivity.class));
        write.mContent.setText("夜间能否挂号？");
        Steps.tap(write.mButton);
        // The history screen stays open and reloads after the send, while the writing screen
        // finishes.
        assertTrue(TestSupport.idleUntil(() -> history.mFeedbackList.size() == 3 && write.isFinishing()));
        // The new entry is listed first.
        assertEquals("夜间能否挂号？", history.mFeedbackList.get(0).getContent());

        clickRow(list(history, R.id.pulltoRefreshlistview), 0);
        FeedbackDetailActivity thread = start(FeedbackDetailActivity.class, next(history, FeedbackDetailActivity.class));
        // feedbackData is set once the thread has loaded.
        assertTrue(TestSupport.idleUntil(() -> thread.feedbackData != null));
        thread.mEtSendmessage.setText("周末也可以吗？");
        thread.mBtnSend.performClick();
        // The sent reply appears as the thread's only reply.
        assertTrue(TestSupport.idleUntil(() -> thread.replyList != null && thread.replyList.size() == 1));

        // the reply row shows its time, also when it reuses the row of the original feedback
        ListView rows = list(thread, R.id.pulltoRefreshlistview);
        ListAdapter a = rows.getAdapter();
        int h = rows.getHeaderViewsCount();
        // The row of the original feedback is reused as the convert view for the reply row, so the
        // adapter must reset the time's visibility itself.
        View reply = a.getView(h + 1, a.getView(h, null, rows), rows);
        assertEquals("周末也可以吗？", ((TextView) reply.findViewById(R.id.user_content)).getText().toString());
        assertEquals(View.VISIBLE, reply.findViewById(R.id.tv_sendtime_user).getVisibility());
    }

    @Test
    public void findTabBadgeFallsWhenTheRepliedFeedbackIsRead() {
        ServiceController<DataManageService> service = Robolectric.buildService(DataManageService.class).create();
        try {
            HomeActivity2 home = start(HomeActivity2.class, new Intent());
            TextView badge = (TextView) home.findViewById(R.id.not_read_feedback);
            assertTrue(TestSupport.idleUntil(() -> badge.getVisibility() == View.VISIBLE));
            // The seed data has one replied feedback that has not been read.
            assertEquals("1", badge.getText().toString());

            home.findViewById(R.id.contact_service).performClick();
            FeedbackHistoryActivity history = start(FeedbackHistoryActivity.class, next(home, FeedbackHistoryActivity.class));
            assertTrue(TestSupport.idleUntil(() -> history.mFeedbackList.size() == 2));
            clickRow(list(history, R.id.pulltoRefreshlistview), 0);
            // Row 0 is feedback F1; opening it is enough for the badge to hide.
            assertEquals("F1", next(history, FeedbackDetailActivity.class).getStringExtra("feedbackId"));
            assertTrue(TestSupport.idleUntil(() -> badge.getVisibility() == View.GONE));
        } finally {
            service.destroy();
        }
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        // Started directly, with a total_count extra of 20.
        FeedBackActivity write = start(FeedBackActivity.class, new Intent().putExtra("total_count", 20));
        // A tap with empty content, then one with only spaces; neither may open the sending
        // dialog.
        Steps.tap(write.mButton);
        write.mContent.setText("   ");
        Steps.tap(write.mButton);
        assertFalse(write.mDialog.isShowing());

        // Recording starts only after the rejected taps, so the success event below can only come
        // from the real text.
        TestSupport.Events events = new TestSupport.Events();
        write.mContent.setText("挂号后能否改约？");
        Steps.tap(write.mButton);
        assertEquals("create_feedback_success", events.await("create_feedback_").getEventKey());
        // Ends the recording.
        events.stop();
    }
}
