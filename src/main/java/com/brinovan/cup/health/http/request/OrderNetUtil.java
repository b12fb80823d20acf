/*
 * Wraps the order endpoints (cancel, list, detail, message, lock and validity check) as static
 * fire-and-forget calls through HttpRequestHelper. Each call reports its outcome by posting a
 * BaseEvent on the default EventBus. The JSON field success decides the event. "true" posts a
 * *_success event, and "false" posts a *_false event whose data is errorMsg. Any other value, an
 * unparsable body, a thrown exception or a transport failure posts a *_fail event without data.
 * The id-based calls append an id straight onto the constant's URL, while the lock and validity
 * calls send an OrderInfo serialized to JSON as the body. Several pairs of methods share event
 * names, so subscribers receive the same event whichever method of the pair ran.
 */
package com.brinovan.cup.health.http.request;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.HttpRequestHelper;
import com.brinovan.cup.health.http.model.request.CancelOrder;
import com.brinovan.cup.health.http.model.request.OrderInfo;
import com.brinovan.cup.health.http.model.request.OrderMsg;
import com.brinovan.cup.health.http.model.response.LockOrder;
import com.brinovan.cup.health.http.service.OrderService;
import com.brinovan.cup.health.utils.JsonUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import org.json.JSONObject;

public class OrderNetUtil {

    /**
     * The order id is concatenated onto the constant's URL with no escaping. An id containing / or
     * ? changes the path or starts a query, and a null id becomes the text null.
     */
    public static void canCelOrders(String orderId) {
        CancelOrder cancelOrder = new CancelOrder();
        cancelOrder.setOrderId(orderId);
        HttpRequestHelper.getInstance().asyncOkHttpRequest(OrderService.OrderRequest.canCelOrders.getHttpMethod(), OrderService.OrderRequest.canCelOrders.getUrl() + orderId, OrderService.OrderRequest.canCelOrders.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A failure with no response posts the same cancel_order_fail event that bad
                // replies use, with no data attached, so subscribers never see the IOException.
                BaseEvent event = new BaseEvent("cancel_order_fail");
                EventBus.getDefault().post(event);
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                try {
                    final String responseStr = response.body().string();
                    // ResponseBody.string() reads the whole body once and cannot be called again,
                    // so responseStr is the only copy, used for both parsing and the event.
                    JSONObject jsonObject = new JSONObject(responseStr);
                    // A missing success key makes getString throw, which routes to the catch and
                    // the fail event rather than to the else branch.
                    String success = jsonObject.getString("success");
                    if ("true".equals(success)) {
                        BaseEvent event = new BaseEvent("cancel_order_success");
                        event.setEventData(responseStr);
                        EventBus.getDefault().post(event);
                    } else if ("false".equals(success)) {
                        BaseEvent event = new BaseEvent("cancel_order_false");
                        // errorMsg is read before posting. If it is missing, the throw skips this
                        // event and the catch posts cancel_order_fail instead.
                        event.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(event);

                    } else {
                        BaseEvent event = new BaseEvent("cancel_order_fail");
                        EventBus.getDefault().post(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseEvent event = new BaseEvent("cancel_order_fail");
                    EventBus.getDefault().post(event);
                }

            }
        });
    }

    /**
     * Fetches the order list with no parameters. The result arrives only through the get_orders_*
     * events, carrying the raw response text on success.
     */
    public static void getOrders() {
        HttpRequestHelper.getInstance().asyncOkHttpRequest(OrderService.OrderRequest.getOrders.getHttpMethod(), OrderService.OrderRequest.getOrders.getUrl(), OrderService.OrderRequest.getOrders.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                BaseEvent event = new BaseEvent("get_orders_fail");
                EventBus.getDefault().post(event);
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                try {
                    final String responseStr = response.body().string();
                    JSONObject jsonObject = new JSONObject(responseStr);
                    String success = jsonObject.getString("success");
                    if ("true".equals(success)) { // 查询成功
                        BaseEvent event = new BaseEvent("get_orders_success");
                        event.setEventData(responseStr);
                        EventBus.getDefault().post(event);
                    } else if ("false".equals(success)) { //查询失败
                        BaseEvent event = new BaseEvent("get_orders_false");
                        event.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(event);

                    } else {
                        BaseEvent event = new BaseEvent("get_orders_fail");
                        EventBus.getDefault().post(event);
                    }
                } catch (Exception e) {
                    // printStackTrace only writes to standard error; the subscriber receives
                    // get_orders_fail with no hint of the cause.
                    e.printStackTrace();
                    BaseEvent event = new BaseEvent("get_orders_fail");
                    EventBus.getDefault().post(event);
                }

            }
        });
    }

    /**
     * Posts exactly the same three event names as getOrders, so a subscriber cannot tell from the
     * event which endpoint answered. If both calls run at once, their events arrive in whatever
     * order the replies complete.
     */
    public static void getOrdersV2() {
        HttpRequestHelper.getInstance().asyncOkHttpRequest(OrderService.OrderRequest.getOrdersV2.getHttpMethod(), OrderService.OrderRequest.getOrdersV2.getUrl(), OrderService.OrderRequest.getOrdersV2.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                BaseEvent event = new BaseEvent("get_orders_fail");
                EventBus.getDefault().post(event);
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                try {
                    final String responseStr = response.body().string();
                    JSONObject jsonObject = new JSONObject(responseStr);
                    String success = jsonObject.getString("success");
                    if ("true".equals(success)) { // 查询成功
                        BaseEvent event = new BaseEvent("get_orders_success");
                        event.setEventData(responseStr);
                        // As in getOrders, the raw reply is posted unparsed, so any difference in
                        // the V2 response layout is left to the subscriber.
                        EventBus.getDefault().post(event);
                    } else if ("false".equals(success)) { //查询失败
                        BaseEvent event = new BaseEvent("get_orders_false");
                        event.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(event);

                    } else {
                        BaseEvent event = new BaseEvent("get_orders_fail");
                        EventBus.getDefault().post(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseEvent event = new BaseEvent("get_orders_fail");
                    EventBus.getDefault().post(event);
                }

            }
        });
    }

    /**
     * Appends the order id to the detail URL just as canCelOrders does, without escaping, and
     * reports through get_orders_byid_* events.
     */
    public static void getOrderById(String orderId) {
        HttpRequestHelper.getInstance().asyncOkHttpRequest(OrderService.OrderRequest.getOrderDetails.getHttpMethod(), OrderService.OrderRequest.getOrderDetails.getUrl() + orderId, OrderService.OrderRequest.getOrderDetails.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                BaseEvent event = new BaseEvent("get_orders_byid_fail");
                EventBus.getDefault().post(event);
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                try {
                    final String responseStr = response.body().string();
                    JSONObject jsonObject = new JSONObject(responseStr);
                    String success = jsonObject.getString("success");
                    if ("true".equals(success)) { // 查询成功
                        BaseEvent event = new BaseEvent("get_orders_byid_success");
                        // Subscribers receive the full detail JSON text and parse it themselves;
                        // nothing here compares the returned order with orderId.
                        event.setEventData(responseStr);
                        EventBus.getDefault().post(event);
                    } else if ("false".equals(success)) { //查询失败
                        BaseEvent event = new BaseEvent("get_orders_byid_false");
                        event.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(event);

                    } else {
                        BaseEvent event = new BaseEvent("get_orders_byid_fail");
                        EventBus.getDefault().post(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseEvent event = new BaseEvent("get_orders_byid_fail");
                    EventBus.getDefault().post(event);
                }

            }
        });
    }

    /**
     * Shares the get_orders_byid_* event names with getOrderById. Only the request constant
     * differs, so switching between the two needs no subscriber change.
     */
    public static void getOrderByIdV2(String orderId) {
        HttpRequestHelper.getInstance().asyncOkHttpRequest(OrderService.OrderRequest.getOrderDetailsV2.getHttpMethod(), OrderService.OrderRequest.getOrderDetailsV2.getUrl() + orderId, OrderService.OrderRequest.getOrderDetailsV2.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                BaseEvent event = new BaseEvent("get_orders_byid_fail");
                EventBus.getDefault().post(event);
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                try {
                    final String responseStr = response.body().string();
                    JSONObject jsonObject = new JSONObject(responseStr);
                    String success = jsonObject.getString("success");
                    if ("true".equals(success)) { // 查询成功
                        BaseEvent event = new BaseEvent("get_orders_byid_success");
                        event.setEventData(responseStr);
                        EventBus.getDefault().post(event);
                    } else if ("false".equals(success)) { //查询失败
                        BaseEvent event = new BaseEvent("get_orders_byid_false");
                        event.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(event);

                    } else {
                        BaseEvent event = new BaseEvent("get_orders_byid_fail");
                        EventBus.getDefault().post(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseEvent event = new BaseEvent("get_orders_byid_fail");
                    EventBus.getDefault().post(event);
                }

            }
        });
    }

    /**
     * The bill id is appended to the message URL unescaped, and results come back as order_msg_*
     * events.
     */
    public static void getOrderMessage(String billId) {
        OrderMsg orderMsg = new OrderMsg();
        orderMsg.setBussOrderId(billId);
        // A null billId becomes the text null in the URL, because it is concatenated without a
        // check.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(OrderService.OrderRequest.getOrderMessage.getHttpMethod(), OrderService.OrderRequest.getOrderMessage.getUrl() + billId, OrderService.OrderRequest.getOrderMessage.name(),
                new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        BaseEvent event = new BaseEvent("order_msg_fail");
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onResponse(final Response response) throws IOException {
                        try {
                            final String responseStr = response.body().string();
                            JSONObject jsonObject = new JSONObject(responseStr);
                            String success = jsonObject.getString("success");
                            if ("true".equals(success)) { // 查询成功
                                BaseEvent event = new BaseEvent("order_msg_success");
                                event.setEventData(responseStr);
                                EventBus.getDefault().post(event);
                            } else if ("false".equals(success)) { //查询失败
                                BaseEvent event = new BaseEvent("order_msg_false");
                                event.setEventData(jsonObject.getString("errorMsg"));
                                EventBus.getDefault().post(event);

                            } else {
                                BaseEvent event = new BaseEvent("order_msg_fail");
                                EventBus.getDefault().post(event);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BaseEvent event = new BaseEvent("order_msg_fail");
                            EventBus.getDefault().post(event);
                        }

                    }
                });
    }

    //锁定预约订单
    public static void lockOrder(OrderInfo orderInfo) {
        // JsonUtil serializes the OrderInfo in the caller's thread before the request is handed to
        // the helper. Anything JsonUtil throws therefore propagates to the caller of lockOrder
        // rather than becoming a lock_order_fail event.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(OrderService.OrderRequest.lockOrder, JsonUtil.toJson(orderInfo), OrderService.OrderRequest.lockOrder.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                BaseEvent event = new BaseEvent("lock_order_fail");
                EventBus.getDefault().post(event);
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                try {
                    final String responseStr = response.body().string();
                    JSONObject jsonObject = new JSONObject(responseStr);
                    String success = jsonObject.getString("success");
                    if ("true".equals(success)) {
                        BaseEvent event = new BaseEvent("lock_order_success");
                        // On success, the reply is deserialized into LockOrder and only the order
                        // id from its data is posted, unlike the other success events, which post
                        // the raw text. If data is null, the dereference throws and the catch
                        // posts lock_order_fail even though the server reported success.
                        LockOrder lockOrder = JsonUtil.fromJson(responseStr, LockOrder.class);
                        event.setEventData(lockOrder.getData().getOrderId());
                        EventBus.getDefault().post(event);
                    } else if ("false".equals(success)) {
                        // Rejection text comes from errorMsg as with the other calls, so a refused
                        // lock reaches the subscriber as a plain string.
                        BaseEvent event = new BaseEvent("lock_order_false");
                        event.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(event);

                    } else {
                        BaseEvent event = new BaseEvent("lock_order_fail");
                        EventBus.getDefault().post(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseEvent event = new BaseEvent("lock_order_fail");
                    EventBus.getDefault().post(event);
                }

            }
        });
    }

    //锁定当天预约订单
    public static void lockTodayOrder(OrderInfo orderInfo) {
        // Posts the same lock_order_* events as lockOrder, so a subscriber cannot tell a same-day
        // lock from a regular one by the event alone. The reply handling is identical.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(OrderService.OrderRequest.lockTodayOrder, JsonUtil.toJson(orderInfo), OrderService.OrderRequest.lockTodayOrder.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                BaseEvent event = new BaseEvent("lock_order_fail");
                EventBus.getDefault().post(event);
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                try {
                    final String responseStr = response.body().string();
                    JSONObject jsonObject = new JSONObject(responseStr);
                    String success = jsonObject.getString("success");
                    if ("true".equals(success)) {
                        BaseEvent event = new BaseEvent("lock_order_success");
                        // The reply is parsed twice: once by JSONObject to read success, and once
                        // by JsonUtil into LockOrder. Both read the same responseStr, which is why
                        // the body was saved to a local first.
                        LockOrder lockOrder = JsonUtil.fromJson(responseStr, LockOrder.class);
                        event.setEventData(lockOrder.getData().getOrderId());
                        EventBus.getDefault().post(event);
                    } else if ("false".equals(success)) {
                        BaseEvent event = new BaseEvent("lock_order_false");
                        event.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(event);

                    } else {
                        BaseEvent event = new BaseEvent("lock_order_fail");
                        EventBus.getDefault().post(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseEvent event = new BaseEvent("lock_order_fail");
                    EventBus.getDefault().post(event);
                }

            }
        });
    }

    public static void validOrder(OrderInfo orderInfo) {
        // Sends the OrderInfo as a JSON body to the checkValidOrder request. As in lockOrder,
        // serialization happens before the call, so its exceptions reach the caller directly.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(OrderService.OrderRequest.checkValidOrder, JsonUtil.toJson(orderInfo), OrderService.OrderRequest.checkValidOrder.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                BaseEvent event = new BaseEvent("valid_order_fail");
                EventBus.getDefault().post(event);
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                try {
                    final String responseStr = response.body().string();
                    JSONObject jsonObject = new JSONObject(responseStr);
                    // A reply with success "true" but no errorMsg is handled normally here, since
                    // errorMsg is read only on the false branch.
                    String success = jsonObject.getString("success");
                    if ("true".equals(success)) {
                        // setEventData is not called, so no response text travels with the success
                        // event; subscribers learn only that the check passed.
                        BaseEvent event = new BaseEvent("valid_order_success");
                        EventBus.getDefault().post(event);
                    } else if ("false".equals(success)) {
                        BaseEvent event = new BaseEvent("valid_order_false");
                        event.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(event);

                    } else {
                        BaseEvent event = new BaseEvent("valid_order_fail");
                        EventBus.getDefault().post(event);
                    }
                } catch (Exception e) {
                    // A body that is not a JSON object, such as an HTML error page, throws in the
                    // JSONObject constructor and ends here as valid_order_fail.
                    e.printStackTrace();
                    BaseEvent event = new BaseEvent("valid_order_fail");
                    EventBus.getDefault().post(event);
                }

            }
        });
    }

}
