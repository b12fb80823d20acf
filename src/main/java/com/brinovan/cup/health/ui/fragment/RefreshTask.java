/*
 * Simulates loading a new list entry. It waits one second off the main thread, then on the main
 * thread puts a fixed string at the top of DataFragment.items, notifies the list adapter and ends
 * the pull-to-refresh.
 */
package com.brinovan.cup.health.ui.fragment;

import android.os.AsyncTask;

class RefreshTask extends AsyncTask<Void, Void, String> {
    final DataFragment fragment;
    RefreshTask(DataFragment fragment) {
        this.fragment=fragment;
    }

    protected void addResultAndFinish(String result) {
        fragment.items.addFirst(result);
        fragment.adapter.notifyDataSetChanged();
        fragment.mPullToRefreshListView.onRefreshComplete();
        super.onPostExecute(result);
    }

    protected String fetchNewItem(Void... params) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException ignored) {
        }
        return "Added after refresh...I add";
    }

    @Override
    protected String doInBackground(Void... params) {
        return fetchNewItem(params);
    }

    @Override
    protected void onPostExecute(String result) {
        addResultAndFinish(result);
    }
}
