/*
 * Static helpers for the message, feedback, tab and web page tests, which do not extend Screens.
 * logIn does the login of Screens.login without starting a server or the data service, so callers
 * start the server themselves. start builds an activity up to resumed but keeps no controller, so
 * nothing destroys it afterwards. next, list, clickRow and tap fetch the launched intent, find a
 * list inside its pull-to-refresh view and act on rows and views.
 */
package com.brinovan.cup.health.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.http.request.UserNetUtil;
import com.brinovan.cup.health.utils.SpUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Steps shared by the message, feedback, tab and web page tests. */
public final class Steps {
    private Steps() {
    }

    /** Logs in against the server stand-in the way LoginActivity does and keeps the logged-in state. */
    public static void logIn(String phone, String password) {
        TestSupport.Events events = new TestSupport.Events();
        UserNetUtil.login(phone, password);
        assertEquals("login_success", events.await("login_").getEventKey());
        events.stop();
        SpUtil.setLoginStatus(RuntimeEnvironment.getApplication(), true);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity started last by from, checked to be of the expected class. */
    public static Intent next(Activity from, Class<?> expected) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // A missing intent yields null for the class name, so the assertion fails with a message
        // rather than a NullPointerException.
        assertEquals(expected.getName(), i == null ? null : i.getComponent().getClassName());
        return i;
    }

    public static ListView list(Activity a, int id) {
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    /** Clicks the row of data index i (header rows come first). */
    public static void clickRow(ListView lv, int i) {
        // Header rows shift the positions: with one header, data row 0 is position 1.
        int pos = i + lv.getHeaderViewsCount();
        // The adapter's own row view is passed as the clicked view, with the id equal to the
        // position.
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
    }

    /** A finger tap: the view acts on it only while it is clickable. */
    public static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // The down and up go to point (1,1) 20 ms apart, so the view's own touch handling decides
        // whether it clicks; performClick would skip that check.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 1, 1, 0));
        // The view posts the click on release, so the looper is idled to run it.
        ShadowLooper.idleMainLooper();
    }
}
