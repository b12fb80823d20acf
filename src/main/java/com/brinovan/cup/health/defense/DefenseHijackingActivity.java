/*
 * Shows the warning screen that opens when the app seems covered by another window; its only
 * action, the OK button, closes it. ButterKnife binds with the activity as both target and view
 * source.
 */
package com.brinovan.cup.health.defense;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinovan.cup.health.R;

public class DefenseHijackingActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defense_hijacking);
        ButterKnife.bind(this,this);

    }

    @OnClick(R.id.btn_ok)
    void onClickOk(){
        this.finish();
    }

}
