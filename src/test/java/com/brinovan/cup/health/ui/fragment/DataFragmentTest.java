/*
 * Hosts DataFragment in a bare FragmentActivity and pulls its list up twice, expecting one toast
 * per pull; the second toast shows that the first pull's refresh finished and left the list ready
 * to be pulled again.
 */
package com.brinovan.cup.health.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.brinovan.cup.health.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The sliding-tabs page's pull-to-refresh list. */
@RunWith(RobolectricTestRunner.class)
public class DataFragmentTest {

    @Test
    public void aPullUpShowsTheTimeAndLeavesTheListFreeToBePulledAgain() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DataFragment page = new DataFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Idling lets the fragment's views and list finish setting up before the first pull.
        ShadowLooper.idleMainLooper();
        TestSupport.pull(page.mPullToRefreshListView, false);
        TestSupport.pull(page.mPullToRefreshListView, false);
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
