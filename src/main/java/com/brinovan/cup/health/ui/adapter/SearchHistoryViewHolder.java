/*
 * Caches a search history row's text view and root layout for reuse.
 */
package com.brinovan.cup.health.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class SearchHistoryViewHolder {
	TextView contentText;
	LinearLayout rootLayout;
}
