// Stand-in for the (discontinued) UMeng online-config SDK (com.umeng.onlineconfig), which no
// registry serves: no parameter is configured online, so every one reads as "".
package com.umeng.onlineconfig;

import android.content.Context;

public class OnlineConfigAgent {
    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public String getConfigParams(Context context, String key) {
        return "";
    }
}
