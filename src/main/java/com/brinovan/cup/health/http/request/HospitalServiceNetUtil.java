/*
 * Fetches in-patient orders through HttpRequestHelper and announces the outcome on the default
 * EventBus. The event is inhospital_order_success with the raw body when "success" is "true", and
 * inhospital_order_false with errorMsg when it is "false". It is inhospital_order_fail on a
 * transport error, any other value or any exception.
 */
package com.brinovan.cup.health.http.request;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.HttpRequestHelper;
import com.brinovan.cup.health.http.service.OrderService;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import org.json.JSONObject;

public class HospitalServiceNetUtil {

    public static void getInHospitalOrders() {

        // The method, URL and name all come from OrderService.OrderRequest.getInPatOrders, and no
        // parameters are added.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(OrderService.OrderRequest.getInPatOrders.getHttpMethod(), OrderService.OrderRequest.getInPatOrders.getUrl(), OrderService.OrderRequest.getInPatOrders.name(), new Callback() {


            @Override
            public void onFailure(Request request, IOException e) {
                // No reply arrived, so the event carries no data.
                BaseEvent baseEvent = new BaseEvent("inhospital_order_fail");
                EventBus.getDefault().post(baseEvent);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // A read error, a missing "success" field or a missing errorMsg field yields _fail.
                try {
                    String str = response.body().string();
                    JSONObject jsonObject = new JSONObject(str);
                    String s = jsonObject.getString("success");
                    if("true".equals(s)) {
                        BaseEvent baseEvent = new BaseEvent("inhospital_order_success");
                        baseEvent.setEventData(str);
                        EventBus.getDefault().post(baseEvent);
                    } else if("false".equals(s)) {
                        BaseEvent baseEvent = new BaseEvent("inhospital_order_false");
                        // A missing errorMsg throws here, and the catch block posts _fail instead.
                        baseEvent.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(baseEvent);
                    } else {
                        BaseEvent baseEvent = new BaseEvent("inhospital_order_fail");
                        EventBus.getDefault().post(baseEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseEvent baseEvent = new BaseEvent("inhospital_order_fail");
                    EventBus.getDefault().post(baseEvent);
                }


            }
        });

    }
}
