/*
 * Sends the feedback requests. Reads and simple actions append their argument to the request
 * constant's URL, while writes send form fields. Every method hands over an EventCallback whose
 * prefix names the events and returns nothing, so results arrive only on the EventBus.
 */
package com.brinovan.cup.health.http.request;

import com.brinovan.cup.health.http.HttpRequestHelper;
import com.brinovan.cup.health.http.service.HelpAndFeedbackService.HelpAndFeedbackRequest;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

/**
 * 功能：意见反馈相关网络请求。
 */
public class HelpAndFeedbackNetUtil {

    /**
     * 反馈列表（page 接在 URL 后，另加 &size=）→ feedback_his_*。
     */
    public static void getFeedbackList(int page, int size) {
        HelpAndFeedbackRequest r = HelpAndFeedbackRequest.getFeedbackList;
        // The constant's URL must end where the page value belongs: page 2 with size 10 appends
        // "2&size=10".
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r.getHttpMethod(), r.getUrl() + page + "&size=" + size, r.name(), new EventCallback("feedback_his"));
    }

    /**
     * 提交反馈（表单 content、version）→ create_feedback_*。
     */
    public static void createFeedback(String content, String version) {
        // content and version travel as two form-encoded fields in the body.
        RequestBody body = new FormEncodingBuilder().add("content", content).add("version", version).build();
        HelpAndFeedbackRequest r = HelpAndFeedbackRequest.createFeedback;
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r, body, r.name(), new EventCallback("create_feedback"));
    }

    /**
     * 反馈详情（id 接在 URL 后）→ fd_detail_*。
     */
    public static void getFeedbackDetail(String feedbackId) {
        HelpAndFeedbackRequest r = HelpAndFeedbackRequest.getFeedbackDetail;
        // The id is concatenated as given, with no encoding step here.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r.getHttpMethod(), r.getUrl() + feedbackId, r.name(), new EventCallback("fd_detail"));
    }

    /**
     * 回复反馈（表单 content、feedbackId）→ reply_*。
     */
    public static void reply(String content, String feedbackId) {
        RequestBody body = new FormEncodingBuilder().add("content", content).add("feedbackId", feedbackId).build();
        // Like createFeedback, this sends content as a form field, here paired with feedbackId
        // instead of version.
        HelpAndFeedbackRequest r = HelpAndFeedbackRequest.reply;
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r, body, r.name(), new EventCallback("reply"));
    }

    /**
     * 标记反馈已读（id 接在 URL 后）→ feedback_read_*。
     */
    public static void setFeedbackRead(String feedbackId) {
        HelpAndFeedbackRequest r = HelpAndFeedbackRequest.setFeedbackRead;
        // Marks the feedback by id alone; the id is appended to the URL as in the detail request.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r.getHttpMethod(), r.getUrl() + feedbackId, r.name(), new EventCallback("feedback_read"));
    }

    /**
     * 未读反馈数（data 为数量）→ not_read_feed_*。
     */
    public static void getNotReadFeedback() {
        HelpAndFeedbackRequest r = HelpAndFeedbackRequest.getNotReadFeedback;
        // Takes no arguments; the response body is posted whole, so the subscriber reads the count
        // from it.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r.getHttpMethod(), r.getUrl(), r.name(), new EventCallback("not_read_feed"));
    }
}
