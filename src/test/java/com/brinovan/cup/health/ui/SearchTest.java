/*
 * Drives search from HomeActivity2's search bar through SearchActivity to SearchDetailActivity.
 * Each screen is built by Steps.start from the intent the previous one launched. search() types a
 * key, fires the keyboard's search action and waits for the results screen's loading dialog to
 * close. The tests then check the doctor list, the message for no match, and the history kept
 * through SpUtil. The server starts fresh for each test, and TestSupport.resetStatics runs after
 * it.
 */
package com.brinovan.cup.health.ui;

import static com.brinovan.cup.health.ui.Steps.clickRow;
import static com.brinovan.cup.health.ui.Steps.list;
import static com.brinovan.cup.health.ui.Steps.next;
import static com.brinovan.cup.health.ui.Steps.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Doctor search from the home tab, and its history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.resetStatics();
    }

    static SearchActivity openSearch() {
        HomeActivity2 home = start(HomeActivity2.class, new Intent());
        // The tap launches SearchActivity; next() checks its class and returns the intent.
        home.findViewById(R.id.rl_searchRoot).performClick();
        return start(SearchActivity.class, next(home, SearchActivity.class));
    }

    /** Types the key, presses search and waits for the results screen to load. */
    static SearchDetailActivity search(String key) {
        SearchActivity search = openSearch();
        search.mEtSearch.setText(key);
        // The search action from the keyboard makes the activity finish itself and start the
        // results screen.
        search.mEtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(search.isFinishing());
        SearchDetailActivity detail = start(SearchDetailActivity.class, next(search, SearchDetailActivity.class));
        // The results screen keeps a loading dialog up during its request, so the dialog's closing
        // marks the answer as in.
        assertTrue(TestSupport.idleUntil(() -> !detail.mDialog.isShowing()));
        return detail;
    }

    @Test
    public void aMatchingKeyListsItsDoctorsAndARowOpensHisSchedule() {
        SearchDetailActivity detail = search("王芳");
        assertEquals(1, detail.doctors.size());
        assertEquals("外科", detail.doctors.get(0).getDeptName());
        // Row 0 is the first data row, counted after any header rows.
        clickRow(list(detail, R.id.pulltoRefreshlistview), 0);
        assertEquals("1003", next(detail, SingleDoctorPlanActivity.class).getStringExtra("doctorId"));
        // Opening a doctor also saves his hospital id under hospitalid.
        assertEquals("2000001", SpUtil.getOrderString(detail, "hospitalid"));
    }

    @Test
    public void aKeyThatMatchesNothingShowsTheServerMessage() {
        SearchDetailActivity detail = search("不存在的医生");
        // With no match the doctor list stays null, and the info text shows the server's message.
        assertNull(detail.doctors);
        assertEquals(View.VISIBLE, detail.mDataInfo.getVisibility());
        assertEquals("暂无数据", detail.mDataInfo.getText().toString());
    }

    @Test
    public void historyListsKeysNewestFirstFiltersWhileTypingAndClears() {
        search("张明");
        search("妇产科");
        SearchActivity search = openSearch();
        ListView history = search.mListViewHistory;
        // After two searches the adapter shows the later key first, while the stored string keeps
        // the keys in search order, each followed by a comma.
        assertEquals(2, history.getAdapter().getCount());
        assertEquals("妇产科", search.historyAdapter.filteredList.get(0).getContent());
        search.mEtSearch.setText("张");
        // Typing narrows filteredList to the keys that match the text, here one.
        assertEquals(1, history.getAdapter().getCount());
        // Tapping the root of a history row starts the results screen for that key.
        history.getAdapter().getView(0, null, history).findViewById(R.id.root).performClick();
        Intent detail = next(search, SearchDetailActivity.class);
        assertEquals("%25E5%25BC%25A0%25E6%2598%258E", detail.getStringExtra("search_history"));
        assertEquals("张明,妇产科,", SpUtil.getSearchString(search, "search_history"));

        search = openSearch();
        // Clearing empties the stored history and hides the whole history block.
        search.mClear.performClick();
        assertEquals(View.GONE, search.mHistoryRoot.getVisibility());
        assertEquals("", SpUtil.getSearchString(search, "search_history"));
    }
}
