package com.brinovan.cup.health.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * 占位Fragment,什么功能的都没有
 */
public class PlaceholderFragment extends Fragment {
}
