package com.brinovan.cup.health;

import android.os.SystemClock;
import android.support.v4.util.SparseArrayCompat;
import android.view.MotionEvent;
import android.widget.ListView;

import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.ui.fragment.FragmentFactory;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.dao.AbstractDaoMaster;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import de.greenrobot.event.EventBus;
import stub.server.StubServer;

/** Shared by the tests: a fresh server stand-in, waiting on the main looper, and EventBus events. */
public final class TestSupport {
    private static StubServer server;

    private TestSupport() {
    }

    /**
     * Stops the previous server stand-in, starts one from the seed and points the app at it, after
     * clearing the app's static state (see resetStatics).
     */
    public static StubServer startServer() {
        resetStatics();
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(0);
        System.setProperty("health.api.base", server.url());
        return server;
    }

    /**
     * The app keeps some state in static fields (the tab fragments, the preference files, the
     * greenDAO session, the EventBus with its subscribers) that would outlive the application
     * Robolectric makes for each test.
     */
    public static void resetStatics() {
        try {
            String app = "com.brinovan.cup.health.";
            String[][] fields = {{app + "utils.SpUtil", "userPrefs", "configPrefs", "searchPrefs", "netPrefs", "orderPrefs"},
                    {app + "core.BaseApplication", "sDaoMaster", "sDaoSession"}, {app + "extension.db.GreenDAODBHelper", "instance"},
                    {"de.greenrobot.event.EventBus", "defaultInstance"}};
            for (String[] f : fields) {
                for (int i = 1; i < f.length; i++) {
                    Field field = Class.forName(f[0]).getDeclaredField(f[i]);
                    field.setAccessible(true);
                    if (field.get(null) instanceof AbstractDaoMaster) {
                        ((AbstractDaoMaster) field.get(null)).getDatabase().close();
                    }
                    field.set(null, null);
                }
            }
            Field tabs = FragmentFactory.class.getDeclaredField("fragmentCache");
            tabs.setAccessible(true);
            ((SparseArrayCompat<?>) tabs.get(null)).clear();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Pulls the list down from its top or up from its end (scrolled to first), as a finger does. */
    public static void pull(PullToRefreshListView v, boolean down) {
        ListView rows = v.getRefreshableView();
        if (!down) {
            rows.setSelection(rows.getCount() - 1);
            idleUntil(() -> !rows.isLayoutRequested());
        }
        long t = SystemClock.uptimeMillis();
        int from = down ? 10 : v.getHeight() - 10;
        int to = down ? 400 : from - 390;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, (from + to) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, to, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, to, 0));
    }

    /** Runs the main looper until the condition holds; false after 10 s. */
    public static boolean idleUntil(Condition condition) {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            if (condition.holds()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    public interface Condition {
        boolean holds();
    }

    /** Records every BaseEvent posted on EventBus while registered. */
    public static class Events {
        public final List<BaseEvent> all = new CopyOnWriteArrayList<>();

        public Events() {
            EventBus.getDefault().register(this);
        }

        public void onEvent(BaseEvent event) {
            all.add(event);
        }

        /** Waits for the first event whose key starts with the prefix; fails after 10 s. */
        public BaseEvent await(final String keyPrefix) {
            final AtomicReference<BaseEvent> found = new AtomicReference<>();
            idleUntil(new Condition() {
                @Override
                public boolean holds() {
                    for (BaseEvent e : all) {
                        if (e.getEventKey().startsWith(keyPrefix)) {
                            found.set(e);
                            return true;
                        }
                    }
                    return false;
                }
            });
            if (found.get() == null) {
                throw new AssertionError("no event " + keyPrefix + " in " + keys());
            }
            return found.get();
        }

        public String keys() {
            StringBuilder b = new StringBuilder();
            for (BaseEvent e : all) {
                b.append(e.getEventKey()).append(' ');
            }
            return b.toString();
        }

        public void stop() {
            EventBus.getDefault().unregister(this);
        }
    }
}
