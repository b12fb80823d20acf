// Stand-in for ikidou FragmentBackHandler's BackHandledFragment
// (com.github.ikidou.fragmentBackHandler), which no registry serves: a fragment that gets the
// activity's back press through BackHandlerHelper. Its child fragments get it first, then
// interceptBackPressed(); subclasses may also override onBackPressed() as a whole.
package com.github.ikidou.fragmentBackHandler;

import android.support.v4.app.Fragment;

public abstract class BackHandledFragment extends Fragment {
    /** Returns true when the back press was consumed. */
    public boolean onBackPressed() {
        return BackHandlerHelper.handleBackPress(this) || interceptBackPressed();
    }

    /** Returns true to consume the back press in this fragment. */
    public boolean interceptBackPressed() {
        return false;
    }
}
