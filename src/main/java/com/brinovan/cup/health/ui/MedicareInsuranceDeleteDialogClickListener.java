/*
 * Handles the two buttons of the unbind confirmation popup. Both buttons close popupWindow, and
 * only the confirm button posts a BaseEvent named "delete_micard_start" on the default EventBus
 * for a subscriber to act on.
 */
package com.brinovan.cup.health.ui;

import android.view.View;

import com.brinovan.cup.health.R;
import com.brinovan.cup.health.core.BaseEvent;

import de.greenrobot.event.EventBus;

class MedicareInsuranceDeleteDialogClickListener implements View.OnClickListener {
    final MedicareInsuranceCardActivity activity;

    MedicareInsuranceDeleteDialogClickListener(MedicareInsuranceCardActivity medicareInsuranceCardActivity) {
        this.activity = medicareInsuranceCardActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 删除
            case R.id.sure:
                activity.popupWindow.dismiss();
                BaseEvent e = new BaseEvent("delete_micard_start");
                EventBus.getDefault().post(e);
                break;
            // 取消
            case R.id.cancel:
                activity.popupWindow.dismiss();
                break;
            // Clicks from any other view id are ignored.
            default:
                break;
        }
    }
}
