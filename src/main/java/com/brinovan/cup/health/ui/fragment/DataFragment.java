/*
 * Builds its list in code rather than from a layout. Pulls in both directions are handled by
 * RefreshListener and taps by ItemClickListener. Both listeners receive this fragment and work on
 * its fields.
 */
package com.brinovan.cup.health.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.LinkedList;

/**
 * One page of the sliding-tabs demo: a pull-to-refresh list of strings. Pulling down prepends an
 * item (RefreshTask), pulling up shows the time, and the first rows open login.
 */
public class DataFragment extends Fragment {

    /**
     * The adapter holds this list itself, so changes made to it show after notifyDataSetChanged.
     */
    LinkedList<String> items = new LinkedList<>();
    ArrayAdapter<String> adapter;
    PullToRefreshListView mPullToRefreshListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Null attributes give the view the library's defaults.
        mPullToRefreshListView = new PullToRefreshListView(getContext(), null);
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullToRefreshListView.setOnRefreshListener(new RefreshListener(this));
        mPullToRefreshListView.setOnItemClickListener(new ItemClickListener(this));
        // The adapter is built over items itself rather than a copy, so the listeners can change
        // the rows through the fragment's list.
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items);
        mPullToRefreshListView.setAdapter(adapter);
        return mPullToRefreshListView;
    }
}
