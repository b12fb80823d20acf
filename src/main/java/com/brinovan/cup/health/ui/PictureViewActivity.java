package com.brinovan.cup.health.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * 图片的查看界面
 */
public class PictureViewActivity extends AppCompatActivity {
}
