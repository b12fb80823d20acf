/*
 * Lists the extra services and starts the activity for the tapped row. The row position indexes
 * SERVICES directly, so a new service needs its class here at the same position as its entries in
 * the string and icon arrays.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;

/**
 * 更多服务：排队叫号、住院服务（行序与 R.array.more_service_type 及其图标一致）
 */
public class MoreServiceActivity extends BaseCustomBarActivity implements AdapterView.OnItemClickListener {

    private static final Class<?>[] SERVICES = {QueueNumberActivity.class, HospitalServiceActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_service);
        setNavBarTitle("更多服务");
        ListView listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(new MoreServiceAdapter(this));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position past the end of SERVICES throws ArrayIndexOutOfBoundsException.
        startActivity(new Intent(this, SERVICES[position]));
    }
}
