/*
 * Drives HomeActivity2 and the older HomeActivity under Robolectric, with a fresh StubServer for
 * each test. The update tests fake a Wi-Fi connection through the ConnectivityManager shadow. They
 * also set the online "upgrade_mode" parameter and an available update on the Umeng agents before
 * the activity starts, so its startup check sees them. tearDown clears both agents because they
 * are static and would carry into later tests. Other tests check the back key's two-press exit,
 * the application's list of open activities, separate tab fragments for a second home screen, and
 * the mall tab's banner.
 */
package com.brinovan.cup.health.ui;

import static com.brinovan.cup.health.ui.Steps.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.core.BaseApplication;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** HomeActivity2's update check, back key and tabs; the older four-tab HomeActivity's mall tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Before
    public void setUp() {
        // Besides starting the server, this clears the static fragment cache, the preferences and
        // the greenDAO session, so each test starts its screens afresh.
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Both values are static, so each must be reset to null or the next test would inherit an
        // update offer.
        OnlineConfigAgent.getInstance().setConfigParam("upgrade_mode", null);
        UmengUpdateAgent.setAvailableUpdate(null);
    }

    /** On Wi-Fi, with an update on offer and the given online "upgrade_mode" list. */
    private static void onWifiWithUpgradeList(String list) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the active network as connected Wi-Fi, the condition under which these tests
        // expect the update check to offer an update.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // A semicolon-separated list of versions. The forced and the normal test differ only in
        // the "1.0f" entry, so that entry decides whether the app's version counts as listed.
        OnlineConfigAgent.getInstance().setConfigParam("upgrade_mode", list);
        // An empty UpdateResponse is enough to make the agent report an update on offer.
        UmengUpdateAgent.setAvailableUpdate(new UpdateResponse());
    }

    @Test
    public void onWifiAnOnlineListedVersionGetsAForcedUpdateThatCannotBePutOff() {
        onWifiWithUpgradeList("0.9f;1.0f");
        HomeActivity2 home = start(HomeActivity2.class, new Intent());
        // Runs the tasks the activity posted while starting, so the update dialog exists before it
        // is looked up.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // On the forced dialog the negative button does not postpone the update: it finishes the
        // home screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aVersionNotListedOnlineGetsOneNormalUpdateOffer() {
        onWifiWithUpgradeList("0.8f;0.9f");
        start(HomeActivity2.class, new Intent());
        ShadowLooper.idleMainLooper();
        // Exactly one dialog must be shown, so an unlisted version gets the normal offer once and
        // no forced dialog as well.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void theFirstBackPressOnlyAsksForASecond() {
        HomeActivity2 home = start(HomeActivity2.class, new Intent());
        try {
            // The first press only shows a toast and must leave the activity running.
            home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            assertFalse(home.isFinishing());
        } finally {
            // a second press would run System.exit
            HomeActivity2.backPressed = false;
        }
    }

    @Test
    public void closedScreensAreNoLongerKeptForTheExit() {
        // Each screen is run through its whole lifecycle up to destroy, so it must leave
        // BaseApplication's private activityList, read here by reflection.
        HomeActivity older = Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy().get();
        MoreServiceActivity more = Robolectric.buildActivity(MoreServiceActivity.class).setup().pause().stop().destroy().get();
        List<?> kept = ReflectionHelpers.getField(BaseApplication.getInstance(), "activityList");
        assertFalse(kept.contains(older) || kept.contains(more));
    }

    @Test
    public void aSecondHomeScreenGetsTabsOfItsOwn() {
        start(HomeActivity2.class, new Intent());
        HomeActivity2 second = start(HomeActivity2.class, new Intent());
        // findViewById searches only the second activity's own views, so this fails if the tab's
        // view is still attached to the first home screen.
        assertNotNull(second.findViewById(R.id.mine_listView));
    }

    @Test
    public void olderHomeMallTabShowsItsBanner() {
        HomeActivity home = start(HomeActivity.class, new Intent());
        home.findViewById(R.id.mall_radio_btn).performClick();
        // Runs the pending fragment transaction now, so the mall fragment's views exist before
        // findViewById.
        home.getSupportFragmentManager().executePendingTransactions();
        // The banner's adapter and its row of dots must agree: three pages, three dots.
        assertEquals(3, ((ViewPager) home.findViewById(R.id.vp_banner)).getAdapter().getCount());
        assertEquals(3, ((LinearLayout) home.findViewById(R.id.dots_container)).getChildCount());
    }
}
