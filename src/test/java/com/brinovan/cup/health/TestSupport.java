package com.brinovan.cup.health;

import com.brinovan.cup.health.core.BaseEvent;

import org.robolectric.shadows.ShadowLooper;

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

    /** Stops the previous server stand-in, starts one from the seed and points the app at it. */
    public static StubServer startServer() {
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(0);
        System.setProperty("health.api.base", server.url());
        return server;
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
