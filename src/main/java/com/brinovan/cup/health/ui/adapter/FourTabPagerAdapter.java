/*
 * Supplies a four-page view pager. Each page is a new DataFragment whose arguments carry its page
 * index under the key "DATA". FragmentPagerAdapter asks getItem for a page only when it holds no
 * fragment for that position yet.
 */
package com.brinovan.cup.health.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brinovan.cup.health.ui.fragment.DataFragment;

public class FourTabPagerAdapter extends FragmentPagerAdapter {

    public FourTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    private int count = 4;

    @Override
    public int getCount() {
        return count;

    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new DataFragment();//创建fragment，这个fragment就是一个页面，要什么样子就写什么样子
        Bundle bundle = new Bundle();//bundle是页面传值用的
        bundle.putInt("DATA", position);//这里传值
        fragment.setArguments(bundle);//这里绑定
        return fragment;
    }

    public int getItemPosition(Object object) {
        return (int) super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions start at 0, so position 0 is titled "Tab 1" and position 3 "Tab 4".
        return "Tab " + (position + 1);//定义tab的标题
    }

}
