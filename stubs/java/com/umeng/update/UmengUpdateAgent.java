// Stand-in for the (discontinued) UMeng update SDK (com.umeng.update), which no registry serves.
// It has no release to offer: every check answers "no update" (status 1) to the listener on the
// main thread, unless a test's own call to setAvailableUpdate offers one (status 0). An offered
// update shows a plain dialog whose buttons report 5 (update) or 6 (not now) to the dialog
// listener, as the SDK's dialog does; nothing is downloaded.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    private static final int STATUS_UPDATE = 0;
    private static final int STATUS_NO_UPDATE = 1;
    private static UmengUpdateListener listener;
    private static UmengDialogButtonListener dialogListener;
    private static boolean autoPopup = true;
    private static UpdateResponse available;

    /** Only tests call this: the release the next checks offer (null: none). */
    public static void setAvailableUpdate(UpdateResponse response) {
        available = response;
    }

    public static void setUpdateListener(UmengUpdateListener l) {
        listener = l;
    }

    public static void setDialogListener(UmengDialogButtonListener l) {
        dialogListener = l;
    }

    /**
     * This stub ignores the setting and never answers status 2, which the UMeng update SDK reports
     * when this is on and the device is off Wi-Fi.
     */
    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateAutoPopup(boolean popup) {
        autoPopup = popup;
    }

    public static void update(Context context) {
        check(context);
    }

    /**
     * Here this takes the same path as update(), whereas the UMeng update SDK's forced check also
     * offers a version the user chose to ignore.
     */
    public static void forceUpdate(Context context) {
        check(context);
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
        DialogInterface.OnClickListener button = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialogListener != null) {
                    dialogListener.onClick(which == DialogInterface.BUTTON_POSITIVE ? 5 : 6);
                }
            }
        };
        // The response is not shown: this dialog has only a fixed title and two buttons, whereas
        // the UMeng update dialog shows the release's notes.
        new AlertDialog.Builder(context).setTitle("发现新版本").setCancelable(false)
                .setPositiveButton("立即更新", button).setNegativeButton("以后再说", button).show();
    }

    private static void check(final Context context) {
        final UpdateResponse offered = available;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUpdateReturned(offered == null ? STATUS_NO_UPDATE : STATUS_UPDATE, offered);
                }
                if (offered != null && autoPopup) {
                    showUpdateDialog(context, offered);
                }
            }
        });
    }
}
