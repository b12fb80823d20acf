/*
 * Checks the native screens that host a WebView: the address each page loads once a user is logged
 * in, which keys close a page, and how the consult page's file chooser returns a picked file. The
 * first test needs DataManageService running while the login and user-id requests run, because the
 * pages read the stored user id when they start. The other two tests start pages without logging
 * in.
 */
package com.brinovan.cup.health.ui.WebView;

import static com.brinovan.cup.health.ui.Steps.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.ValueCallback;

import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.http.DataManageService;
import com.brinovan.cup.health.http.request.UserNetUtil;
import com.brinovan.cup.health.ui.Steps;
import com.brinovan.cup.health.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.atomic.AtomicReference;

/** The native app's web pages: the address each asks for, keys, the consult page's file chooser. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Before
    public void setUp() {
        // Started before every test so the login and user-id requests have a server to answer
        // them.
        TestSupport.startServer();
    }

    @Test
    public void webPagesAskForTheirAddressWithTheLoggedInUsersId() {
        // Created before the login and destroyed in finally, so it does not outlive the test even
        // when the wait fails.
        ServiceController<DataManageService> service = Robolectric.buildService(DataManageService.class).create();
        try {
            Steps.logIn("13800000001", "123456");
            UserNetUtil.getUserId();
            // Waits until the id the server returns has been stored, because the pages read it
            // from SpUtil when they build their address; both addresses below must carry 10001.
            assertTrue(TestSupport.idleUntil(() -> SpUtil.getUserId(RuntimeEnvironment.getApplication()) != null));
        } finally {
            service.destroy();
        }
        WomanTimeActivity woman = start(WomanTimeActivity.class, new Intent());
        assertEquals("http://www.wxapp.healthportal.example/wxapp/?c=WomanTime&hospitalid=2000000&userid=10001",
                shadowOf(woman.webView).getLastLoadedUrl());
        BearMedicalActivity bear = start(BearMedicalActivity.class, new Intent());
        assertEquals("http://www.healthportal.example/union.php?act=bear&id=10001", shadowOf(bear.webView).getLastLoadedUrl());
    }

    @Test
    public void onlyTheBackKeyLeavesAPage() {
        AskRecordActivity record = start(AskRecordActivity.class, new Intent());
        BearMedicalActivity bear = start(BearMedicalActivity.class, new Intent());
        // Both pages get the same two keys: volume-down must leave the page open, and only back
        // must finish it.
        for (Activity page : new Activity[]{record, bear}) {
            page.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
            assertFalse(page.isFinishing());
            page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void theConsultPageHandsTheChosenFileToThePage() {
        FreeContactActivity consult = start(FreeContactActivity.class, new Intent());
        AtomicReference<Uri> chosen = new AtomicReference<>();
        // The callback only records the Uri it gets; AtomicReference gives the method reference a
        // holder it can set.
        ValueCallback<Uri> page = chosen::set;
        ((FileChooserClient) shadowOf(consult.webView).getWebChromeClient()).openFileChooser(page);
        // openFileChooser must have started a chooser for a result under the consult page's own
        // request code.
        ShadowActivity.IntentForResult chooser = shadowOf(consult).getNextStartedActivityForResult();
        assertEquals(FreeContactActivity.REQUEST_FILE_CHOOSER, chooser.requestCode);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Returns a picked image as the chooser's OK result; the page must pass that same Uri to
        // the callback it was given.
        shadowOf(consult).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, chosen.get());
    }
}
