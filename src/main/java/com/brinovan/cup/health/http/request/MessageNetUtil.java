/*
 * Starts asynchronous message-centre calls through the shared HttpRequestHelper. Each method picks
 * a MessageRequest constant, passes its name() as the request tag, and gives an EventCallback the
 * prefix of the reply events. Nothing is returned, so callers learn the outcome only from those
 * events.
 */
package com.brinovan.cup.health.http.request;

import com.brinovan.cup.health.http.HttpRequestHelper;
import com.brinovan.cup.health.http.service.MessageService.MessageRequest;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

/**
 * 功能：消息中心网络请求。
 */
public class MessageNetUtil {

    /**
     * 分页获取用户全部消息（表单 page、pageSize）→ get_all_msg_*。
     */
    public static void getUserAllMessagePage(int page, int pageSize) {
        // Numbers go into the form as decimal strings; for example, page 2 and pageSize 20 give
        // page=2 and pageSize=20.
        RequestBody body = new FormEncodingBuilder().add("page", "" + page).add("pageSize", "" + pageSize).build();
        MessageRequest r = MessageRequest.getUserAllMessagePage;
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r, body, r.name(), new EventCallback("get_all_msg"));
    }

    /**
     * 标记消息已读（表单 id）→ set_msg_read_*。
     */
    public static void setMessageRead(String id) {
        RequestBody body = new FormEncodingBuilder().add("id", id).build();
        MessageRequest r = MessageRequest.setMessageRead;
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r, body, r.name(), new EventCallback("set_msg_read"));
    }

    /**
     * 查询未读消息数（data 为数量）→ not_read_msg_*。
     */
    public static void checkUserHaveNotReadMessage() {
        MessageRequest r = MessageRequest.checkUserHaveNotReadMessage;
        // No body is sent, so this uses the overload that takes the method and URL straight from
        // the constant.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(r.getHttpMethod(), r.getUrl(), r.name(), new EventCallback("not_read_msg"));
    }
}
