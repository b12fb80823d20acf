// Stand-in for the UMeng update SDK's UmengUpdateListener (com.umeng.update), which no registry
// serves: the result of an update check (0 update available, 1 none, 2 not on Wi-Fi, 3 time out).
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
