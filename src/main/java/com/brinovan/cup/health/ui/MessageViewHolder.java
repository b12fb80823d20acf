/*
 * Holds the views of one message list row so MessagesAdapter looks each one up once, when the row
 * is inflated, and reuses it each time the row is recycled.
 */
package com.brinovan.cup.health.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinovan.cup.health.R;

/**
 * 消息VIew缓存
 */
class MessageViewHolder {

    final MessagesAdapter adapter;
    /**
     * 消息类型
     */
    ImageView typeIcon;
    /**
     * 标题
     */
    TextView title;
    /**
     * 消息内容
     */
    TextView contentText;
    /**
     * 消息未读提示
     */
    ImageView hintIcon;
    /**
     * 消息根节点
     */
    RelativeLayout mRoot;

    /**
     * The view must come from a layout that holds all five ids; findViewById returns null for a
     * missing id, which leaves that field null.
     */
    MessageViewHolder(MessagesAdapter outer, View v) {
        this.adapter = outer;
        this.typeIcon = (ImageView) v.findViewById(R.id.msg_type);
        this.title = (TextView) v.findViewById(R.id.title);
        this.contentText = (TextView) v.findViewById(R.id.msgContent);
        this.hintIcon = (ImageView) v.findViewById(R.id.iv_message_hint);
        this.mRoot = (RelativeLayout) v.findViewById(R.id.msg_root);
    }
}
