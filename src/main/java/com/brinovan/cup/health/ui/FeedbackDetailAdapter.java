/*
 * Feeds a list view with one feedback thread: row 0 shows the original feedback from feedbackData,
 * and each later row shows one entry of replyList, laid out as a staff or user bubble. Counts and
 * contents are read live from FeedbackDetailActivity, so the activity must have filled hasReplies,
 * replyList and feedbackData before the list asks for rows. Rows are recycled through
 * FeedbackDetailViewHolder stored in each view's tag.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.FeedbackDetail;

class FeedbackDetailAdapter extends BaseAdapter {

    final FeedbackDetailActivity feedbackDetailActivity;

    FeedbackDetailAdapter(FeedbackDetailActivity feedbackDetailActivity) {
        this.feedbackDetailActivity = feedbackDetailActivity;
    }

    @Override
    public int getCount() {
        // The extra row is the original message, so 3 replies give a count of 4; without replies
        // only that one row exists and replyList is not read.
        if (feedbackDetailActivity.hasReplies) {
            return feedbackDetailActivity.replyList.size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; callers must use the position and the activity's lists
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedbackDetailViewHolder viewHolder;
        View view;

        // A fresh row is inflated with its holder attached as the tag; a recycled row reuses that
        // holder, so the cast below relies on every row coming from this branch first.
        if (convertView == null) {
            view = View.inflate(feedbackDetailActivity, R.layout.item_feedback_detail, null);
            viewHolder = new FeedbackDetailViewHolder(this, view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (FeedbackDetailViewHolder) view.getTag();
        }

        // Row 0 hides the user send time whether or not replies exist, though the text is still
        // set below.
        if (position == 0) {
            if (feedbackDetailActivity.hasReplies) {
                viewHolder.userSendTime.setVisibility(View.GONE);
            } else {
                viewHolder.userSendTime.setVisibility(View.GONE);
            }
            viewHolder.staffRoot.setVisibility(View.GONE);
            viewHolder.userRoot.setVisibility(View.VISIBLE);
            viewHolder.userContent.setText(feedbackDetailActivity.feedbackData.getContent());
            viewHolder.userSendTime.setText(feedbackDetailActivity.feedbackData.getStrCreatedAt());
        } else {
            // Rows after the first shift down by one into replyList, so row 2 shows
            // replyList.get(1).
            FeedbackDetail.DataEntity.ReplyListEntity replyListEntity = feedbackDetailActivity.replyList.get(position - 1);
            // Both branches set visibility on both roots because recycled rows keep whatever a
            // previous position left visible.
            if ("STAFF".equals(replyListEntity.getUserType())) {//客服发的
                viewHolder.staffRoot.setVisibility(View.VISIBLE);
                viewHolder.userRoot.setVisibility(View.GONE);
                viewHolder.staffContent.setText(replyListEntity.getContent());
                viewHolder.staffSendTime.setText(replyListEntity.getStrCreatedAt());
            } else {
                viewHolder.staffRoot.setVisibility(View.GONE);
                viewHolder.userRoot.setVisibility(View.VISIBLE);
                // Restores the send time that row 0 hides, in case this view was recycled from
                // that row.
                viewHolder.userSendTime.setVisibility(View.VISIBLE);
                viewHolder.userContent.setText(replyListEntity.getContent());
                viewHolder.userSendTime.setText(replyListEntity.getStrCreatedAt());
            }

        }


        return view;
    }


}
