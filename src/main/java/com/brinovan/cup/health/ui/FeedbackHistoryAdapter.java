/*
 * Feeds the feedback history list from the activity's mFeedbackList, one row per entry showing its
 * content and a hint icon. Each position's hint state is worked out once from the entry's reply
 * status and then cached in the activity's mReadStates, so later redraws of that position reuse
 * the cached value. Rows are recycled through FeedbackHistoryViewHolder kept in the view tag.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.FeedbackHistory;

class FeedbackHistoryAdapter extends BaseAdapter {

    final FeedbackHistoryActivity feedbackHistoryActivity;


    FeedbackHistoryAdapter(FeedbackHistoryActivity feedbackHistoryActivity) {
        this.feedbackHistoryActivity = feedbackHistoryActivity;
    }

    @Override
    public int getCount() {

        // A null list counts as empty, which also keeps getView from being called with no list.
        return feedbackHistoryActivity.mFeedbackList != null ? feedbackHistoryActivity.mFeedbackList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No item object is returned; callers index mFeedbackList themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedbackHistoryViewHolder viewHolder;
        View view;
        // New rows get a holder set as the tag; recycled rows rely on that tag already being
        // there.
        if (convertView == null) {
            view = View.inflate(feedbackHistoryActivity.getApplicationContext(), R.layout.item_feedback_history, null);
            viewHolder = new FeedbackHistoryViewHolder(this, view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (FeedbackHistoryViewHolder) view.getTag();
        }
        FeedbackHistory.DataEntity.PageListEntity pageListEntity = feedbackHistoryActivity.mFeedbackList.get(position);
        // Only a position with no cached state is evaluated: a reply status equal to "已回复" stores
        // true and any other status stores false, so once cached, later status changes at that
        // position are not picked up.
        if (feedbackHistoryActivity.mReadStates.get(position) == null) {
            if ("已回复".equals(pageListEntity.getReplyStatus())) {
                feedbackHistoryActivity.mReadStates.put(position, true);
            } else {
                feedbackHistoryActivity.mReadStates.put(position, false);
            }
        }
        // The cached value is never null here because the block above fills it on first sight;
        // true shows the hint and false removes it from the layout.
        if (feedbackHistoryActivity.mReadStates.get(position)) {
            viewHolder.hint.setVisibility(View.VISIBLE);
        } else {
            viewHolder.hint.setVisibility(View.GONE);
        }
        viewHolder.content.setText(pageListEntity.getContent());

        return view;
    }


}
