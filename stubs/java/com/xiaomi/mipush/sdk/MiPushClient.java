// Stand-in for the Xiaomi MiPush SDK (com.xiaomi.mipush.sdk), a push service that no registry
// serves: there is no MiPush service here, so registering and aliases lead to no message.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void setAlias(Context context, String alias, String category) {
    }
}
