// Stand-in for the UMeng push SDK's IUmengCallback (com.umeng.message), which no registry serves:
// the answer to PushAgent.enable/disable.
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String code, String desc);
}
