/*
 * Search entry screen: the user types a keyword or taps a history row, and goToDetail records the
 * keyword in the history and opens SearchDetailActivity. The history is kept by SpUtil as one
 * comma-joined string, most recent first. SearchHistoryAdapter lists it, and onRestart reloads it.
 * Typing and the keyboard search key go to SearchTextWatcher and SearchEditorActionListener, which
 * get this activity.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseActivity;
import com.brinovan.cup.health.ui.adapter.HistoryItem;
import com.brinovan.cup.health.ui.adapter.SearchHistoryAdapter;
import com.brinovan.cup.health.ui.view.MyListView;
import com.brinovan.cup.health.ui.view.ObservableScrollView;
import com.brinovan.cup.health.utils.SoftInputUtil;
import com.brinovan.cup.health.utils.SpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.cancel)
    TextView mCancel;
    String keyword;
    @Bind(R.id.searchbox)
    EditText mEtSearch;
    @Bind(R.id.iv_delete)
    ImageView mDelete;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.listView_history)
    MyListView mListViewHistory;
    SearchHistoryAdapter historyAdapter;
    @Bind(R.id.history_root)
    ObservableScrollView mHistoryRoot;
    @Bind(R.id.data_info)
    TextView mDataInfo;
    @Bind(R.id.rootView)
    RelativeLayout mRoot;
    @Bind(R.id.clear)
    Button mClear;
    @Bind(R.id.search_history)
    TextView mTvHistory;
    @Bind(R.id.line2)
    TextView mLine2;

    SearchActivity activity;
    private TextWatcher textWatcher = new SearchTextWatcher(this);

    /*搜索，跳到详细结果页*/
    final void goToDetail(String keyword) {
        // The history receives the keyword field, not the argument, so callers set the field
        // first; the intent carries the argument, which onClick encodes twice.
        saveSearchHistory(this.keyword);
        Intent intent = new Intent(SearchActivity.this, SearchDetailActivity.class);
        intent.putExtra("search_history", keyword);
        startActivity(intent);
        finish();
    }

    /*保存搜索记录*/
    private void saveSearchHistory(String keyword) {
        String searchinfo = "";
        // Keywords that are empty or only whitespace leave the history unchanged.
        if (!TextUtils.isEmpty(keyword) && keyword.trim().length() >= 1) {
            String search_history = SpUtil.getSearchString(this, "search_history");
            String[] history = search_history.split(",");
            ArrayList<String> tempArray = new ArrayList<>(Arrays.asList(history));

            if (tempArray.size() > 0) {
                for (int i = 0; i < tempArray.size(); i++) {
                    // Only the first match is removed. Saving through this method moves a keyword
                    // to the front instead of adding it again, so one match is enough.
                    if (keyword.equals(tempArray.get(i))) {
                        tempArray.remove(i);
                        break;
                    }
                }
                tempArray.add(0, keyword);
            }
            if (tempArray.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < tempArray.size(); i++) {
                    sb.append(tempArray.get(i) + ",");
                }
                searchinfo = sb.toString();
                SpUtil.putSearchString(this, "search_history", searchinfo);
            } else {
                SpUtil.putSearchString(this, "search_history", keyword + ",");
            }
        }


    }

    private void initViews() {
        mCancel.setOnClickListener(this);
        mClear.setOnClickListener(this);
        mDelete.setOnClickListener(this);
        mRoot.setOnTouchListener(new SearchTouchListener(this));

        // Show the keyboard and resize the layout around it
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mEtSearch.addTextChangedListener(textWatcher);
        mEtSearch.setOnEditorActionListener(new SearchEditorActionListener(this));
        historyAdapter = new SearchHistoryAdapter(this, -1, this);
        mListViewHistory.setAdapter(historyAdapter);

        // With no stored history, the whole history section is hidden from the start.
        if (historyAdapter.filteredList.size() == 0) {
            mHistoryRoot.setVisibility(View.GONE);
        }
        mHistoryRoot.addCallbacks(new SearchScrollListener(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.iv_delete:
                mEtSearch.setText("");
                break;
            case R.id.clear:
                SpUtil.clearSearch(this);
                mHistoryRoot.setVisibility(View.GONE);
                break;
            // A history row carries its HistoryItem as its tag. Its text is encoded twice with
            // UTF-8: "a b" becomes "a+b", then "a%2Bb".
            case R.id.root:
                SoftInputUtil.hideKeyboard(mEtSearch, this);
                HistoryItem historyItem = (HistoryItem) v.getTag();
                keyword = historyItem.getContent();
                try {
                    goToDetail(URLEncoder.encode(URLEncoder.encode(keyword, "utf-8"), "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_new);
        ButterKnife.bind(this);
        // 单独使用toolbar显示title栏时
        mToolbar.setTitle("");
        mToolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(mToolbar);
        activity = this;
        initViews();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from storage so history changed while the screen was stopped appears when it
        // returns.
        historyAdapter.loadHistory();
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen loses the foreground, including when it opens the
        // detail page.
        SoftInputUtil.hideKeyboard(mEtSearch, this);
    }
}
