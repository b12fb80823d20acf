package com.brinovan.cup.health.ui;

import com.brinovan.cup.health.core.ToolbarActivity;

/*
 *城市选择页面
 */
public class CitySelectionActivity extends ToolbarActivity {

}
