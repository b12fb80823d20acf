/*
 * Shows the item lines of one in-hospital order, which HospitalServiceActivity passes under the
 * "inhospital_order_key" extra. onCreate binds the views before init, which wires the close
 * button, reads the order's items into mItems and attaches InHospitalItemsAdapter.
 */
package com.brinovan.cup.health.ui;

import android.os.Bundle;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.http.model.response.InHospitalOrder;
import com.brinovan.cup.health.ui.view.MyListView;

import java.util.List;

public class InHospitalAmountDetailActivity extends BaseCustomBarActivity {

    @Bind(R.id.listView)
    MyListView mListView;
    @Bind(R.id.close)
    Button mClose;
    List<InHospitalOrder.DataEntity.ItemsEntity> mItems;

    private void init() {
        mClose.setOnClickListener(new InHospitalAmountDetailCloseListener(this));
        // Only the order's items are kept; the order object itself is not stored on the activity.
        mItems = ((InHospitalOrder.DataEntity) getIntent().getParcelableExtra("inhospital_order_key")).getItems();
        mListView.setAdapter(new InHospitalItemsAdapter(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_amount_detail);
        ButterKnife.bind(this);
        setNavBarTitle("住院费用清单");
        init();
    }
}
