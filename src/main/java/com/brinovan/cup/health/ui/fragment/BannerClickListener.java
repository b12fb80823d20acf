/*
 * Opens the banner detail screen when a banner page is tapped, passing the tapped banner entry
 * along as a Parcelable extra. Banners with an empty or null open URL ignore taps.
 */
package com.brinovan.cup.health.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brinovan.cup.health.http.model.response.Banner;
import com.brinovan.cup.health.ui.WebView.BannerActivity;

class BannerClickListener implements View.OnClickListener {
    final BannerPagerAdapter adapter;
    final Banner.DataEntity bannerEntity;
    BannerClickListener(BannerPagerAdapter adapter, Banner.DataEntity bannerEntity) {
        this.adapter=adapter;
        this.bannerEntity = bannerEntity;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty covers both null and empty, so either one leaves the tap without
        // effect.
        if (!TextUtils.isEmpty(bannerEntity.getOpenUrl())) {
            Intent intent = new Intent(adapter.fragment.mActivity, BannerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("parcelable_key", bannerEntity);
            intent.putExtras(bundle);
            adapter.fragment.mActivity.startActivity(intent);
        }
    }
}
