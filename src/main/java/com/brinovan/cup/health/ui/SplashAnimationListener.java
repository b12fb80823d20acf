/*
 * Drives the splash screen. When the animation starts it fires background requests, and when it
 * ends it opens HomeActivity2 and finishes the splash. The banner, area and city requests are
 * always sent. The message, payment, patient, user, card, beacon and feedback requests are sent
 * only when a user is signed in.
 */
package com.brinovan.cup.health.ui;

import android.content.Intent;
import android.view.animation.Animation;

import com.brinovan.cup.health.http.request.AppOthersNetUtil;
import com.brinovan.cup.health.http.request.DeviceScheduleNetUtil;
import com.brinovan.cup.health.http.request.HelpAndFeedbackNetUtil;
import com.brinovan.cup.health.http.request.MedicareInsuranceCardNetUtil;
import com.brinovan.cup.health.http.request.MessageNetUtil;
import com.brinovan.cup.health.http.request.PatientNetUtil;
import com.brinovan.cup.health.http.request.PaymentNetUtil;
import com.brinovan.cup.health.http.request.ReserveRegistrationUtil;
import com.brinovan.cup.health.http.request.UserNetUtil;
import com.brinovan.cup.health.utils.SpUtil;

class SplashAnimationListener implements Animation.AnimationListener{

    final SplashActivity activity;

    SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intent intent = new Intent(activity, HomeActivity2.class);
        activity.startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back on the home screen
        // does not return to it.
        activity.finish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {
        // Sent as the animation begins, so the requests run while the splash plays.
        AppOthersNetUtil.getLocalBannerImages();
        AppOthersNetUtil.getAreaByIpV2();
        ReserveRegistrationUtil.getCityV2();

        // Login is checked once, at animation start; signing in later does not trigger these
        // requests from here.
        if (SpUtil.isLoggedIn(activity.getApplicationContext())){
            MessageNetUtil.checkUserHaveNotReadMessage();
            PaymentNetUtil.getNotPayClinicList();
            PatientNetUtil.getPatients();
            UserNetUtil.getUserId();
            MedicareInsuranceCardNetUtil.getListMedicareInsuranceCard();
            DeviceScheduleNetUtil.getIBeaconList();
            HelpAndFeedbackNetUtil.getNotReadFeedback();
        }
    }
}
