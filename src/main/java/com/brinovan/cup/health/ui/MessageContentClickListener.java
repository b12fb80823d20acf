/*
 * Click handler for MessageContentActivity that takes the user from a message to the screen for
 * its business type. It switches on the activity's bussType, reads the order id and title from
 * messageBean, builds an Intent with the matching extras, starts it, and then finishes the message
 * screen so it does not stay on the back stack. Types with an empty case, and any type not listed,
 * leave the click without effect.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.view.View;

import com.brinovan.cup.health.ui.WebView.AskRecordActivity;

class MessageContentClickListener implements View.OnClickListener {

    final MessageContentActivity messageContentActivity;

    MessageContentClickListener(MessageContentActivity outer) {
        this.messageContentActivity = outer;
    }

    @Override
    public void onClick(View v) {
        // Switching on a String compares bussType with equals, so a null bussType throws
        // NullPointerException before any case is tried.
        switch (messageContentActivity.bussType) {
            // The first three order cases all open OrderDetailsActivity and pass the message's
            // order id under the extra key order_detail.
            case "当天挂号订单":
                Intent todayRegIntent = new Intent(messageContentActivity.self, OrderDetailsActivity.class);
                todayRegIntent.putExtra("order_detail", messageContentActivity.messageBean.getOrderId());
                messageContentActivity.startActivity(todayRegIntent);
                messageContentActivity.finish();
                break;
            case "预约挂号订单":
                Intent beforehandRegIntent = new Intent(
                        messageContentActivity.self, OrderDetailsActivity.class
                );
                beforehandRegIntent.putExtra(
                        "order_detail", messageContentActivity.messageBean.getOrderId()
                );
                messageContentActivity.startActivity(beforehandRegIntent);
                messageContentActivity.finish();
                break;
            case "refund":
                Intent refundIntent = new Intent(messageContentActivity.self,
                        OrderDetailsActivity.class);
                refundIntent.putExtra(
                        "order_detail", messageContentActivity.messageBean.getOrderId()
                );
                messageContentActivity.startActivity(refundIntent);
                messageContentActivity.finish();
                break;
            case "Article":
                break;
            case "Topic":
                break;
            case "Reply":
                // 查看咨询回复
                Intent replyIntent
                        = new Intent(messageContentActivity.self, FeedbackDetailActivity.class);
                // The reply case passes the message's order id field to FeedbackDetailActivity as
                // the feedback id.
                replyIntent.putExtra(
                        "feedbackId", messageContentActivity.messageBean.getOrderId()
                );
                messageContentActivity.startActivity(replyIntent);
                messageContentActivity.finish();
                break;
            case "Message":
                // 查看咨询详情
                Intent AskRecordIntent
                        = new Intent(messageContentActivity.self, AskRecordActivity.class);
                // No extras are passed here, so AskRecordActivity opens without any reference to
                // this message.
                messageContentActivity.startActivity(AskRecordIntent);
                messageContentActivity.finish();
                break;
            case "检验检查报告":
                break;
            case "门诊缴费":
                Intent patIntent = new Intent(
                        messageContentActivity.self, PaymentDetailActivityNew.class
                );
                // The payment type comes from the title text: a title containing 成功 sends 1 and
                // any other title sends 0; a null title throws NullPointerException.
                if (messageContentActivity.messageBean.getTitle().contains("成功")) {
                    patIntent.putExtra("paymentType", "1");
                } else {
                    patIntent.putExtra("paymentType", "0");
                }
                String orderId = messageContentActivity.messageBean.getOrderId();
                // Drops the first four characters of the order id, so ABCD1234 becomes 1234; an id
                // shorter than four characters throws StringIndexOutOfBoundsException.
                patIntent.putExtra("pay_detail_id", orderId.substring(4, orderId.length()));
                messageContentActivity.startActivity(patIntent);
                messageContentActivity.finish();
                break;
            case "就医反馈":
                break;
            case "预约检查":
                // 查看预约检查界面
                Intent bookCheckIntent
                        = new Intent(messageContentActivity.self, ScheduleCheckActivity.class);
                messageContentActivity.startActivity(bookCheckIntent);
                messageContentActivity.finish();
                break;
            case "住院押金":
                break;
            case "排队叫号":
                break;
        }
    }
}
