/*
 * Pages through a fixed array of image resource ids. For each page it builds a fresh ImageView
 * that stretches to fill the page, lets Glide load the image into it, and removes it when the
 * pager drops the page. The ImageView itself is the page key, which isViewFromObject matches by
 * identity.
 */
package com.brinovan.cup.health.ui.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImagePagerAdapter extends PagerAdapter{
    private final Activity activity;
    private final int[] imageResIds;

    public ImagePagerAdapter(Activity activity, int[] imageResIds) {
        this.activity = activity;
        this.imageResIds = imageResIds;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
       // The object is the ImageView returned by instantiateItem, so the cast to View holds.
       container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return imageResIds.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(activity).load(imageResIds[position]).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
