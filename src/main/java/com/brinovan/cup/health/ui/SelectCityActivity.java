/*
 * Lets the user pick a city from a list parsed out of a cached JSON string and returns the choice
 * to the caller. initData reads the current city id and name from the intent and loads the cached
 * list. init then attaches the click listeners. Tapping the current-area text just closes the
 * screen. Picking a city other than the current one returns its id and name with result code 1.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseCustomBarActivity;
import com.brinovan.cup.health.http.model.response.City;
import com.brinovan.cup.health.utils.JsonUtil;
import com.brinovan.cup.health.utils.SpUtil;

import java.util.List;

public class SelectCityActivity extends BaseCustomBarActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener{


    @Bind(R.id.current_area)
    TextView mCurrentArea;
    @Bind(R.id.listView)
    ListView mListView;
    @Bind(R.id.area_root)
    LinearLayout mAreaRoot;
    private SelectCityAdapter cityAdapter;
    List<City.DataEntity> cities;
    private int  currentCityId;

    private void initData() {
        // -1 when the caller passes no mCurrentCityId extra.
        currentCityId = getIntent().getIntExtra("mCurrentCityId",-1);
        mCurrentArea.setText(getIntent().getStringExtra("current_area_name"));
        String loadCity = SpUtil.getNetString(this,"city_cache");
        // Without a cached city_cache string, cities stays null.
        if(loadCity!=null){
            City city = JsonUtil.fromJson(loadCity,City.class);
            cities = city.getData();
        }
        cityAdapter = new SelectCityAdapter(this);
        mListView.setAdapter(cityAdapter);
    }

    private void init() {
        mCurrentArea.setOnClickListener(this);
        // mAreaRoot uses this same listener, but onClick only acts on current_area, so taps
        // elsewhere on the root do nothing.
        mAreaRoot.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.current_area:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        setNavBarTitle("选择地区");
        initData();
        init();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int selectCityId = cities.get(position).getCityId();
        // Reselecting the current city closes without calling setResult, so the caller gets no
        // city back.
        if(currentCityId == selectCityId){
            finish();
        }else {
            Intent intent = new Intent();
            intent.putExtra("mCurrentCityId",selectCityId);
            intent.putExtra("cityName",cities.get(position).getCityName());
            // Result code 1 carries the new mCurrentCityId and cityName extras.
            setResult(1,intent);
            finish();
        }

    }
}
