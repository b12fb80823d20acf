// Stand-in for ikidou FragmentBackHandler's BackHandlerHelper
// (com.github.ikidou.fragmentBackHandler), which no registry serves: offers a back press to the
// visible BackHandledFragments, topmost first, then pops the fragment back stack.
package com.github.ikidou.fragmentBackHandler;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class BackHandlerHelper {
    /** Returns true when a fragment consumed the back press or the back stack was popped. */
    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    public static boolean handleBackPress(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof BackHandledFragment && f.isVisible() && f.getUserVisibleHint()
                    && ((BackHandledFragment) f).onBackPressed()) {
                return true;
            }
        }
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            return true;
        }
        return false;
    }
}
