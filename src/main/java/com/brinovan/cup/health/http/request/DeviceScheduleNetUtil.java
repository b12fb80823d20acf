/*
 * Sends device-scheduling and appointment requests to the backend asynchronously through
 * HttpRequestHelper, and reports each outcome as a BaseEvent on the default EventBus. Every method
 * follows one path: it builds a URL or a form body, starts the request and returns at once. In the
 * callback, a transport error, any exception or a "success" value other than "true" or "false"
 * becomes "<prefix>_fail". A "success" of "true" becomes "<prefix>_success", and "false" becomes
 * "<prefix>_false" with errorMsg as its data. The methods share no state and need no call order,
 * so callers see results only by subscribing to these event names.
 */
package com.brinovan.cup.health.http.request;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.HttpRequestHelper;
import com.brinovan.cup.health.http.service.DeviceScheduleService;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so concurrent calls do not interfere with each other.
 */
public class DeviceScheduleNetUtil {

    //IBeacon相关


    public static void getIBeaconList() {

        // The HTTP method, the URL and the name passed as the third argument all come from the
        // getIBeaconList enum entry, and nothing is appended to the URL.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(DeviceScheduleService.DeviceScheduleRequest.getIBeaconList.getHttpMethod(), DeviceScheduleService.DeviceScheduleRequest.getIBeaconList.getUrl(), DeviceScheduleService.DeviceScheduleRequest.getIBeaconList.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Runs when no reply was received, so no data is attached. Listeners get the same
                // _fail event as for an unreadable reply and cannot tell the two cases apart.
                BaseEvent baseEvent = new BaseEvent("getibeaconlist_fail");
                EventBus.getDefault().post(baseEvent);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read inside the try, so an IOException while reading it, like a parse
                // or field error below, becomes _fail.
                // The HTTP status code is never checked, so a non-2xx reply is judged only by its
                // body.
                try {
                    String str = response.body().string();
                    JSONObject jsonObject = new JSONObject(str);
                    // getString throws when the "success" key is absent, which sends control to
                    // the catch block and posts _fail.
                    String s = jsonObject.getString("success");
                    // The match is exact and case-sensitive, so a body whose "success" is "True"
                    // or "yes" falls to the last branch and posts _fail rather than _false.
                    if("true".equals(s)) {
                        BaseEvent baseEvent = new BaseEvent("getibeaconlist_success");
                        // The event carries the whole raw body string, not the parsed object, so a
                        // subscriber has to parse it again to read the list.
                        baseEvent.setEventData(str);
                        EventBus.getDefault().post(baseEvent);
                    } else if("false".equals(s)) {
                        BaseEvent baseEvent = new BaseEvent("getibeaconlist_false");
                        // If errorMsg is missing, getString throws before the post and the catch
                        // block posts _fail instead. A _false event therefore always carries a
                        // string.
                        baseEvent.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(baseEvent);
                    } else {
                        BaseEvent baseEvent = new BaseEvent("getibeaconlist_fail");
                        EventBus.getDefault().post(baseEvent);
                    }
                } catch (Exception e) {
                    // The exception is only printed. The posted _fail event carries no data, so
                    // the cause never reaches listeners.
                    e.printStackTrace();
                    BaseEvent baseEvent = new BaseEvent("getibeaconlist_fail");
                    EventBus.getDefault().post(baseEvent);
                }

            }
        });

    }

    //生成医技预约相关单据

    public static void getOrderByIBeaconId(String iBeaconId) {

        // iBeaconId is concatenated straight onto the enum URL with no separator and no encoding.
        // The URL from the enum must already end where the id belongs, and a null id appends the
        // text "null".
        HttpRequestHelper.getInstance().asyncOkHttpRequest(DeviceScheduleService.DeviceScheduleRequest.getOrderByIBeaconId.getHttpMethod(), DeviceScheduleService.DeviceScheduleRequest.getOrderByIBeaconId.getUrl() + iBeaconId, DeviceScheduleService.DeviceScheduleRequest.getOrderByIBeaconId.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                BaseEvent baseEvent = new BaseEvent("get_order_ibeacon_fail");
                EventBus.getDefault().post(baseEvent);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Same mapping as getIBeaconList, with the prefix get_order_ibeacon.
                try {
                    String str = response.body().string();
                    JSONObject jsonObject = new JSONObject(str);
                    String s = jsonObject.getString("success");
                    if("true".equals(s)) {
                        BaseEvent baseEvent = new BaseEvent("get_order_ibeacon_success");
                        // On success the subscriber receives the raw body string, as in the other
                        // lookups.
                        baseEvent.setEventData(str);
                        EventBus.getDefault().post(baseEvent);
                    } else if("false".equals(s)) {
                        BaseEvent baseEvent = new BaseEvent("get_order_ibeacon_false");
                        baseEvent.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(baseEvent);
                    } else {
                        BaseEvent baseEvent = new BaseEvent("get_order_ibeacon_fail");
                        EventBus.getDefault().post(baseEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseEvent baseEvent = new BaseEvent("get_order_ibeacon_fail");
                    EventBus.getDefault().post(baseEvent);
                }
            }
        });

    }

    public static void signOrder(String iBeaconId, String cardNo) {

        // The query text is appended without a leading "?", so the signOrder URL must already end
        // in a query separator. For example, id "b1" and card "c9" append
        // "iBeaconId=b1&cardNo=c9". The values go in as given, without encoding.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(DeviceScheduleService.DeviceScheduleRequest.signOrder.getHttpMethod(), DeviceScheduleService.DeviceScheduleRequest.signOrder.getUrl() + "iBeaconId=" + iBeaconId + "&cardNo=" + cardNo, DeviceScheduleService.DeviceScheduleRequest.signOrder.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                BaseEvent baseEvent = new BaseEvent("signorder_fail");
                EventBus.getDefault().post(baseEvent);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Responses map to signorder_success, signorder_false or signorder_fail by the
                // same rules as the other calls.
                try {
                    String str = response.body().string();
                    JSONObject jsonObject = new JSONObject(str);
                    String s = jsonObject.getString("success");
                    if("true".equals(s)) {
                        BaseEvent baseEvent = new BaseEvent("signorder_success");
                        baseEvent.setEventData(str);
                        EventBus.getDefault().post(baseEvent);
                    } else if("false".equals(s)) {
                        BaseEvent baseEvent = new BaseEvent("signorder_false");
                        baseEvent.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(baseEvent);
                    } else {
                        BaseEvent baseEvent = new BaseEvent("signorder_fail");
                        EventBus.getDefault().post(baseEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseEvent baseEvent = new BaseEvent("signorder_fail");
                    EventBus.getDefault().post(baseEvent);
                }
            }
        });

    }

    //预约



    public static void getListEnabledScheduleApm(String applyno, String hospitalcode, String scheduledate) {
        // addEncoded treats each value as already form-encoded and does not encode it again, so
        // callers must pass values that are valid in a form body as they stand.
        RequestBody formBody = new FormEncodingBuilder().addEncoded("applyNo", applyno).addEncoded("hospitalCode", hospitalcode).addEncoded("scheduleDate", scheduledate).build();
        // This overload takes the enum entry itself together with the form body, unlike the
        // URL-based calls above that pass the method and URL separately.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(DeviceScheduleService.DeviceScheduleRequest.getListEnabledScheduleApm, formBody, DeviceScheduleService.DeviceScheduleRequest.getListEnabledScheduleApm.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                BaseEvent baseEvent = new BaseEvent("scheduleapm_fail");
                EventBus.getDefault().post(baseEvent);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Same response handling as the other calls, reported under the scheduleapm
                // prefix.
                try {
                    String str = response.body().string();
                    JSONObject jsonObject = new JSONObject(str);
                    String s = jsonObject.getString("success");
                    if("true".equals(s)) {
                        BaseEvent baseEvent = new BaseEvent("scheduleapm_success");
                        // The full body is passed on, and the subscriber extracts the periods from
                        // it.
                        baseEvent.setEventData(str);
                        EventBus.getDefault().post(baseEvent);
                    } else if("false".equals(s)) {
                        BaseEvent baseEvent = new BaseEvent("scheduleapm_false");
                        baseEvent.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(baseEvent);
                    } else {
                        BaseEvent baseEvent = new BaseEvent("scheduleapm_fail");
                        EventBus.getDefault().post(baseEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseEvent baseEvent = new BaseEvent("scheduleapm_fail");
                    EventBus.getDefault().post(baseEvent);
                }

            }
        });
    }
    //预约检查接口

    public static void getListExamApply() {

        // Takes no arguments: the enum entry alone supplies the method and URL, as in
        // getIBeaconList.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(DeviceScheduleService.DeviceScheduleRequest.getListExamApply.getHttpMethod(), DeviceScheduleService.DeviceScheduleRequest.getListExamApply.getUrl(), DeviceScheduleService.DeviceScheduleRequest.getListExamApply.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                BaseEvent baseEvent = new BaseEvent("listexam_fail");
                EventBus.getDefault().post(baseEvent);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Maps the reply to listexam_success, listexam_false or listexam_fail.
                try {
                    String str = response.body().string();
                    JSONObject jsonObject = new JSONObject(str);
                    String s = jsonObject.getString("success");
                    if("true".equals(s)) {
                        BaseEvent baseEvent = new BaseEvent("listexam_success");
                        baseEvent.setEventData(str);
                        EventBus.getDefault().post(baseEvent);
                    } else if("false".equals(s)) {
                        BaseEvent baseEvent = new BaseEvent("listexam_false");
                        baseEvent.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(baseEvent);
                    } else {
                        BaseEvent baseEvent = new BaseEvent("listexam_fail");
                        EventBus.getDefault().post(baseEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseEvent baseEvent = new BaseEvent("listexam_fail");
                    EventBus.getDefault().post(baseEvent);
                }

            }
        });
    }

    public static void getListScheduleDates(String applyno, String hospitalcode) {
        // Sends only applyNo and hospitalCode, with no date, because the reply lists the dates
        // themselves.
        RequestBody formBody = new FormEncodingBuilder().addEncoded("applyNo", applyno).addEncoded("hospitalCode", hospitalcode).build();
        HttpRequestHelper.getInstance().asyncOkHttpRequest(DeviceScheduleService.DeviceScheduleRequest.getListScheduleDates, formBody, DeviceScheduleService.DeviceScheduleRequest.getListScheduleDates.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                BaseEvent baseEvent = new BaseEvent("scheduledates_fail");
                EventBus.getDefault().post(baseEvent);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Results are posted under the scheduledates prefix by the same rules.
                try {
                    String str = response.body().string();
                    JSONObject jsonObject = new JSONObject(str);
                    String s = jsonObject.getString("success");
                    if("true".equals(s)) {
                        BaseEvent baseEvent = new BaseEvent("scheduledates_success");
                        baseEvent.setEventData(str);
                        EventBus.getDefault().post(baseEvent);
                    } else if("false".equals(s)) {
                        BaseEvent baseEvent = new BaseEvent("scheduledates_false");
                        baseEvent.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(baseEvent);
                    } else {
                        BaseEvent baseEvent = new BaseEvent("scheduledates_fail");
                        EventBus.getDefault().post(baseEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseEvent baseEvent = new BaseEvent("scheduledates_fail");
                    EventBus.getDefault().post(baseEvent);
                }
            }
        });
    }

    public static void confirmSchedule(String applyno, String hospitalcode, String scheduledate, String scheduleapm) {
        // Sends the same four fields as editScheduleApm. The two methods differ only in their enum
        // entry and event prefix, so a change to the field set usually belongs in both.
        RequestBody formBody = new FormEncodingBuilder().addEncoded("applyNo", applyno).addEncoded("hospitalCode", hospitalcode).addEncoded("scheduleDate", scheduledate).addEncoded("scheduleApm", scheduleapm).build();
        HttpRequestHelper.getInstance().asyncOkHttpRequest(DeviceScheduleService.DeviceScheduleRequest.confirmSchedule, formBody, DeviceScheduleService.DeviceScheduleRequest.confirmSchedule.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                BaseEvent baseEvent = new BaseEvent("confirmschedule_fail");
                EventBus.getDefault().post(baseEvent);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Reported under confirmschedule, and the raw body is passed on success.
                try {
                    String str = response.body().string();
                    JSONObject jsonObject = new JSONObject(str);
                    String s = jsonObject.getString("success");
                    if("true".equals(s)) {
                        BaseEvent baseEvent = new BaseEvent("confirmschedule_success");
                        baseEvent.setEventData(str);
                        EventBus.getDefault().post(baseEvent);
                    } else if("false".equals(s)) {
                        BaseEvent baseEvent = new BaseEvent("confirmschedule_false");
                        baseEvent.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(baseEvent);
                    } else {
                        BaseEvent baseEvent = new BaseEvent("confirmschedule_fail");
                        EventBus.getDefault().post(baseEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseEvent baseEvent = new BaseEvent("confirmschedule_fail");
                    EventBus.getDefault().post(baseEvent);
                }
            }
        });
    }

    public static void getExamHospitalListByIcCard(String iccard) {
        // Unlike signOrder, this method adds the "?" itself, so its enum URL must not already
        // contain a query. A null card appends "?icCard=null".
        HttpRequestHelper.getInstance().asyncOkHttpRequest(DeviceScheduleService.DeviceScheduleRequest.getExamHospitalListByIcCard.getHttpMethod(), DeviceScheduleService.DeviceScheduleRequest.getExamHospitalListByIcCard.getUrl() + "?icCard=" + iccard, DeviceScheduleService.DeviceScheduleRequest.getExamHospitalListByIcCard.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // The event prefix is "area", which does not follow the method name, so
                // subscribers must listen for area_success, area_false and area_fail.
                BaseEvent baseEvent = new BaseEvent("area_fail");
                EventBus.getDefault().post(baseEvent);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Same mapping as the other calls, under the area prefix.
                try {
                    String str = response.body().string();
                    JSONObject jsonObject = new JSONObject(str);
                    String s = jsonObject.getString("success");
                    if("true".equals(s)) {
                        BaseEvent baseEvent = new BaseEvent("area_success");
                        baseEvent.setEventData(str);
                        EventBus.getDefault().post(baseEvent);
                    } else if("false".equals(s)) {
                        BaseEvent baseEvent = new BaseEvent("area_false");
                        baseEvent.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(baseEvent);
                    } else {
                        BaseEvent baseEvent = new BaseEvent("area_fail");
                        EventBus.getDefault().post(baseEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseEvent baseEvent = new BaseEvent("area_fail");
                    EventBus.getDefault().post(baseEvent);
                }
            }
        });
    }

    //取消预约
    public static void delScheduleApm(String applyno) {
        // Cancelling needs only applyNo, and it uses the same addEncoded form as the other
        // form-based calls.
        RequestBody formBody = new FormEncodingBuilder().addEncoded("applyNo", applyno).build();
        HttpRequestHelper.getInstance().asyncOkHttpRequest(DeviceScheduleService.DeviceScheduleRequest.delScheduleApm, formBody, DeviceScheduleService.DeviceScheduleRequest.delScheduleApm.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                BaseEvent baseEvent = new BaseEvent("cancelschedule_fail");
                EventBus.getDefault().post(baseEvent);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    String str = response.body().string();
                    JSONObject jsonObject = new JSONObject(str);
                    String s = jsonObject.getString("success");
                    if("true".equals(s)) {
                        // Unlike every other success event in this class, cancelschedule_success
                        // carries no data, so subscribers get only the event name.
                        BaseEvent baseEvent = new BaseEvent("cancelschedule_success");
                        EventBus.getDefault().post(baseEvent);
                    } else if("false".equals(s)) {
                        // A backend refusal still passes errorMsg as the data.
                        BaseEvent baseEvent = new BaseEvent("cancelschedule_false");
                        baseEvent.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(baseEvent);
                    } else {
                        BaseEvent baseEvent = new BaseEvent("cancelschedule_fail");
                        EventBus.getDefault().post(baseEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseEvent baseEvent = new BaseEvent("cancelschedule_fail");
                    EventBus.getDefault().post(baseEvent);
                }
            }
        });
    }

    //修改预约
    public static void editScheduleApm(String applyno, String hospitalcode, String scheduledate, String scheduleapm) {
        // The fields match confirmSchedule, but the request goes to the editScheduleApm enum
        // entry.
        RequestBody formBody = new FormEncodingBuilder().addEncoded("applyNo", applyno).addEncoded("hospitalCode", hospitalcode).addEncoded("scheduleDate", scheduledate).addEncoded("scheduleApm", scheduleapm).build();
        HttpRequestHelper.getInstance().asyncOkHttpRequest(DeviceScheduleService.DeviceScheduleRequest.editScheduleApm, formBody, DeviceScheduleService.DeviceScheduleRequest.editScheduleApm.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                BaseEvent baseEvent = new BaseEvent("edit_schedule_fail");
                EventBus.getDefault().post(baseEvent);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Maps the reply to edit_schedule_success, edit_schedule_false or
                // edit_schedule_fail.
                try {
                    String str = response.body().string();
                    JSONObject jsonObject = new JSONObject(str);
                    String s = jsonObject.getString("success");
                    if("true".equals(s)) {
                        BaseEvent baseEvent = new BaseEvent("edit_schedule_success");
                        baseEvent.setEventData(str);
                        EventBus.getDefault().post(baseEvent);
                    } else if("false".equals(s)) {
                        BaseEvent baseEvent = new BaseEvent("edit_schedule_false");
                        baseEvent.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(baseEvent);
                    } else {
                        BaseEvent baseEvent = new BaseEvent("edit_schedule_fail");
                        EventBus.getDefault().post(baseEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseEvent baseEvent = new BaseEvent("edit_schedule_fail");
                    EventBus.getDefault().post(baseEvent);
                }
            }
        });
    }


}
