package com.brinovan.cup.health.ui;

import com.brinovan.cup.health.core.BaseCustomBarActivity;

/*
 *城市选择页面
 */
public class CitySelectionActivity extends BaseCustomBarActivity {

}
