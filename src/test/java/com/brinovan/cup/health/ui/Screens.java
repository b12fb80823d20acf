/*
 * Base class that gives tests a logged-in user and activities torn down for them. login() starts
 * the server, logs in, sets the login flag and creates DataManageService. start() builds each
 * activity and records its controller. The @After method then destroys every recorded activity not
 * yet destroyed, and the service. Subclasses call login in their @Before, ahead of any start.
 */
package com.brinovan.cup.health.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.http.DataManageService;
import com.brinovan.cup.health.http.request.UserNetUtil;
import com.brinovan.cup.health.utils.SpUtil;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

/** Base of the report, service, exam and check-in tests: a logged-in user and the screens started. */
abstract class Screens {
    /**
     * Controllers of every activity built through start, kept in start order for teardown.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Stays null until login runs, so teardown skips the service for tests that never log in.
     */
    private ServiceController<DataManageService> service;

    /**
     * A fresh server stand-in, logged in through UserNetUtil with the state LoginActivity stores,
     * and the data service that HomeActivity2 starts.
     */
    void login(String user, String password) {
        TestSupport.startServer();
        TestSupport.Events events = new TestSupport.Events();
        UserNetUtil.login(user, password);
        assertEquals("login_success", events.await("login_").getEventKey());
        // The recorder is stopped once the login result is confirmed.
        events.stop();
        SpUtil.setLoginStatus(RuntimeEnvironment.getApplication(), true);
        // The service is created only; it is neither started nor bound.
        service = Robolectric.buildService(DataManageService.class).create();
    }

    /** Destroys the screens and the service (their timers, Bluetooth and EventBus registrations). */
    @After
    public void destroyScreens() {
        for (ActivityController<?> c : started) {
            // Activities already destroyed through destroy(Activity) are skipped, so none goes
            // through the lifecycle twice.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        if (service != null) {
            service.destroy();
        }
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Destroys a screen that finished itself, as the system does after finish(). */
    void destroy(Activity a) {
        for (ActivityController<?> c : started) {
            // Matches by identity, so an activity not built through start is ignored.
            if (c.get() == a && !a.isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    /**
     * A missing id throws NullPointerException, and a view of another type throws
     * ClassCastException.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
