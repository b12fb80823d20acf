package com.brinovan.cup.health.ui.fragment;

import android.support.v4.util.SparseArrayCompat;

import com.brinovan.cup.health.core.BaseFragment;

/**
 * <p>页面工厂</p>
 */
public class FragmentFactory {
    //首页
    public static final int TAB_HOME=0;
    //发现页
    public static final int TAB_FIND=1;
    //“我”的页面
    public static final int TAB_MINE=2;

    //缓存
    private static SparseArrayCompat<BaseFragment> fragmentCache=new SparseArrayCompat<>();

    /**
     * Returns one shared instance per tab index, built on first request and reused while no
     * activity shows it. An unknown index returns null every time.
     */
    public static BaseFragment getFragment(int index){
        BaseFragment fragment=null;
       // The cache is static, so the fragments outlive the activity that first asked for them; one
       // still added to another HomeActivity2 is not taken from it.
       if(fragmentCache.get(index)!=null && !fragmentCache.get(index).isAdded()){
            fragment=fragmentCache.get(index);
        }else {
            switch (index) {
                case TAB_HOME:
                    fragment = new TabHomeFragment();
                    break;
                case TAB_FIND:
                    fragment = new TabFindFragment();
                    break;
                case TAB_MINE:
                    fragment = new TabMineFragment();
                    break;

                default:
                    break;
            }
            fragmentCache.put(index,fragment);
        }


        return fragment;
    }
}
