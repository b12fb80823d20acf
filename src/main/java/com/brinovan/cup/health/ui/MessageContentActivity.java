/*
 * Shows one message passed in the intent under "msg_bean": its title, its content with each "|"
 * turned into a line break, and its creation time formatted by DateUtils2. onCreate binds the
 * views, reads the parcelable and its business type, then fills in the text before deciding
 * whether the see-detail button is visible. That order matters because both helpers read
 * messageBean and the bound views, and initSeeDetailButton also needs bussType.
 */
package com.brinovan.cup.health.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.http.model.response.Message;
import com.brinovan.cup.health.utils.DateUtils2;
import com.brinovan.cup.health.utils.DatePattern;

public class MessageContentActivity extends BaseCustomBarActivity {
    MessageContentActivity self;
    Message.DataEntity.PageListEntity messageBean;

    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.content)
    TextView mContent;
    @Bind(R.id.date)
    TextView mDate;
    @Bind(R.id.see_detail)
    Button mSeeDetail;

    /**
     * Business type copied from messageBean in onCreate; initSeeDetailButton uses it to choose the
     * button's visibility.
     */
    String bussType;

    private void initSeeDetailButton() {
        // The listener is attached whatever the type, even when the button ends up hidden.
        mSeeDetail.setOnClickListener(new MessageContentClickListener(this));

        // Only the first group of types shows the button; every other value, listed or not, hides
        // it. A null bussType throws NullPointerException here, because a switch on a String
        // dereferences it.
        switch (bussType) {
            case "预约挂号订单":
            case "当天挂号订单":
            case "refund":
            case "门诊缴费":
            case "预约检查":

            case "Message":
            case "Reply":
                mSeeDetail.setVisibility(View.VISIBLE);
                break;

            case "检验检查报告":
            case "住院押金":
            case "就医反馈":
            case "排队叫号":

            case "Topic":
            case "Article":
                mSeeDetail.setVisibility(View.GONE);
                break;

            default:
                mSeeDetail.setVisibility(View.GONE);
                break;
        }
    }

    private void fillContent() {
        mTitle.setText(messageBean.getTitle());
        // getMsgContent must not return null, because replace is called on it directly.
        mContent.setText(messageBean.getMsgContent().replace("|", "\n"));
        mDate.setText(DateUtils2.formatWithPattern(messageBean.getCreatedAt(), DatePattern.DATE_TIME));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_content);
        ButterKnife.bind(this);
        setNavBarTitle("消息内容");

        self = this;
        // If the "msg_bean" extra is absent, the next line throws NullPointerException.
        messageBean = getIntent().getParcelableExtra("msg_bean");
        bussType = messageBean.getBussType();

        fillContent();
        initSeeDetailButton();
    }
}
