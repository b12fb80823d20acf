// Stand-in for the UMeng push SDK's UmengMessageHandler (com.umeng.message), which no registry
// serves. With no push service here no message ever arrives; the defaults post the notification
// that getNotification builds, if any.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    /** The notification to show for the message; null when there is none to show. */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        Notification n = getNotification(context, msg);
        // A null notification shows nothing here, whereas the UMeng push SDK then shows its own
        // default-style notification.
        if (n != null) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.notify((int) System.currentTimeMillis(), n);
        }
    }
}
