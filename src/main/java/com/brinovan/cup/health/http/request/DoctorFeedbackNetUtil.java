/*
 * Sends the two feedback requests; results come back only as EventBus events from EventCallback.
 */
package com.brinovan.cup.health.http.request;

import com.brinovan.cup.health.http.HttpRequestHelper;
import com.brinovan.cup.health.http.model.request.Vote;
import com.brinovan.cup.health.http.service.DoctorFeedbackService.DoctorFeedbackRequest;
import com.brinovan.cup.health.utils.JsonUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

/**
 * 功能：就诊评价相关网络请求。
 */
public class DoctorFeedbackNetUtil {

    /**
     * 查询就诊人可评价的就诊记录（表单 patientId）→ get_can_feedback_*。
     */
    public static void findHisOrderByPatientId(String patientId) {
        // patientId is sent as a form-encoded field in the body, not in the URL.
        RequestBody body = new FormEncodingBuilder().add("patientId", patientId).build();
        DoctorFeedbackRequest r = DoctorFeedbackRequest.findHisOrderByPatientId;
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r, body, r.name(), new EventCallback("get_can_feedback"));
    }

    /**
     * 提交评价（JSON Vote）→ commit_eva_*。
     */
    public static void commitEvaluation(Vote vote) {
        DoctorFeedbackRequest r = DoctorFeedbackRequest.commitEvaluation;
        // Unlike the form request above, the Vote is handed over through JsonUtil.toJson rather
        // than as a RequestBody.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r, JsonUtil.toJson(vote), r.name(), new EventCallback("commit_eva"));
    }
}
