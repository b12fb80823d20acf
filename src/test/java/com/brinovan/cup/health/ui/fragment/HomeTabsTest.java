/*
 * Drives HomeActivity2's home, find and mine tabs against TestSupport's server: banners, tiles,
 * the find list, the mine rows, and the counts and hints shown after a login. Navigation checks go
 * through clickEach and Steps.next, which takes the started intent and checks the screen it names.
 * A login-only entry must open LoginActivity while logged out. Most tests set the login state
 * directly through SpUtil. The counts test instead logs in through LoginActivity with
 * DataManageService running, then cycles the home activity so it shows what the login stored.
 */
package com.brinovan.cup.health.ui.fragment;

import static com.brinovan.cup.health.ui.Steps.next;
import static com.brinovan.cup.health.ui.Steps.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.http.DataManageService;
import com.brinovan.cup.health.ui.*;
import com.brinovan.cup.health.ui.WebView.BannerActivity;
import com.brinovan.cup.health.ui.WebView.BearMedicalActivity;
import com.brinovan.cup.health.ui.WebView.FreeContactActivity;
import com.brinovan.cup.health.ui.WebView.WomanTimeActivity;
import com.brinovan.cup.health.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

/** The home, find and mine tabs of HomeActivity2: banners, each entry's screen, hints and counts. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * Kept so a test can stop and restart the home activity's lifecycle.
     */
    private ActivityController<HomeActivity2> controller;
    private HomeActivity2 home;

    @Before
    public void setUp() {
        TestSupport.startServer();
        controller = Robolectric.buildActivity(HomeActivity2.class, new Intent()).setup();
        home = controller.get();
    }

    /** Clicks each {view id, screen, needs login} entry and checks what opens. */
    private void clickEach(Object[][] entries, boolean loggedIn) {
        // Each entry is {view id, expected screen, needs login}, cast back from Object.
        for (Object[] e : entries) {
            home.findViewById((Integer) e[0]).performClick();
            // The expected screen opens when logged in or when the entry needs no login, otherwise
            // LoginActivity; for example, logged out, msg_root expects LoginActivity while
            // rl_searchRoot expects SearchActivity.
            next(home, loggedIn || !(Boolean) e[2] ? (Class<?>) e[1] : LoginActivity.class);
        }
    }

    @Test
    public void homeTabShowsTheSeededBannersAndABannerOpensItsPage() {
        ViewPager pager = (ViewPager) home.findViewById(R.id.vp_banner);
        // The banners come from the server, so this waits until both the adapter and the pager
        // hold two pages.
        assertTrue(TestSupport.idleUntil(() -> pager.getAdapter().getCount() == 2 && pager.getChildCount() == 2));
        // One dot per banner.
        assertEquals(2, ((LinearLayout) home.findViewById(R.id.dots_container)).getChildCount());
        List<Intent> opened = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Clicks each banner and collects any screen it starts; a banner that starts nothing
            // adds nothing.
            pager.getChildAt(i).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            if (intent != null) {
                opened.add(intent);
            }
        }
        // only the banner with a page to open reacts
        assertEquals(1, opened.size());
        // The one collected intent must start BannerActivity, whose webview_bear loads the
        // banner's page.
        BannerActivity page = start(BannerActivity.class, opened.get(0));
        assertEquals("https://service.example/h5/booking.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webview_bear)).getLastLoadedUrl());
    }

    @Test
    public void homeTilesOpenTheirScreensAfterLoginWhereTheCodeAsksForIt() {
        Object[][] tiles = {{R.id.rl_searchRoot, SearchActivity.class, false},
                {R.id.rl_register, SelectHospitalsActivity.class, false}, {R.id.rl_todayRegister, SelectHospitalsActivity.class, false},
                {R.id.msg_root, MessagesActivity.class, true}, {R.id.rl_pay, PayHospitalActivity.class, true},
                {R.id.ll_check, ScheduleCheckActivity.class, true}, {R.id.ll_report, CheckReportActivity.class, true},
                {R.id.ll_more, MoreServiceActivity.class, true}, {R.id.rl_bear_patient, BearMedicalActivity.class, true},
                {R.id.ll_bear_medicalCard, WomanTimeActivity.class, true}, {R.id.ll_connect, FreeContactActivity.class, true}};
        // Logged out first: each login-only tile must lead to LoginActivity, the others to their
        // own screens.
        clickEach(tiles, false);
        // After the register tiles have run, hospitals_load_key holds "1".
        assertEquals("1", SpUtil.getOrderString(home, "hospitals_load_key"));
        // Only the stored flag changes; the same tiles must now all open their own screens.
        SpUtil.setLoginStatus(home, true);
        clickEach(tiles, true);
    }

    @Test
    public void findRowsOpenTheirScreensAfterLogin() {
        ((RadioButton) home.findViewById(R.id.find_radio_btn)).setChecked(true);
        // The find tab's list uses the mine_listView id and must hold four rows.
        ListView rows = (ListView) home.findViewById(R.id.mine_listView);
        assertEquals(4, rows.getAdapter().getCount());
        Class<?>[] screens = {ShakeCheckActivity.class, WomanTimeActivity.class, DoctorFeedbackActivity.class, FreeContactActivity.class};
        for (boolean loggedIn : new boolean[]{false, true}) {
            SpUtil.setLoginStatus(home, loggedIn);
            for (int i = 0; i < screens.length; i++) {
                // Builds row i from the adapter and clicks it with position and id i; row i maps
                // to screens[i].
                rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
                next(home, loggedIn ? screens[i] : LoginActivity.class);
            }
            // contact_service follows the same login rule and opens FeedbackHistoryActivity.
            home.findViewById(R.id.contact_service).performClick();
            next(home, loggedIn ? FeedbackHistoryActivity.class : LoginActivity.class);
        }
    }

    @Test
    public void afterLoginTheTabsShowTheUsersHintsAndCounts() {
        // Runs for the whole login and reload, and is destroyed in finally even when a wait fails.
        ServiceController<DataManageService> service = Robolectric.buildService(DataManageService.class).create();
        try {
            ((RadioButton) home.findViewById(R.id.mine_radio_btn)).setChecked(true);
            // Picks the mine tab, then pauses and stops the home screen as when another screen
            // covers it; the restart below brings it back.
            controller.pause().stop();
            // Logged out on the mine tab, the home screen must have started LoginActivity, which
            // is then run with the entered credentials.
            LoginActivity login = start(LoginActivity.class, next(home, LoginActivity.class));
            ((EditText) login.findViewById(R.id.accountEdittext)).setText("13800000001");
            ((EditText) login.findViewById(R.id.pwdEdittext)).setText("123456");
            login.findViewById(R.id.phone_sign_in_button).performClick();
            // Waits until the login screen finishes and the feedback, message and unpaid counts
            // and the insurance card number have all been stored.
            assertTrue(TestSupport.idleUntil(() -> login.isFinishing() && SpUtil.getUserString(home, "not_read_feed_num", null) != null
                    && SpUtil.getUserString(home, "not_read_msg_number", null) != null && SpUtil.getUserString(home, "not_pay_number", null) != null
                    && SpUtil.getNetString(home, "m_insurance_cardnumber") != null));

            // back on the home screen the mine tab it asked for opens
            controller.restart().start().resume();
            // The mine tab must show the user's name, 2 medical cards, 1 insurance card and the
            // message hint.
            assertEquals("张三", text(R.id.mine_username));
            assertEquals("2", text(R.id.medicalCard_number));
            assertEquals("1", text(R.id.MedicareInsuranceCard_number));
            assertEquals(View.VISIBLE, home.findViewById(R.id.iv_message_hint).getVisibility());
            ((RadioButton) home.findViewById(R.id.find_radio_btn)).setChecked(true);
            // The find tab must show one unread feedback.
            assertEquals("1", text(R.id.not_read_feedback));
            ((RadioButton) home.findViewById(R.id.home_radio_btn)).setChecked(true);
            // The home tab must show both the message hint and the pay hint.
            assertEquals(View.VISIBLE, home.findViewById(R.id.nav_message_hint).getVisibility());
            assertEquals(View.VISIBLE, home.findViewById(R.id.pay_msg_hint).getVisibility());
        } finally {
            service.destroy();
        }
    }

    @Test
    public void mineRowsOpenTheirScreensAndLoggedOutAnyRowOpensLogin() {
        SpUtil.setLoginStatus(home, true);
        ((RadioButton) home.findViewById(R.id.mine_radio_btn)).setChecked(true);
        home.findViewById(R.id.medicalCard_container).performClick();
        // With no patient_number stored, the card row opens AddMedicalPersonActivity with
        // manager_tag 9; once patient_number is "2", the same row opens
        // MedicalCardManagerActivity.
        assertEquals(9, next(home, AddMedicalPersonActivity.class).getIntExtra("manager_tag", 0));
        SpUtil.putUserString(home, "patient_number", "2");
        clickEach(new Object[][]{{R.id.medicalCard_container, MedicalCardManagerActivity.class, true},
                {R.id.MedicareInsuranceCard_container, MedicareInsuranceCardActivity.class, true},
                {R.id.registration_root, MyRegistrationFormActivity.class, true}, {R.id.message_root, MessagesActivity.class, true},
                {R.id.order_root, CollectionDoctorsActivity.class, true}, {R.id.pay_root, UserPayRecordsActivity.class, true},
                {R.id.setting_root, SettingActivity.class, true}}, true);
        SpUtil.setLoginStatus(home, false);
        // Logged out, every row must open LoginActivity; the balance row's screen is null because
        // only the LoginActivity branch is ever taken for it.
        clickEach(new Object[][]{{R.id.pay_root, UserPayRecordsActivity.class, true}, {R.id.mine_balance_container, null, true}}, false);
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}
