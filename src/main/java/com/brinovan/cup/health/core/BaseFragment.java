/*
 * Gives fragments a field for their host Activity, filled in onCreate and null before that.
 */
package com.brinovan.cup.health.core;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Fragment基类。
 * 主要封装全局Activity管理，提供基础方法。
 */
public abstract class BaseFragment extends Fragment {
    public Activity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = getActivity();
    }
}
