/*
 * Registers with the default EventBus when created and unregisters when destroyed. In between, it
 * turns each event's key into one preference write or one follow-up request. onBind returns null,
 * so the service only runs when started. Most answers are stored as raw text; for others, one
 * field or the length of the data list is stored instead. Keys not listed are ignored.
 */
package com.brinovan.cup.health.http;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.request.HelpAndFeedbackNetUtil;
import com.brinovan.cup.health.http.request.MessageNetUtil;
import com.brinovan.cup.health.http.request.PatientNetUtil;
import com.brinovan.cup.health.utils.SpUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据管理服务（SplashActivity 与 HomeActivity2 启动）。
 * Hears the NetUtils' answers on the EventBus, on the posting thread so a value is stored before
 * any screen handles the same event, and keeps what the screens read back from the preferences:
 * the cached answers, the user id and the counts behind the hints. After a patient is saved it
 * reloads the patient list; "push_start_work" refreshes the unread counts of a logged-in user.
 */
public class DataManageService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // Paired with the unregister in onDestroy; without that, the bus would keep delivering
        // events to a destroyed service.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * EventBus finds this method by its name and parameter type, so renaming it stops delivery.
     */
    public void onEvent(BaseEvent event) {
        String key = event.getEventKey();
        Object data = event.getEventData();
        // Only JSONException is caught; it is logged and the rest of that branch is skipped. For
        // example, a patient answer that is not valid JSON saves the cache but not the count.
        try {
            if ("getibeaconlist_success".equals(key)) {
                SpUtil.putNetString(this, "getibeaconlist_cache", data.toString());
            } else if ("get_orders_success".equals(key)) {
                SpUtil.putNetString(this, "get_orders_chche", data.toString());
            } else if ("order_msg_success".equals(key)) {
                SpUtil.putNetString(this, "order_msg_chche", data.toString());
            } else if ("other_hospital_id_load_success".equals(key)) {
                SpUtil.putNetString(this, "other_hospital_id_data", data.toString());
            } else if ("get_micard_success".equals(key)) {
                // Stores the number of entries, not the entries themselves: {"data":[a,b]} is
                // saved as "2".
                SpUtil.putNetString(this, "m_insurance_cardnumber", count(data));
            } else if ("get_patient_success".equals(key)) {
                SpUtil.putNetString(this, "get_patient_cache", data.toString());
                SpUtil.putUserString(this, "patient_number", count(data));
            } else if ("get_user_id_success".equals(key)) {
                // A body without userId throws, and nothing is saved.
                SpUtil.saveUserId(this, new JSONObject(data.toString()).getString("userId"));
            } else if ("get_not_pay_success".equals(key)) {
                SpUtil.putUserString(this, "not_pay_number", count(data));
            } else if ("not_read_msg_success".equals(key)) {
                // getString also turns a numeric field into text; for example, {"data":3} stores
                // "3".
                SpUtil.putUserString(this, "not_read_msg_number", new JSONObject(data.toString()).getString("data"));
            } else if ("not_read_feed_success".equals(key)) {
                SpUtil.putUserString(this, "not_read_feed_num", new JSONObject(data.toString()).getString("data"));
            } else if ("save_patient_success".equals(key)) {
                // The resulting get_patient_success event comes back through this method and
                // refreshes the cached list and count.
                PatientNetUtil.getPatients();
            } else if ("push_start_work".equals(key) && SpUtil.isLoggedIn(this)) {
                MessageNetUtil.checkUserHaveNotReadMessage();
                HelpAndFeedbackNetUtil.getNotReadFeedback();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 响应中 data 列表的条数。
     */
    private static String count(Object body) throws JSONException {
        // optJSONArray returns null when data is missing or is not an array, which counts as 0; a
        // body that is not a JSON object throws.
        JSONArray list = new JSONObject(body.toString()).optJSONArray("data");
        return "" + (list == null ? 0 : list.length());
    }
}
