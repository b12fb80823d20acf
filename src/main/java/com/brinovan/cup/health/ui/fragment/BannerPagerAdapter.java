/*
 * Feeds the home fragment's banner carousel. The page count and content come from the fragment's
 * isDefault flag and banners list, read fresh on every call. In default mode one bundled image is
 * shown; otherwise each page loads its banner's image URL with Glide and opens that banner on tap.
 */
package com.brinovan.cup.health.ui.fragment;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brinovan.cup.health.R;
import com.brinovan.cup.health.http.model.response.Banner;

class BannerPagerAdapter extends PagerAdapter {
    final TabHomeFragment fragment;

    BannerPagerAdapter(TabHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Each page's key object is its ImageView itself, as returned by instantiateItem.
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        // Default mode gives exactly one page; a null list gives zero, so no page is built.
        return fragment.isDefault ? 1 : fragment.banners != null ? fragment.banners.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = new ImageView(fragment.mActivity);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        if (fragment.isDefault) {
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            // The default page gets no click listener, so tapping it does nothing.
            Glide.with((Activity) fragment.mActivity).load(R.mipmap.homepage_banner).into(iv);
            container.addView(iv);
        } else
        {
            final Banner.DataEntity bannerEntity = fragment.banners.get(position);
            Glide.with((Activity) fragment.mActivity).load(bannerEntity.getImageUrl()).into(iv);
            iv.setOnClickListener(new BannerClickListener(this,bannerEntity));
            container.addView(iv);
        }
        return iv;
    }

    /**
     * Pages are rebuilt on every change, so the default page gives way to the banners that arrive.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
