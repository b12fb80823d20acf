package com.brinovan.cup.health.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.TestSupport;
import com.brinovan.cup.health.core.BaseApplication;
import com.brinovan.cup.health.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stub.server.AdvertApi;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class W7ScratchTest {
    @Test
    public void splashAd() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out; org.robolectric.shadows.ShadowLog.setLoggable("GenericRequest", 2); org.robolectric.shadows.ShadowLog.setLoggable("Engine", 2); org.robolectric.shadows.ShadowLog.setLoggable("DecodeJob", 2);
        StubServer server = TestSupport.startServer();
        BaseApplication.adUrl = server.url();
        JsonObject ad = new JsonObject();
        ad.addProperty("type", "5");
        ad.addProperty("imgPath", "android.resource://com.brinovan.cup.health/" + R.mipmap.ic_launcher);
        ad.addProperty("jumpUrl", "https://app-prod.example/mobileapp/activity/a1");
        ad.addProperty("time", 3);
        AdvertApi.hold(server, ad);
        Application app = RuntimeEnvironment.getApplication();
        final boolean[] done = {false};
        com.lzy.okgo.OkGo.<com.brinovan.cup.health.pojo.AnalogAdverts>post(server.url() + "/adverts/getAdverts").params("type", 5)
            .execute(new com.brinovan.cup.health.pojo.JsonCallback<com.brinovan.cup.health.pojo.AnalogAdverts>() {
                public void onSuccess(com.brinovan.cup.health.pojo.AnalogAdverts a, okhttp3.Call c, okhttp3.Response r) { System.out.println("OK " + a); done[0] = true; }
                public void onError(okhttp3.Call c, okhttp3.Response r, Exception e) { e.printStackTrace(System.out); done[0] = true; }
            });
        TestSupport.idleUntil(() -> done[0]);
        SPUtils.setGuideShown(app, true);
        SPUtils.setAgreementAccepted(app, true);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class)).setup().get();
        Intent next = shadowOf(web).getNextStartedActivity();
        System.out.println("NEXT " + next);
        final LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, next).setup().get();
        final Button skip = (Button) launch.findViewById(R.id.btn_skip);
        boolean shown = TestSupport.idleUntil(() -> skip.getVisibility() == View.VISIBLE);
        System.out.println("shown " + shown + " " + skip.getText() + " cd " + LaunchActivity.countdown);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println(skip.getText() + " fin " + launch.isFinishing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        System.out.println(skip.getText() + " fin " + launch.isFinishing() + " overlap " + web.findViewById(R.id.v_overlap).getVisibility());
    }

    @Test
    public void splashNoAd() throws Exception {
        StubServer server = TestSupport.startServer();
        BaseApplication.adUrl = server.url();
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.setGuideShown(app, true);
        SPUtils.setAgreementAccepted(app, true);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent(app, WebActivity.class)).setup().get();
        Intent next = shadowOf(web).getNextStartedActivity();
        final LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, next).setup().get();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        System.out.println("fin " + launch.isFinishing() + " overlap " + web.findViewById(R.id.v_overlap).getVisibility());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        System.out.println("fin " + launch.isFinishing() + " overlap " + web.findViewById(R.id.v_overlap).getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        System.out.println("fin " + launch.isFinishing() + " overlap " + web.findViewById(R.id.v_overlap).getVisibility());
    }
}
