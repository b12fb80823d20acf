/*
 * List adapter for MessagesActivity that shows either the unread or the read messages, chosen by
 * the activity's selectedTab. getCount copies the chosen list into the shared cachedMessages, and
 * getView reads rows from that copy. getView therefore depends on getCount having run since the
 * last data change.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.Message;

/**
 * 消息Adapter
 */
class MessagesAdapter extends BaseAdapter {

    final MessagesActivity messagesActivity;

    MessagesAdapter(MessagesActivity outer) {
        this.messagesActivity = outer;
    }

    @Override
    public int getCount() {
        int count;
        // Rebuilt on every call: selectedTab 0 picks unreadMessages, and any other value picks
        // readMessages.
        messagesActivity.cachedMessages.clear();
        if (messagesActivity.selectedTab == 0) {
            messagesActivity.cachedMessages.addAll(messagesActivity.unreadMessages);
            count = messagesActivity.unreadMessages.size();
        } else {
            messagesActivity.cachedMessages.addAll(messagesActivity.readMessages);
            count = messagesActivity.readMessages.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every row, so callers must use cachedMessages to reach a row's data.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Message.DataEntity.PageListEntity bean = messagesActivity.cachedMessages.get(position);

        MessageViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(messagesActivity, R.layout.item_message, null);
            holder = new MessageViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }

        String title = bean.getTitle();
        holder.title.setText(title);

        boolean isRead = bean.isIsRead();

        holder.contentText.setText(bean.getMsgContent());

        // Unread rows show the hint icon; read rows hide it with GONE, which also removes the
        // space it takes.
        holder.hintIcon.setVisibility(isRead ? View.GONE : View.VISIBLE);

        // The icon is chosen from the title: a title with 成功 gets the success icon; otherwise a
        // title with 撤销, 停 or 失败 gets the error icon, and any other title gets the plain icon. A
        // title with both 成功 and 失败 gets the success icon.
        if (title.contains("成功")) {
            holder.typeIcon.setImageResource(R.mipmap.success_notification);
        } else if (title.contains("撤销") || title.contains("停") || title.contains("失败")) {
            holder.typeIcon.setImageResource(R.mipmap.error);
        } else {
            holder.typeIcon.setImageResource(R.mipmap.message);
        }
        return convertView;
    }
}
