/*
 * Issues three medical-card requests through the shared HttpRequestHelper: a balance query, a
 * delete by id and a list fetch. None of them returns a result; each reports its outcome as a
 * BaseEvent posted on the default EventBus, so callers subscribe for results instead of waiting.
 * Every callback classifies the reply the same way. A JSON field success equal to "true" posts a
 * *_success event carrying the raw response text, and "false" posts a *_false event carrying
 * errorMsg. Any other value, an unparsable reply or a transport failure posts a *_fail event with
 * no data. The methods keep no state and can be called in any order.
 */
package com.brinovan.cup.health.http.request;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.HttpRequestHelper;
import com.brinovan.cup.health.http.service.MedicareInsuranceCardService;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import org.json.JSONObject;

public class MedicareInsuranceCardNetUtil {
    /**
     * Sends the argument as the form field payCardId. addEncoded treats the value as already
     * form-encoded, so characters such as spaces or & are not escaped here. Unlike the other two
     * methods, this one uses the helper overload that takes the request constant and a body.
     */
    public static void getListVoteBussByMap(String carType) {
        RequestBody requestBody = new FormEncodingBuilder()
                .addEncoded("payCardId", carType)
                .build();

        HttpRequestHelper.getInstance().asyncOkHttpRequest(MedicareInsuranceCardService.MedicareInsuranceCardRequest.getMedicalCardBalance, requestBody, MedicareInsuranceCardService.MedicareInsuranceCardRequest.getMedicalCardBalance.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Transport failures, where no response exists, post the same event name as
                // unreadable replies, so subscribers cannot tell the two apart.
                BaseEvent event = new BaseEvent("get_medicalbalance_fail");
                EventBus.getDefault().post(event);
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                try {
                    // OkHttp delivers non-2xx responses here too, so an error page that is not
                    // JSON fails in the JSONObject constructor and falls to the catch block.
                    final String responseStr = response.body().string();
                    JSONObject jsonObject = new JSONObject(responseStr);
                    // getString throws when the key is missing, so a reply without success also
                    // ends in the catch and posts the fail event rather than reaching either
                    // branch below.
                    String success = jsonObject.getString("success");
                    if ("true".equals(success)) { // 查询成功
                        BaseEvent event = new BaseEvent("get_medicalbalance_success");
                        event.setEventData(responseStr);
                        EventBus.getDefault().post(event);
                    } else if ("false".equals(success)) { //查询失败
                        BaseEvent event = new BaseEvent("get_medicalbalance_false");
                        // If errorMsg is absent, getString throws before the post, and the catch
                        // posts get_medicalbalance_fail instead of the false event.
                        event.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(event);

                    } else {
                        BaseEvent event = new BaseEvent("get_medicalbalance_fail");
                        EventBus.getDefault().post(event);
                    }
                } catch (Exception e) {
                    // Catching Exception also covers runtime errors such as a null body, so a
                    // failure after the request completes still yields a fail event.
                    e.printStackTrace();
                    BaseEvent event = new BaseEvent("get_medicalbalance_fail");
                    EventBus.getDefault().post(event);
                }

            }
        });
    }

    public static void deleteMedicalCard(String medicalCardId) {
        // The id is appended to the service URL, which ends in "/". A null id is concatenated as
        // the text "null".
        HttpRequestHelper.getInstance().asyncOkHttpRequest(MedicareInsuranceCardService.MedicareInsuranceCardRequest.deleteMedicalCard.getHttpMethod(), MedicareInsuranceCardService.MedicareInsuranceCardRequest.deleteMedicalCard.getUrl() + medicalCardId, MedicareInsuranceCardService.MedicareInsuranceCardRequest.deleteMedicalCard.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                BaseEvent event = new BaseEvent("delete_micard_fail");
                EventBus.getDefault().post(event);
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                try {
                    final String responseStr = response.body().string();
                    JSONObject jsonObject = new JSONObject(responseStr);
                    String success = jsonObject.getString("success");
                    if ("true".equals(success)) {
                        // The success event carries the whole response text rather than a parsed
                        // object, so subscribers must parse it themselves.
                        BaseEvent event = new BaseEvent("delete_micard_success");
                        event.setEventData(responseStr);
                        EventBus.getDefault().post(event);
                    } else if ("false".equals(success)) {
                        BaseEvent event = new BaseEvent("delete_micard_false");
                        event.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(event);

                    } else {
                        BaseEvent event = new BaseEvent("delete_micard_fail");
                        EventBus.getDefault().post(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseEvent event = new BaseEvent("delete_micard_fail");
                    EventBus.getDefault().post(event);
                }

            }
        });
    }

    public static void getListMedicareInsuranceCard() {
        // Sends no body or parameters; the request comes entirely from the constant's method and
        // URL.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(MedicareInsuranceCardService.MedicareInsuranceCardRequest.getListMedicalCard.getHttpMethod(), MedicareInsuranceCardService.MedicareInsuranceCardRequest.getListMedicalCard.getUrl(), MedicareInsuranceCardService.MedicareInsuranceCardRequest.getListMedicalCard.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                BaseEvent event = new BaseEvent("get_micard_fail");
                EventBus.getDefault().post(event);
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                try {
                    final String responseStr = response.body().string();
                    JSONObject jsonObject = new JSONObject(responseStr);
                    String success = jsonObject.getString("success");
                    if ("true".equals(success)) { // 查询成功
                        BaseEvent event = new BaseEvent("get_micard_success");
                        event.setEventData(responseStr);
                        EventBus.getDefault().post(event);
                    } else if ("false".equals(success)) { //查询失败
                        BaseEvent event = new BaseEvent("get_micard_false");
                        event.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(event);

                    } else {
                        BaseEvent event = new BaseEvent("get_micard_fail");
                        EventBus.getDefault().post(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseEvent event = new BaseEvent("get_micard_fail");
                    EventBus.getDefault().post(event);
                }

            }
        });
    }
}
