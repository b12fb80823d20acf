/*
 * Shows the balance of one medical insurance card, whose id arrives as the payCardId extra.
 * onCreate posts a start event, and onEventMainThread responds to it by showing the loading dialog
 * and calling MedicareInsuranceCardNetUtil. A later result event then shows either the balance or
 * a message, and in the message case a timer task closes the dialog 800 ms later.
 */
package com.brinovan.cup.health.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.model.response.CardBalance;
import com.brinovan.cup.health.http.request.MedicareInsuranceCardNetUtil;
import com.brinovan.cup.health.utils.JsonUtil;

import de.greenrobot.event.EventBus;

import java.util.Timer;

public class CardBalanceActivity extends BaseCustomBarActivity {

    @Bind(R.id.balance)
    TextView mBalance;
    @Bind(R.id.root)
    LinearLayout mRoot;




    private String payCardId;

    private void initViews() {

    }

    /**
     * 请求余额
     */
    private void requestBalance() {
        // EventBus registration in onCreate must come before this call, or this activity never
        // receives the start event and no request is made.
        BaseEvent event = new BaseEvent("get_medicalbalance_start");
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_balance);
        ButterKnife.bind(this);
        setNavBarTitle("医保卡余额");
        EventBus.getDefault().register(this);
        payCardId = getIntent().getStringExtra("payCardId");
        initViews();
        requestBalance();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(BaseEvent event) {
        String eventKey = event.getEventKey();
        if ("get_medicalbalance_start".equals(eventKey)) {
            mDialog.show();
            mDialog.setMessage("数据加载中");
            mRoot.setVisibility(View.GONE);
            MedicareInsuranceCardNetUtil.getListVoteBussByMap(payCardId);
        } else if ("get_medicalbalance_success".equals(eventKey)) {
            mDialog.dismiss();
            CardBalance cardBalance = JsonUtil.fromJson(event.getEventData().toString(), CardBalance.class);
            mRoot.setVisibility(View.VISIBLE);
            String data = cardBalance.getData();
            // Keeps the text starting two characters after the first 为. For example, 余额为:12.50 has
            // 为 at index 2, so substring starts at 4 and shows 12.50. If 为 is absent, indexOf
            // returns -1 and the text is shown from index 1.
            mBalance.setText(data.substring(data.indexOf("为") + 2, data.length()));
        } else if ("get_medicalbalance_false".equals(eventKey)) {
            // A false event carries a message that is shown in the progress dialog itself, whereas
            // a fail event shows the generic data_error text. Both hide the balance and leave
            // closing the dialog to a task that runs after 800 ms.
            mDialog.setMessage(event.getEventData().toString());
            new Timer().schedule(new CardBalanceDismissDialogTask(this), 800);
            mRoot.setVisibility(View.GONE);
        } else if ("get_medicalbalance_fail".equals(eventKey)) {
            mDialog.setMessage(getString(R.string.data_error));
            new Timer().schedule(new CardBalanceHideDialogTask(this), 800);
            mRoot.setVisibility(View.GONE);
        }
    }
}
