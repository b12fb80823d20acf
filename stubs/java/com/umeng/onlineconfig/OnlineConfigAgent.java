// Stand-in for the (discontinued) UMeng online-config SDK (com.umeng.onlineconfig), which no
// registry serves: no parameter is configured online, so every one reads as "" unless a test's
// own call to setConfigParam sets it.
package com.umeng.onlineconfig;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class OnlineConfigAgent {
    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();
    private final Map<String, String> params = new HashMap<>();

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    /** Only tests call this (null removes the parameter). */
    public void setConfigParam(String key, String value) {
        params.put(key, value);
    }

    public String getConfigParams(Context context, String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }
}
