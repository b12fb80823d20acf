/*
 * Starts the app the way the launcher does. It checks the splash-to-home hand-off, the home tabs
 * and the login gate on the mine tab. The second test sets up the service that the splash starts
 * before the splash sends its requests, then reads the counts that the answers store on the mine
 * tab. Static state is reset after each test so no login carries over.
 */
package com.brinovan.cup.health.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.http.DataManageService;
import com.brinovan.cup.health.utils.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @After
    public void forgetTheUser() {
        TestSupport.resetStatics();
    }

    @Test
    public void launcherOpensHomeWithThreeTabsAndMineNeedsLogin() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher intent resolves to the splash screen.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Advancing the main looper three seconds lets the splash's delayed start of home run.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity2.class.getName(), next.getComponent().getClassName());

        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class, next).setup().get();
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager_home);
        // Home has three pages.
        assertEquals(3, pager.getAdapter().getCount());

        ((RadioButton) home.findViewById(R.id.mine_radio_btn)).setChecked(true);
        // Checking the mine tab while logged out starts login, and the pager stays on its first
        // page.
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void loggedInRestartStoresTheSplashAnswersThroughTheServiceItStarts() {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.startServer();
        Steps.logIn("13800000001", "123456");
        // the counts the last session stored
        SpUtil.putUserString(app, "patient_number", "5");
        // Stale counts, 5 and 0; the answers must replace them with 2 and 1 below.
        SpUtil.putNetString(app, "m_insurance_cardnumber", "0");

        TestSupport.Events events = new TestSupport.Events();
        // Only created, not started, so the service can be built before the splash's first frame
        // sends the requests.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).create();
        // as on a device, the service that the splash starts is created before its first frame,
        // where the animation starts and sends the requests
        Intent started = shadowOf(app).getNextStartedService();
        // The null check turns a missing service start into an assertion failure rather than a
        // NullPointerException.
        assertEquals(DataManageService.class.getName(), started == null ? null : started.getComponent().getClassName());
        // Built from the very intent the splash started.
        ServiceController<DataManageService> service = Robolectric.buildService(DataManageService.class, started).create();
        splash.start().postCreate(null).resume().visible();
        // Both replies must arrive before recording stops.
        events.await("get_patient_");
        events.await("get_micard_");
        events.stop();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);

        // Home is started from the intent the splash issued after its delay.
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class, Steps.next(splash.get(), HomeActivity2.class)).setup().get();
        ((RadioButton) home.findViewById(R.id.mine_radio_btn)).setChecked(true);
        // The mine tab shows the stored answers, not the stale values set earlier.
        assertEquals("2", ((TextView) home.findViewById(R.id.medicalCard_number)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.MedicareInsuranceCard_number)).getText().toString());
        // Destroyed so the service does not outlive the test.
        service.destroy();
    }
}
