/*
 * Runs a search when the keyboard's search action fires in SearchActivity. It stores the typed
 * text as keyword, hides the keyboard, and for non-empty text passes a twice URL-encoded keyword
 * to goToDetail.
 */
package com.brinovan.cup.health.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brinovan.cup.health.utils.SoftInputUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity searchActivity;

    SearchEditorActionListener(SearchActivity activity) {
        this.searchActivity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchActivity.keyword = searchActivity.mEtSearch
                    .getText().toString();
            SoftInputUtil.hideKeyboard(searchActivity.mEtSearch,
                    searchActivity.activity);
            if (!TextUtils.isEmpty(searchActivity.keyword)
                    || searchActivity.keyword.length() >= 1) {
                // 去执行搜索，关键字编码两次
                try {
                    // Each pass encodes the percent signs of the one before. For example, "a#b"
                    // becomes "a%23b" after the first pass and "a%2523b" after the second.
                    String searchStr = URLEncoder.encode(
                            URLEncoder.encode(searchActivity.keyword, "utf-8"),
                            "utf-8");
                    searchActivity.goToDetail(searchStr);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // The search action counts as handled even for empty text. Any other action returns
            // false and is left to default handling.
            result = true;
        }
        return result;
    }
}
