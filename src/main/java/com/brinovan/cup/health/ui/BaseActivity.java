/*
 * A base activity that stores an ActivityState object for other code to read or replace through
 * its getter and setter.
 */
package com.brinovan.cup.health.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.brinovan.cup.health.pojo.ActivityState;

public class BaseActivity extends AppCompatActivity {
    private ActivityState activityState;

    public ActivityState getActivityState() {
        return activityState;
    }

    public void setActivityState(ActivityState activityState) {
        this.activityState = activityState;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Nothing is added to creation here; the state field stays null until set.
        super.onCreate(savedInstanceState);
    }
}
