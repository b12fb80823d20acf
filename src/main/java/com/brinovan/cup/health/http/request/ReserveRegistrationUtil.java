/*
 * Each public static method sends one HTTP request through the shared HttpRequestHelper singleton
 * and returns nothing. The request is built from an entry of a request enum, with the caller's
 * arguments appended to its URL, or for one method sent as a JSON body. Results reach the app only
 * as BaseEvent objects posted on the default EventBus. Every callback follows one scheme: a
 * transport failure posts a "<tag>_fail" event; a body whose "success" field reads "true" posts
 * "<tag>_success" (or "hospitals_load_over" for the hospital searches) carrying the raw JSON text;
 * "false" posts "<tag>_false" carrying errorMsg; and any other value or any exception posts
 * "<tag>_fail". Several methods share one tag family, so subscribers cannot tell which call
 * produced an event. The two plan-list loaders also start an other-hospital lookup before their
 * own request.
 */
package com.brinovan.cup.health.http.request;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.HttpRequestHelper;
import com.brinovan.cup.health.http.model.request.PlanIds;
import com.brinovan.cup.health.http.service.HospitalService;
import com.brinovan.cup.health.http.service.PlanService;
import com.brinovan.cup.health.utils.JsonUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

/**
 * 预约挂号工具类
 */
public class ReserveRegistrationUtil {

    /**
     * 获取城市列表
     */
    public static void getCity() {
        // Requests the city list using the HTTP method and URL of the getCity request entry, with
        // nothing appended, so every call sends the same request. The outcome comes back only as
        // one of city_success, city_false or city_fail on the default EventBus, and getCityV2
        // posts those same three tags.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(HospitalService.HospitalRequest.getCity.getHttpMethod(),
                HospitalService.HospitalRequest.getCity.getUrl(), HospitalService.HospitalRequest.getCity.name(), new
                        Callback() {
                            // Runs when the request could not be carried out at all. The
                            // IOException is neither logged nor passed on, so subscribers get only
                            // the city_fail tag with no event data and cannot tell this from a bad
                            // reply.
                            @Override
                            public void onFailure(Request request, IOException e) {
                                BaseEvent event = new BaseEvent("city_fail");
                                EventBus.getDefault().post(event);
                            }

                            // No HTTP status check is made before parsing. An error status whose
                            // body is still a JSON object with success "false" becomes city_false,
                            // while a non-JSON error page becomes city_fail.
                            @Override
                            public void onResponse(Response response) throws IOException {
                                // The body is read inside the try block, so an IOException from
                                // it is turned into a city_fail event.
                                try {
                                    // string() reads the whole body into one String. An OkHttp
                                    // body can be read only once, so result is kept and reused
                                    // below both for parsing and as the success payload.
                                    String result = response.body().string();
                                    // The constructor requires a JSON object. A top-level array or
                                    // plain text throws JSONException and lands in the catch as
                                    // city_fail.
                                    JSONObject obj = new JSONObject(result);
                                    // getString throws when "success" is absent, so a reply
                                    // without that key is reported as city_fail by the catch, not
                                    // by the final else.
                                    String success = obj.getString("success");
                                    // The constant-first equals is exact and case sensitive:
                                    // "true" matches, while "True" does not and falls through to
                                    // the else branch.
                                    if ("true".equals(success)) {
                                        BaseEvent event = new BaseEvent("city_success");
                                        // The payload is the full raw JSON text rather than the
                                        // parsed object, so each subscriber must parse it again to
                                        // read the data.
                                        event.setEventData(result);
                                        EventBus.getDefault().post(event);
                                    } else if ("false".equals(success)) {
                                        BaseEvent event = new BaseEvent("city_false");
                                        // Example: the body {"success":"false","errorMsg":"busy"}
                                        // posts city_false with data "busy". If errorMsg is
                                        // missing, getString throws before the post and the catch
                                        // posts city_fail instead.
                                        event.setEventData(obj.getString("errorMsg"));
                                        EventBus.getDefault().post(event);
                                    } else {
                                        // Reached for any other success value, such as "1". The
                                        // event is posted with no data set.
                                        BaseEvent event = new BaseEvent("city_fail");
                                        EventBus.getDefault().post(event);
                                    }
                                } catch (Exception e) {
                                    // The stack trace is only printed; the exception is not
                                    // attached to the event. City_fail therefore carries no detail
                                    // about whether reading, parsing or a missing key failed.
                                    e.printStackTrace();
                                    BaseEvent event = new BaseEvent("city_fail");
                                    EventBus.getDefault().post(event);
                                }


                            }
                        });

    }

    /**
     * 获取城市V2
     */
    public static void getCityV2() {
        // Same flow as getCity, but using the getCityV2 entry's method and URL. Because it posts
        // the identical city_* tags, a subscriber cannot tell which of the two calls a reply
        // belongs to, and nothing here pairs replies with calls when both are in flight.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(HospitalService.HospitalRequest.getCityV2.getHttpMethod(),
                HospitalService.HospitalRequest.getCityV2.getUrl(),
                HospitalService.HospitalRequest.getCityV2.name(), new
                        Callback() {
                            // A failed call is not retried. Each failure produces one city_fail,
                            // and the caller must call again to try once more.
                            @Override
                            public void onFailure(Request request, IOException e) {
                                BaseEvent event = new BaseEvent("city_fail");
                                EventBus.getDefault().post(event);
                            }

                            // Every field of an event is set before post is called, so subscribers
                            // never see a half-filled event. A throw earlier in the try skips that
                            // branch's post, and the catch posts city_fail in its place.
                            @Override
                            public void onResponse(Response response) throws IOException {
                                try {
                                    String result = response.body().string();
                                    JSONObject obj = new JSONObject(result);
                                    // Trace: {"success":"true","data":[]} gives success "true" and
                                    // posts city_success whose data is that whole text, empty list
                                    // included. This code never looks inside the payload.
                                    String success = obj.getString("success");
                                    if ("true".equals(success)) {
                                        BaseEvent event = new BaseEvent("city_success");
                                        event.setEventData(result);
                                        EventBus.getDefault().post(event);
                                    } else if ("false".equals(success)) {
                                        BaseEvent event = new BaseEvent("city_false");
                                        event.setEventData(obj.getString("errorMsg"));
                                        EventBus.getDefault().post(event);
                                    } else {
                                        BaseEvent event = new BaseEvent("city_fail");
                                        EventBus.getDefault().post(event);
                                    }
                                } catch (Exception e) {
                                    // Any Exception thrown in the try is caught here, including
                                    // runtime exceptions from the JSON calls, so none escapes the
                                    // callback.
                                    e.printStackTrace();
                                    BaseEvent event = new BaseEvent("city_fail");
                                    EventBus.getDefault().post(event);
                                }


                            }
                        });

    }

    /**
     * 根据医生ID获取挂号计划
     *
     * @param doctorId 医生ID
     */
    public static void getDoctorPlanById(String doctorId) {
        // The doctor ID is joined to the getDoctorById URL with a slash and sent as is, without
        // URL encoding. For URL U and doctorId "42" the request goes to U + "/42". A null doctorId
        // becomes the text "null" through string concatenation, giving U + "/null".
        HttpRequestHelper.getInstance().asyncOkHttpRequest(HospitalService.HospitalRequest.getDoctorById.getHttpMethod(),
                HospitalService.HospitalRequest.getDoctorById.getUrl() + "/" + doctorId, HospitalService
                        .HospitalRequest.getDoctorById.name(), new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        // A transport failure here posts doctor_plan_fail without setting event
                        // data, as getDoctorPlanByIdV2 does in the same case.
                        BaseEvent event = new BaseEvent("doctor_plan_fail");
                        EventBus.getDefault().post(event);
                    }

                    // Trace: {"success":"true",...} posts doctor_plan_success with the raw text,
                    // {"success":"false","errorMsg":"m"} posts doctor_plan_false with "m", and
                    // {"success":"x"} posts doctor_plan_fail with no data.
                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            // The success value is compared as text only. No other field of a
                            // successful reply is read before the whole text is posted.
                            String success = obj.getString("success");
                            if ("true".equals(success)) {
                                BaseEvent event = new BaseEvent("doctor_plan_success");
                                event.setEventData(result);
                                EventBus.getDefault().post(event);
                            } else if ("false".equals(success)) {
                                BaseEvent event = new BaseEvent("doctor_plan_false");
                                // errorMsg is the only part of a false reply passed on; the rest
                                // of the body is dropped.
                                event.setEventData(obj.getString("errorMsg"));
                                EventBus.getDefault().post(event);
                            } else {
                                BaseEvent event = new BaseEvent("doctor_plan_fail");
                                EventBus.getDefault().post(event);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BaseEvent event = new BaseEvent("doctor_plan_fail");
                            EventBus.getDefault().post(event);
                        }

                    }
                });

    }

    /**
     * 根据医生ID获取挂号计划v2
     *
     * @param doctorId 医生ID
     */
    public static void getDoctorPlanByIdV2(String doctorId) {
        // This shares the doctor_plan_* tags with getDoctorPlanById, and a transport failure here
        // likewise posts doctor_plan_fail.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(HospitalService.HospitalRequest.getDoctorByIdV2
                        .getHttpMethod(),
                HospitalService.HospitalRequest.getDoctorByIdV2.getUrl() + "/" + doctorId, HospitalService
                        .HospitalRequest.getDoctorByIdV2.name(), new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        BaseEvent event = new BaseEvent("doctor_plan_fail");
                        EventBus.getDefault().post(event);
                    }

                    // The callback is the same three-way split on success as in getDoctorPlanById.
                    // Only the request entry differs, and with it the URL; doctorId is still
                    // joined by a slash.
                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            // A missing success key throws here, and the catch posts
                            // doctor_plan_fail.
                            String success = obj.getString("success");
                            if ("true".equals(success)) {
                                BaseEvent event = new BaseEvent("doctor_plan_success");
                                event.setEventData(result);
                                EventBus.getDefault().post(event);
                            } else if ("false".equals(success)) {
                                BaseEvent event = new BaseEvent("doctor_plan_false");
                                event.setEventData(obj.getString("errorMsg"));
                                EventBus.getDefault().post(event);
                            } else {
                                BaseEvent event = new BaseEvent("doctor_plan_fail");
                                EventBus.getDefault().post(event);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BaseEvent event = new BaseEvent("doctor_plan_fail");
                            EventBus.getDefault().post(event);
                        }

                    }
                });

    }

    /**
     * 获取号源数据
     *
     * @param hospitalId
     * @param hisPlanId
     */
    public static void getDoctorPlanSource(String hospitalId, String hisPlanId) {
        // hospitalId is appended to the getDoctorPlanSource URL with no separator, followed by
        // "&hisPlanId=" and hisPlanId, none of it encoded. For URL U, hospitalId "7" and hisPlanId
        // "p1", the request goes to U + "7&hisPlanId=p1".
        HttpRequestHelper.getInstance().asyncOkHttpRequest(PlanService.PlanRequest.getDoctorPlanSource.getHttpMethod
                        (),
                PlanService.PlanRequest.getDoctorPlanSource.getUrl() + hospitalId + "&hisPlanId=" + hisPlanId,
                PlanService.PlanRequest.getDoctorPlanSource.name(), new Callback() {
                    // Failures post plan_source_fail, which differs by one letter from the
                    // plans_source_* tags of getDoctorSourceByPlanIds, so subscribers must use the
                    // exact spelling.
                    @Override
                    public void onFailure(Request request, IOException e) {
                        BaseEvent event = new BaseEvent("plan_source_fail");
                        EventBus.getDefault().post(event);
                    }

                    // Outcomes: plan_source_success with the raw JSON, plan_source_false with
                    // errorMsg, or plan_source_fail with no data for any other success value or
                    // any exception.
                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            String success = obj.getString("success");
                            if ("true".equals(success)) {
                                BaseEvent event = new BaseEvent("plan_source_success");
                                // Subscribers get the whole reply text here and must parse it
                                // themselves to reach the source entries.
                                event.setEventData(result);
                                EventBus.getDefault().post(event);
                            } else if ("false".equals(success)) {
                                BaseEvent event = new BaseEvent("plan_source_false");
                                event.setEventData(obj.getString("errorMsg"));
                                EventBus.getDefault().post(event);
                            } else {
                                BaseEvent event = new BaseEvent("plan_source_fail");
                                // Reached when success holds anything but "true" or "false". The
                                // event goes out with no data, so subscribers have no reason to
                                // show.
                                EventBus.getDefault().post(event);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BaseEvent event = new BaseEvent("plan_source_fail");
                            EventBus.getDefault().post(event);
                        }
                    }
                });
    }

    /**
     * 根据号源跳动ID列表和医院ID
     * 获取号源
     *
     * @param hospitalId
     */
    public static void getDoctorSourceByPlanIds(String hospitalId, List<String> planIds) {
        // Builds the request body object from the two arguments. This is the only method here that
        // sends its inputs as a JSON body instead of appending them to a URL.
        PlanIds plan = new PlanIds();
        plan.setHospitalId(hospitalId);
        // planIds goes into the body as given; no check is made here for a null or empty list
        // before sending.
        plan.setPlanIds(planIds);

        // This call passes the getDoctorSourceByPlanIds entry itself together with the JSON text
        // of plan, where the other methods pass an HTTP method and a URL. The third argument is
        // still the entry's name.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(PlanService.PlanRequest.getDoctorSourceByPlanIds, JsonUtil
                        .toJson(plan),
                PlanService.PlanRequest.getDoctorSourceByPlanIds.name(), new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        // The tag family is plans_source_*, plural, kept apart from the
                        // plan_source_* events of getDoctorPlanSource.
                        BaseEvent event = new BaseEvent("plans_source_fail");
                        EventBus.getDefault().post(event);
                    }

                    // Trace: {"success":"false","errorMsg":"none"} posts plans_source_false with
                    // "none", and {"success":"true",...} posts plans_source_success with the whole
                    // text.
                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            String success = obj.getString("success");
                            if ("true".equals(success)) {
                                BaseEvent event = new BaseEvent("plans_source_success");
                                // As elsewhere, the payload is the unparsed reply, not the list of
                                // sources alone.
                                event.setEventData(result);
                                EventBus.getDefault().post(event);
                            } else if ("false".equals(success)) {
                                BaseEvent event = new BaseEvent("plans_source_false");
                                event.setEventData(obj.getString("errorMsg"));
                                EventBus.getDefault().post(event);
                            } else {
                                // No event data is set on this path, matching the onFailure event
                                // for the same tag.
                                BaseEvent event = new BaseEvent("plans_source_fail");
                                EventBus.getDefault().post(event);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BaseEvent event = new BaseEvent("plans_source_fail");
                            EventBus.getDefault().post(event);
                        }
                    }
                });
    }

    /**
     * 获取科室列表
     *
     * @param hospitalId
     */
    public static void getHospitalDepts(String hospitalId) {
        // hospitalId is appended directly after the getHospitalDepts URL with no slash, so URL U
        // and hospitalId "7" give U + "7". The departments_load_* tags are also posted by
        // getHospitalDeptsV2, getTodayHospitalDepts and getTodayHospitalDeptsV2, so four methods
        // feed the same subscribers.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(HospitalService.HospitalRequest.getHospitalDepts
                        .getHttpMethod(),
                HospitalService.HospitalRequest.getHospitalDepts.getUrl() + hospitalId,
                HospitalService.HospitalRequest.getHospitalDepts.name(), new Callback() {
                    // A transport failure gives departments_load_fail with no data, the same event
                    // as an unparsable reply.
                    @Override
                    public void onFailure(Request request, IOException e) {
                        BaseEvent event = new BaseEvent("departments_load_fail");
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            // A reply with no success key throws here, so the catch rather than
                            // the else branch posts departments_load_fail.
                            String success = obj.getString("success");
                            if ("true".equals(success)) {
                                BaseEvent event = new BaseEvent("departments_load_success");
                                // The whole reply text, not only the department entries, is the
                                // payload.
                                event.setEventData(result);
                                EventBus.getDefault().post(event);
                            } else if ("false".equals(success)) {
                                BaseEvent event = new BaseEvent("departments_load_false");
                                // Example: {"success":"false","errorMsg":"closed"} posts
                                // departments_load_false with "closed".
                                event.setEventData(obj.getString("errorMsg"));
                                EventBus.getDefault().post(event);
                            } else {
                                BaseEvent event = new BaseEvent("departments_load_fail");
                                EventBus.getDefault().post(event);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BaseEvent event = new BaseEvent("departments_load_fail");
                            EventBus.getDefault().post(event);
                        }

                    }
                });

    }

    /**
     * 获取科室列表
     *
     * @param hospitalId
     */
    public static void getHospitalDeptsV2(String hospitalId) {
        // Identical to getHospitalDepts apart from the request entry, including the bare append of
        // hospitalId and the departments_load_* tags.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(HospitalService.HospitalRequest.getHospitalDeptsV2
                        .getHttpMethod(),
                HospitalService.HospitalRequest.getHospitalDeptsV2.getUrl() + hospitalId,
                HospitalService.HospitalRequest.getHospitalDeptsV2.name(), new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        BaseEvent event = new BaseEvent("departments_load_fail");
                        EventBus.getDefault().post(event);
                    }

                    // If getHospitalDepts and this method run together, nothing in these callbacks
                    // orders or pairs the replies, and the tags give no way to match a reply with
                    // its call.
                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            String success = obj.getString("success");
                            if ("true".equals(success)) {
                                BaseEvent event = new BaseEvent("departments_load_success");
                                event.setEventData(result);
                                EventBus.getDefault().post(event);
                            } else if ("false".equals(success)) {
                                BaseEvent event = new BaseEvent("departments_load_false");
                                event.setEventData(obj.getString("errorMsg"));
                                EventBus.getDefault().post(event);
                            } else {
                                BaseEvent event = new BaseEvent("departments_load_fail");
                                EventBus.getDefault().post(event);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BaseEvent event = new BaseEvent("departments_load_fail");
                            EventBus.getDefault().post(event);
                        }

                    }
                });

    }

    /**
     * 根据医生ID，科室ID获取计划
     *
     * @param doctorId
     * @param hisDeptId
     */
    public static void getListAllByDoctorIdV2(String doctorId, String hisDeptId) {
        // This uses the getListAllByDoctorId entry, which has no V2 suffix. doctorId is appended
        // with no separator and hisDeptId goes into a query string, both unencoded: URL U,
        // doctorId "42" and hisDeptId "5" give U + "42?hisDeptId=5".
        HttpRequestHelper.getInstance().asyncOkHttpRequest(HospitalService.HospitalRequest.getListAllByDoctorId
                        .getHttpMethod(),
                HospitalService.HospitalRequest.getListAllByDoctorId.getUrl() + doctorId + "?hisDeptId=" + hisDeptId,
                HospitalService.HospitalRequest.getListAllByDoctorId.name(), new Callback() {
                    // Failures post doctor_plan_hisdept_fail, a tag family separate from the
                    // doctor_plan_* events of getDoctorPlanById, so subscribers to those do not
                    // see these results.
                    @Override
                    public void onFailure(Request request, IOException e) {
                        BaseEvent event = new BaseEvent("doctor_plan_hisdept_fail");
                        EventBus.getDefault().post(event);

                    }

                    // Outcomes: doctor_plan_hisdept_success with the raw text,
                    // doctor_plan_hisdept_false with errorMsg, or doctor_plan_hisdept_fail with no
                    // data.
                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            String success = obj.getString("success");
                            if ("true".equals(success)) {
                                BaseEvent event = new BaseEvent("doctor_plan_hisdept_success");
                                event.setEventData(result);
                                EventBus.getDefault().post(event);

                            } else if ("false".equals(success)) {
                                // A false reply lacking errorMsg throws on this read and is
                                // reported as doctor_plan_hisdept_fail by the catch.
                                BaseEvent event = new BaseEvent("doctor_plan_hisdept_false");
                                event.setEventData(obj.getString("errorMsg"));
                                EventBus.getDefault().post(event);


                            } else {
                                BaseEvent event = new BaseEvent("doctor_plan_hisdept_fail");
                                EventBus.getDefault().post(event);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BaseEvent event = new BaseEvent("doctor_plan_hisdept_fail");
                            EventBus.getDefault().post(event);
                        }


                    }
                });

    }

    /**
     * 加载号源计划列表
     *
     * @param hospitalId
     * @param deptId
     */
    public static void getListHISPlan(String hospitalId, final String deptId) {
        // Before loading the plan list, this starts a separate request through
        // getOtherHospitalByHospitalId, so one call yields two events: an other_hospital_id_load_*
        // event and a doctor_list_load_* event. Neither callback depends on the other, and this
        // code sets no order between their replies.
        getOtherHospitalByHospitalId(hospitalId);
        // hospitalId and deptId are joined with a slash after the getListHISPlan URL, unencoded:
        // URL U, hospitalId "7" and deptId "5" give U + "7/5".
        HttpRequestHelper.getInstance().asyncOkHttpRequest(HospitalService.HospitalRequest.getListHISPlan
                        .getHttpMethod(),
                HospitalService.HospitalRequest.getListHISPlan.getUrl() + hospitalId + "/" + deptId,
                HospitalService.HospitalRequest.getListHISPlan.name(), new Callback() {
                    // The doctor_list_load_* tags are shared with getListHISPlanV2,
                    // getTodayListHISPlan and getTodayListHISPlanV2.
                    @Override
                    public void onFailure(Request request, IOException e) {
                        BaseEvent event = new BaseEvent("doctor_list_load_fail");
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            // The success check is the same for all plan-list loaders, so their
                            // replies are handled identically once they arrive.
                            String success = obj.getString("success");
                            if ("true".equals(success)) {
                                BaseEvent event = new BaseEvent("doctor_list_load_success");
                                // The payload is the raw reply text; any parsing into plans is
                                // left to subscribers.
                                event.setEventData(result);
                                EventBus.getDefault().post(event);
                            } else if ("false".equals(success)) {
                                BaseEvent event = new BaseEvent("doctor_list_load_false");
                                event.setEventData(obj.getString("errorMsg"));
                                EventBus.getDefault().post(event);
                            } else {
                                BaseEvent event = new BaseEvent("doctor_list_load_fail");
                                EventBus.getDefault().post(event);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BaseEvent event = new BaseEvent("doctor_list_load_fail");
                            EventBus.getDefault().post(event);
                        }

                    }
                });
    }

    /**
     * 加载号源计划列表
     *
     * @param hospitalId
     * @param deptId
     */
    public static void getListHISPlanV2(String hospitalId, final String deptId) {
        // Calls getOtherHospitalByHospitalId, not getOtherHospitalByHospitalIdV2, before its own
        // request to the getListHISPlanV2 entry. Otherwise it behaves like getListHISPlan, with
        // the same URL shape and tags.
        getOtherHospitalByHospitalId(hospitalId);
        HttpRequestHelper.getInstance().asyncOkHttpRequest(HospitalService.HospitalRequest.getListHISPlanV2
                        .getHttpMethod(),
                HospitalService.HospitalRequest.getListHISPlanV2.getUrl() + hospitalId + "/" + deptId,
                HospitalService.HospitalRequest.getListHISPlanV2.name(), new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        BaseEvent event = new BaseEvent("doctor_list_load_fail");
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            String success = obj.getString("success");
                            if ("true".equals(success)) {
                                BaseEvent event = new BaseEvent("doctor_list_load_success");
                                event.setEventData(result);
                                EventBus.getDefault().post(event);
                            } else if ("false".equals(success)) {
                                BaseEvent event = new BaseEvent("doctor_list_load_false");
                                event.setEventData(obj.getString("errorMsg"));
                                EventBus.getDefault().post(event);
                            } else {
                                BaseEvent event = new BaseEvent("doctor_list_load_fail");
                                EventBus.getDefault().post(event);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BaseEvent event = new BaseEvent("doctor_list_load_fail");
                            EventBus.getDefault().post(event);
                        }

                    }
                });
    }

    /**
     * Sends a request built by appending hospitalId directly to the getOtherHospitalByHospitalId
     * URL, for example U + "7". It is public, and getListHISPlan and getListHISPlanV2 also call
     * it, so its other_hospital_id_load_* events appear whenever those run.
     */
    public static void getOtherHospitalByHospitalId(String hospitalId) {
        HttpRequestHelper.getInstance().asyncOkHttpRequest(HospitalService.HospitalRequest.getOtherHospitalByHospitalId
                .getHttpMethod(), HospitalService.HospitalRequest.getOtherHospitalByHospitalId.getUrl() + hospitalId,
                HospitalService.HospitalRequest.getOtherHospitalByHospitalId.name(), new Callback() {
                    // A transport failure posts other_hospital_id_load_fail with no data. The
                    // plan-list request started alongside it is unaffected.
                    @Override
                    public void onFailure(Request request, IOException e) {
                        BaseEvent event = new BaseEvent("other_hospital_id_load_fail");
                        EventBus.getDefault().post(event);
                    }

                    // Outcomes: other_hospital_id_load_success with the raw text,
                    // other_hospital_id_load_false with errorMsg, or other_hospital_id_load_fail
                    // for any other success value or any exception.
                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            String success = obj.getString("success");
                            if ("true".equals(success)) {
                                BaseEvent event = new BaseEvent("other_hospital_id_load_success");
                                // The whole reply is passed on unparsed, so subscribers extract
                                // whatever hospital fields they need themselves.
                                event.setEventData(result);
                                EventBus.getDefault().post(event);
                            } else if ("false".equals(success)) {
                                BaseEvent event = new BaseEvent("other_hospital_id_load_false");
                                event.setEventData(obj.getString("errorMsg"));
                                EventBus.getDefault().post(event);
                            } else {
                                BaseEvent event = new BaseEvent("other_hospital_id_load_fail");
                                EventBus.getDefault().post(event);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BaseEvent event = new BaseEvent("other_hospital_id_load_fail");
                            EventBus.getDefault().post(event);
                        }

                    }
                });
    }

    /**
     * Same as getOtherHospitalByHospitalId but against its V2 entry, with hospitalId appended
     * bare. It posts the same other_hospital_id_load_* tags, so its events look identical to the
     * non-V2 ones.
     */
    public static void getOtherHospitalByHospitalIdV2(String hospitalId) {
        HttpRequestHelper.getInstance().asyncOkHttpRequest(HospitalService.HospitalRequest
                        .getOtherHospitalByHospitalIdV2
                        .getHttpMethod(),
                HospitalService.HospitalRequest.getOtherHospitalByHospitalIdV2.getUrl() + hospitalId,
                HospitalService.HospitalRequest.getOtherHospitalByHospitalIdV2.name(), new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        BaseEvent event = new BaseEvent("other_hospital_id_load_fail");
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            // A missing success key throws here and becomes
                            // other_hospital_id_load_fail through the catch.
                            String success = obj.getString("success");
                            if ("true".equals(success)) {
                                BaseEvent event = new BaseEvent("other_hospital_id_load_success");
                                event.setEventData(result);
                                EventBus.getDefault().post(event);
                            } else if ("false".equals(success)) {
                                BaseEvent event = new BaseEvent("other_hospital_id_load_false");
                                event.setEventData(obj.getString("errorMsg"));
                                EventBus.getDefault().post(event);
                            } else {
                                BaseEvent event = new BaseEvent("other_hospital_id_load_fail");
                                EventBus.getDefault().post(event);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BaseEvent event = new BaseEvent("other_hospital_id_load_fail");
                            EventBus.getDefault().post(event);
                        }

                    }
                });
    }

    /**
     * 搜索能预约的医院列表
     *
     * @param days
     */
    public static void getScheduleHospitals(final int days) {
        // days is appended to the getScheduleHospitals URL as a decimal number with no range
        // check: days 7 gives U + "7", and 0 or -1 give U + "0" or U + "-1".
        HttpRequestHelper.getInstance().asyncOkHttpRequest(HospitalService.HospitalRequest.getScheduleHospitals
                        .getHttpMethod(),
                HospitalService.HospitalRequest.getScheduleHospitals.getUrl() + days,
                HospitalService.HospitalRequest.getScheduleHospitals.name(), new Callback() {
                    // Failure posts hospitals_load_fail, shared with getScheduleHospitalsV2 and
                    // both today variants.
                    @Override
                    public void onFailure(Request request, IOException e) {
                        BaseEvent event = new BaseEvent("hospitals_load_fail");
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            String success = obj.getString("success");
                            if ("true".equals(success)) {
                                // The success tag for the hospital searches is
                                // hospitals_load_over, not hospitals_load_success, so subscribers
                                // matching on a _success suffix will not see it.
                                BaseEvent event = new BaseEvent("hospitals_load_over");
                                event.setEventData(result);
                                EventBus.getDefault().post(event);
                            } else if ("false".equals(success)) {
                                BaseEvent event = new BaseEvent("hospitals_load_false");
                                // Example: {"success":"false","errorMsg":"none"} posts
                                // hospitals_load_false with "none".
                                event.setEventData(obj.getString("errorMsg"));
                                EventBus.getDefault().post(event);
                            } else {
                                BaseEvent event = new BaseEvent("hospitals_load_fail");
                                EventBus.getDefault().post(event);
                            }
                        } catch (Exception e) {
                            // Parsing or key errors end here and post hospitals_load_fail, the
                            // same event as a transport failure.
                            e.printStackTrace();
                            BaseEvent event = new BaseEvent("hospitals_load_fail");
                            EventBus.getDefault().post(event);
                        }

                    }
                });
    }

    /**
     * 搜索能预约的医院列表
     *
     * @param days -
     */
    public static void getScheduleHospitalsV2(final int days) {
        // Same as getScheduleHospitals but against the V2 entry, with the same days handling and
        // the same hospitals_load_* tags, including hospitals_load_over on success.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(HospitalService.HospitalRequest.getScheduleHospitalsV2
                        .getHttpMethod(),
                HospitalService.HospitalRequest.getScheduleHospitalsV2.getUrl() + days,
                HospitalService.HospitalRequest.getScheduleHospitalsV2.name(), new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        BaseEvent event = new BaseEvent("hospitals_load_fail");
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            String success = obj.getString("success");
                            if ("true".equals(success)) {
                                // Success again uses the _over suffix, matching the other three
                                // hospital searches.
                                BaseEvent event = new BaseEvent("hospitals_load_over");
                                event.setEventData(result);
                                EventBus.getDefault().post(event);
                            } else if ("false".equals(success)) {
                                BaseEvent event = new BaseEvent("hospitals_load_false");
                                event.setEventData(obj.getString("errorMsg"));
                                EventBus.getDefault().post(event);
                            } else {
                                BaseEvent event = new BaseEvent("hospitals_load_fail");
                                EventBus.getDefault().post(event);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BaseEvent event = new BaseEvent("hospitals_load_fail");
                            EventBus.getDefault().post(event);
                        }

                    }
                });
    }

    /**
     * 获取科室列表
     *
     * @param hospitalId
     */
    public static void getTodayHospitalDepts(String hospitalId) {
        // Same request shape as getHospitalDepts, with hospitalId appended bare, but against the
        // getTodayHospitalDepts entry. Its results arrive under the same departments_load_* tags,
        // so a subscriber cannot tell this method's events from those of getHospitalDepts.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(HospitalService.HospitalRequest.getTodayHospitalDepts
                        .getHttpMethod(),
                HospitalService.HospitalRequest.getTodayHospitalDepts.getUrl() + hospitalId,
                HospitalService.HospitalRequest.getTodayHospitalDepts.name(), new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        BaseEvent event = new BaseEvent("departments_load_fail");
                        EventBus.getDefault().post(event);

                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            String success = obj.getString("success");
                            if ("true".equals(success)) {
                                // The raw reply text is posted unchanged, exactly as in the other
                                // department loaders.
                                BaseEvent event = new BaseEvent("departments_load_success");
                                event.setEventData(result);
                                EventBus.getDefault().post(event);
                            } else if ("false".equals(success)) {
                                BaseEvent event = new BaseEvent("departments_load_false");
                                event.setEventData(obj.getString("errorMsg"));
                                EventBus.getDefault().post(event);
                            } else {
                                BaseEvent event = new BaseEvent("departments_load_fail");
                                EventBus.getDefault().post(event);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BaseEvent event = new BaseEvent("departments_load_fail");
                            EventBus.getDefault().post(event);
                        }

                    }
                });

    }

    /**
     * 获取科室列表
     *
     * @param hospitalId
     */
    public static void getTodayHospitalDeptsV2(String hospitalId) {
        // The V2 counterpart of getTodayHospitalDepts: same bare hospitalId append, different
        // request entry, and the same departments_load_* tags.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(HospitalService.HospitalRequest.getTodayHospitalDeptsV2
                        .getHttpMethod(),
                HospitalService.HospitalRequest.getTodayHospitalDeptsV2.getUrl() + hospitalId,
                HospitalService.HospitalRequest.getTodayHospitalDeptsV2.name(), new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        BaseEvent event = new BaseEvent("departments_load_fail");
                        EventBus.getDefault().post(event);

                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            String success = obj.getString("success");
                            if ("true".equals(success)) {
                                BaseEvent event = new BaseEvent("departments_load_success");
                                event.setEventData(result);
                                EventBus.getDefault().post(event);
                            } else if ("false".equals(success)) {
                                BaseEvent event = new BaseEvent("departments_load_false");
                                event.setEventData(obj.getString("errorMsg"));
                                EventBus.getDefault().post(event);
                            } else {
                                BaseEvent event = new BaseEvent("departments_load_fail");
                                EventBus.getDefault().post(event);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BaseEvent event = new BaseEvent("departments_load_fail");
                            EventBus.getDefault().post(event);
                        }

                    }
                });

    }

    /**
     * 加载号源计划列表
     *
     * @param hospitalId
     * @param deptId
     */
    public static void getTodayListHISPlan(String hospitalId, String deptId) {
        // Unlike getListHISPlan, this does not start an other-hospital lookup first. It sends one
        // request to the getListTodayHISPlan URL followed by hospitalId, a slash and deptId, and
        // posts the shared doctor_list_load_* events.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(HospitalService.HospitalRequest.getListTodayHISPlan
                        .getHttpMethod(),
                HospitalService.HospitalRequest.getListTodayHISPlan.getUrl() + hospitalId + "/" + deptId,
                HospitalService.HospitalRequest.getListTodayHISPlan.name(), new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        BaseEvent event = new BaseEvent("doctor_list_load_fail");
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            String success = obj.getString("success");
                            if ("true".equals(success)) {
                                // For URL U, hospitalId "7" and deptId "5", a reply to U + "7/5"
                                // with success "true" lands here and posts the whole text.
                                BaseEvent event = new BaseEvent("doctor_list_load_success");
                                event.setEventData(result);
                                EventBus.getDefault().post(event);
                            } else if ("false".equals(success)) {
                                BaseEvent event = new BaseEvent("doctor_list_load_false");
                                event.setEventData(obj.getString("errorMsg"));
                                EventBus.getDefault().post(event);
                            } else {
                                BaseEvent event = new BaseEvent("doctor_list_load_fail");
                                EventBus.getDefault().post(event);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BaseEvent event = new BaseEvent("doctor_list_load_fail");
                            EventBus.getDefault().post(event);
                        }

                    }
                });
    }

    /**
     * 加载号源计划列表
     *
     * @param hospitalId
     * @param deptId
     */
    public static void getTodayListHISPlanV2(String hospitalId, String deptId) {
        // The V2 counterpart of getTodayListHISPlan: a single request to the getListTodayHISPlanV2
        // entry, with no other-hospital lookup and the same doctor_list_load_* tags.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(HospitalService.HospitalRequest.getListTodayHISPlanV2
                        .getHttpMethod(),
                HospitalService.HospitalRequest.getListTodayHISPlanV2.getUrl() + hospitalId + "/" + deptId,
                HospitalService.HospitalRequest.getListTodayHISPlanV2.name(), new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        BaseEvent event = new BaseEvent("doctor_list_load_fail");
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            String success = obj.getString("success");
                            if ("true".equals(success)) {
                                BaseEvent event = new BaseEvent("doctor_list_load_success");
                                event.setEventData(result);
                                EventBus.getDefault().post(event);
                            } else if ("false".equals(success)) {
                                BaseEvent event = new BaseEvent("doctor_list_load_false");
                                event.setEventData(obj.getString("errorMsg"));
                                EventBus.getDefault().post(event);
                            } else {
                                BaseEvent event = new BaseEvent("doctor_list_load_fail");
                                EventBus.getDefault().post(event);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BaseEvent event = new BaseEvent("doctor_list_load_fail");
                            EventBus.getDefault().post(event);
                        }

                    }
                });
    }

    /**
     * 搜索能预约的医院列表
     *
     * @param days
     */
    public static void getTodayScheduleHospitals(final int days) {
        // days is appended to the getTodayScheduleHospitals URL as a decimal number, unchecked, so
        // days 3 gives U + "3". Results share the hospitals_load_* tags with the other three
        // searches.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(HospitalService.HospitalRequest
                        .getTodayScheduleHospitals.getHttpMethod(),
                HospitalService.HospitalRequest.getTodayScheduleHospitals.getUrl() + days,
                HospitalService.HospitalRequest.getTodayScheduleHospitals.name(), new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        BaseEvent event = new BaseEvent("hospitals_load_fail");
                        EventBus.getDefault().post(event);

                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            String success = obj.getString("success");
                            if ("true".equals(success)) {
                                // Success posts hospitals_load_over with the raw text, like the
                                // other hospital searches.
                                BaseEvent event = new BaseEvent("hospitals_load_over");
                                event.setEventData(result);
                                EventBus.getDefault().post(event);
                            } else if ("false".equals(success)) {
                                BaseEvent event = new BaseEvent("hospitals_load_false");
                                event.setEventData(obj.getString("errorMsg"));
                                EventBus.getDefault().post(event);
                            } else {
                                BaseEvent event = new BaseEvent("hospitals_load_fail");
                                EventBus.getDefault().post(event);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BaseEvent event = new BaseEvent("hospitals_load_fail");
                            EventBus.getDefault().post(event);
                        }

                    }
                });
    }

    /**
     * 搜索能预约的医院列表
     *
     * @param days
     */
    public static void getTodayScheduleHospitalsV2(final int days) {
        // The V2 counterpart of getTodayScheduleHospitals, with the same days append and the same
        // hospitals_load_* tags.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(HospitalService.HospitalRequest
                        .getTodayScheduleHospitalsV2.getHttpMethod(),
                HospitalService.HospitalRequest.getTodayScheduleHospitalsV2.getUrl() + days,
                HospitalService.HospitalRequest.getTodayScheduleHospitalsV2.name(), new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        BaseEvent event = new BaseEvent("hospitals_load_fail");
                        EventBus.getDefault().post(event);

                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject obj = new JSONObject(result);
                            String success = obj.getString("success");
                            if ("true".equals(success)) {
                                BaseEvent event = new BaseEvent("hospitals_load_over");
                                event.setEventData(result);
                                EventBus.getDefault().post(event);
                            } else if ("false".equals(success)) {
                                BaseEvent event = new BaseEvent("hospitals_load_false");
                                event.setEventData(obj.getString("errorMsg"));
                                EventBus.getDefault().post(event);
                            } else {
                                BaseEvent event = new BaseEvent("hospitals_load_fail");
                                EventBus.getDefault().post(event);
                            }
                        } catch (Exception e) {
                            // Any exception in the try, from reading, parsing or a missing key,
                            // ends in one hospitals_load_fail event with no data.
                            e.printStackTrace();
                            BaseEvent event = new BaseEvent("hospitals_load_fail");
                            EventBus.getDefault().post(event);
                        }

                    }
                });
    }

}
