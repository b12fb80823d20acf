// Stand-in for the JPush SDK (cn.jpush.android.api), a push service that no registry serves: there
// is no JPush service here, so the device never gets a registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /**
     * This does nothing here, whereas the JPush SDK's init starts its push service.
     */
    public static void init(Context context) {
    }

    /** The device's JPush registration id; "" as it never registers. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
