package com.brinovan.cup.health.http.request;

import com.brinovan.cup.health.core.BaseEvent;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import org.json.JSONObject;

/**
 * The answer handling every NetUtil here repeats, in one place: posts one BaseEvent per request.
 * "_success" carries the whole response body, "_false" (the server said success false) carries
 * its errorMsg, and "_fail" (network error, a body that is not JSON, any other value) carries
 * nothing.
 */
class EventCallback implements Callback {
    private final String mSuccessKey;
    private final String mFalseKey;
    private final String mFailKey;

    EventCallback(String key) {
        this(key + "_success", key + "_false", key + "_fail");
    }

    EventCallback(String successKey, String falseKey, String failKey) {
        mSuccessKey = successKey;
        mFalseKey = falseKey;
        mFailKey = failKey;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        post(mFailKey, null);
    }

    @Override
    public void onResponse(Response response) throws IOException {
        try {
            String result = response.body().string();
            JSONObject jsonObject = new JSONObject(result);
            String success = jsonObject.getString("success");
            if ("true".equals(success)) {
                post(mSuccessKey, result);
            } else if ("false".equals(success)) {
                post(mFalseKey, jsonObject.getString("errorMsg"));
            } else {
                post(mFailKey, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            post(mFailKey, null);
        }
    }

    private static void post(String key, Object data) {
        BaseEvent event = new BaseEvent(key);
        event.setEventData(data);
        EventBus.getDefault().post(event);
    }
}
