/*
 * Shows the result of a successful check-in. onCreate sets the layout, binds the views, sets the
 * title and then calls fillViews. fillViews reads a SignSuccess parcelable from the launching
 * intent and copies the fields of its first data entry into the labels. The notice and
 * doctor's-advice sections are hidden whenever their text is empty.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.http.model.response.SignSuccess;

public class ShakeResultActivity extends BaseCustomBarActivity {

    @Bind(R.id.queueName)
    TextView mQueueName;
    @Bind(R.id.queueNo)
    TextView mQueueNo;
    @Bind(R.id.patientName)
    TextView mPatientName;
    @Bind(R.id.cardNo)
    TextView mCardNo;
    @Bind(R.id.performDeptName)
    TextView mPerformDeptName;
    @Bind(R.id.scheduleDate)
    TextView mScheduleDate;
    @Bind(R.id.scheduleTime)
    TextView mScheduleTime;
    @Bind(R.id.notice)
    TextView mNotice;
    @Bind(R.id.notice_root)
    LinearLayout mNoticeRoot;
    @Bind(R.id.attention)
    TextView mAttention;
    @Bind(R.id.attention_root)
    LinearLayout mAttentionRoot;

    /**
     * Expects the intent to carry the extra under "parcelable_key" and its data list to hold at
     * least one entry. Only entry 0 is shown, and any further entries are ignored.
     */
    private void fillViews(){

        Intent intent = getIntent();
        SignSuccess signSuccess = intent.getParcelableExtra("parcelable_key");

        SignSuccess.DataEntity entity = signSuccess.getData().get(0);

        mQueueName.setText(entity.getQueueName());
        mQueueNo.setText(entity.getQueueNo());
        mPatientName.setText(entity.getName());
        mCardNo.setText(entity.getIcCard());
        mPerformDeptName.setText(entity.getPerformDeptName());
        // Both schedule rows begin with the schedule date followed by two spaces. This row appends
        // the half-day value, and the next row appends the time instead.
        mScheduleDate.setText(entity.getScheduleDate() +"  "+entity.getScheduleApm());
        mScheduleTime.setText(entity.getScheduleDate()+"  "+entity.getScheduleTime());

        //注意事项
        String notice = entity.getNotice();

        // TextUtils.isEmpty treats null and "" the same, so a missing notice hides the whole
        // section rather than showing an empty box.
        if(TextUtils.isEmpty(notice)){
            mNoticeRoot.setVisibility(View.GONE);
        }else {
            mNoticeRoot.setVisibility(View.VISIBLE);
            // Two ideographic spaces (U+3000) are prepended to indent the first line, in the style
            // of a Chinese paragraph.
            mNotice.setText("\u3000\u3000"+notice);
        }

        //医嘱
        String printMsg = entity.getPrintMsg();
        if(TextUtils.isEmpty(printMsg)){
            mAttentionRoot.setVisibility(View.GONE);
        }else {
            mAttentionRoot.setVisibility(View.VISIBLE);
            // Each "|" in the advice text becomes a line break, so "a|b|c" is shown on three
            // lines.
            printMsg = printMsg.replace("|", "\n");
            mAttention.setText(printMsg);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake_result);
        // Binding must follow setContentView so the views exist, and fillViews must follow binding
        // because it writes to the bound fields.
        ButterKnife.bind(this);

        setNavBarTitle("报到成功");

        fillViews();
    }

}
