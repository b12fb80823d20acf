/*
 * Checks the home screen's "more" tile and the two screens it leads to, all against the stub
 * server after logging in through the Screens base class. The first test follows the tile to the
 * service list and clicks each of its two rows to see which screen starts. The other tests start
 * the queue and in-hospital screens directly and wait for their data to arrive. They then read the
 * rendered rows field by field, and the in-hospital test also follows an order into its cost
 * breakdown and closes that breakdown.
 */
package com.brinovan.cup.health.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home tab's "more" services: queue numbers and in-hospital costs. */
@RunWith(RobolectricTestRunner.class)
public class MoreServicesTest extends Screens {

    @Before
    public void setUp() {
        // Every test needs a logged-in user, because these screens load the user's own queue
        // numbers and orders.
        login("13800000001", "123456");
    }

    @Test
    public void theMoreTileListsTheServicesAndEachRowOpensItsScreen() {
        HomeActivity2 home = start(HomeActivity2.class, new Intent());
        home.findViewById(R.id.ll_more).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MoreServiceActivity.class.getName(), next.getComponent().getClassName());
        MoreServiceActivity more = start(MoreServiceActivity.class, next);
        ListView lv = (ListView) more.findViewById(R.id.listview);
        // The list has exactly two rows; clicking position 0 must start the queue screen and
        // position 1 the in-hospital service screen.
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("住院服务", text(lv.getAdapter().getView(1, null, lv), R.id.item_category_name));
        lv.performItemClick(null, 0, 0);
        assertEquals(QueueNumberActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        lv.performItemClick(null, 1, 1);
        assertEquals(HospitalServiceActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void queueNumbersShowInTheirOwnFields() {
        final QueueNumberActivity a = start(QueueNumberActivity.class, new Intent());
        // queueList stays null until the server's answer is parsed, so a non-null value is the
        // sign that the list can be read.
        assertTrue(TestSupport.idleUntil(() -> a.queueList != null));
        ListView lv = a.mPullToRefreshListView.getRefreshableView();
        // The pull-to-refresh list adds header views, so the adapter count is one queue entry plus
        // the headers, and that entry sits at index getHeaderViewsCount().
        assertEquals(1 + lv.getHeaderViewsCount(), lv.getAdapter().getCount());
        View row = lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv);
        // patient 501 holds number 15 while 9 is called: 6 wait before
        assertEquals("9", text(row, R.id.currentNo));
        assertEquals("15", text(row, R.id.my_queue_num));
        assertEquals("6", text(row, R.id.waitNum));
        // The info line repeats the wait count inside a sentence, so it has to agree with waitNum.
        assertEquals("在您前面还有 6 人等待就诊", text(row, R.id.tv_queue_info));
        assertEquals("张三", text(row, R.id.patientName));
    }

    @Test
    public void inHospitalOrdersAndOneOrdersCostCategories() {
        final HospitalServiceActivity a = start(HospitalServiceActivity.class, new Intent());
        // orders stays null until the server answers; the stub data holds a single in-hospital
        // order.
        assertTrue(TestSupport.idleUntil(() -> a.orders != null));
        assertEquals(1, a.orders.size());
        ListView lv = a.mPullToRefreshListView.getRefreshableView();
        // Position 1 is taken as the first order after the list's header; the same position is
        // then clicked to start the cost detail screen.
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("患者姓名：张小明", text(row, R.id.patientName));
        assertEquals("¥ 2200.00元", text(row, R.id.totalAmount));
        lv.performItemClick(row, 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InHospitalAmountDetailActivity.class.getName(), next.getComponent().getClassName());

        InHospitalAmountDetailActivity d = start(InHospitalAmountDetailActivity.class, next);
        // The detail list holds three cost categories; index 1 is the drug-fee line, whose amount
        // 1280.00 is formatted with the currency sign and 元.
        assertEquals(3, d.mListView.getAdapter().getCount());
        View item = d.mListView.getAdapter().getView(1, null, d.mListView);
        assertEquals("费用名称：药品费", text(item, R.id.categoryName));
        assertEquals("¥ 1280.00元", text(item, R.id.categoryAmount));
        // The close control must finish the detail screen.
        d.mClose.performClick();
        assertTrue(d.isFinishing());
    }
}
