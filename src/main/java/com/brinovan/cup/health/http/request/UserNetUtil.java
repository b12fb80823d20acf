/*
 * Sends the app's user-account requests, such as phone and code checks, login, registration and
 * password changes, through the HttpRequestHelper singleton and turns each reply into a BaseEvent
 * posted on the default EventBus. No method returns a result: callers start a request and then
 * wait for events by name. Most replies are sorted three ways. The name ending in _success is
 * posted when the JSON field success is "true", and the name ending in _false, carrying errorMsg,
 * when it is "false". The name ending in _fail covers a failed call, an unparsable body or any
 * other value. The class keeps no state of its own, so its methods can be called in any order.
 */
package com.brinovan.cup.health.http.request;

import android.text.TextUtils;
import android.util.Log;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.brinovan.cup.health.core.BaseEvent;
import com.brinovan.cup.health.http.HttpRequestHelper;
import com.brinovan.cup.health.http.model.request.Newuser;
import com.brinovan.cup.health.http.model.request.PayCardPwd;
import com.brinovan.cup.health.http.model.request.UserDevice;
import com.brinovan.cup.health.http.service.UserService.UserRequest;
import com.brinovan.cup.health.utils.JsonUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import org.json.JSONObject;

/**
 * 功能：用户相关网络请求工具类
 */
public class UserNetUtil {

    /***
     * 检查手机号码是否具有唯一性。
     * 拼装参数。
     * 订阅请求，处理请求回调。
     * 发送消息给相关业务页面。
     * @param phoneNumber 手机号码。
     */
    public static void checkPhoneNumber(final String phoneNumber) {
        // The phone number becomes the last path segment of the checkUserUnique URL, appended
        // without any encoding. A base of .../unique and the number 123 gives .../unique/123, so
        // the number must already be safe to use as a path segment.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(UserRequest.checkUserUnique.getHttpMethod(),
                UserRequest.checkUserUnique.getUrl() + "/" + phoneNumber, UserRequest.checkUserUnique.name(), new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        // The event name strings are the only link to subscribers. A subscriber
                        // that compares against a slightly different string is never told of this
                        // outcome, so names must be changed on both sides together.
                        BaseEvent baseEvent = new BaseEvent("check_phonenumber_fail");
                        // Subscribers receive the event on the thread running this callback unless
                        // their EventBus thread mode says otherwise, so UI work has to switch
                        // threads on their side.
                        EventBus.getDefault().post(baseEvent);
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        // The body is read and parsed whatever the HTTP status, so an error status
                        // with a JSON body still takes the success/false branches. Reading sits
                        // inside the try, so an IOException here posts the fail event.
                        try {
                            String result = response.body().string();
                            JSONObject responseJson = new JSONObject(result);
                            // getString throws JSONException when success is absent, and the catch
                            // below then posts the fail event. Android's JSONObject coerces a JSON
                            // boolean true to the string "true", so both true and "true" pass the
                            // equals check.
                            String resultSuccess = responseJson.getString("success");

                            // The comparison is exact and case-sensitive. A reply of "TRUE" or "1"
                            // matches neither branch and ends in the fail event.
                            if ("true".equals(resultSuccess)) {
                                BaseEvent baseEvent = new BaseEvent("check_phonenumber_success");
                                // Only the data field is forwarded. If it is missing, getString
                                // throws and the catch posts check_phonenumber_fail instead of
                                // success.
                                baseEvent.setEventData(responseJson.getString("data"));
                                EventBus.getDefault().post(baseEvent);
                            } else if ("false".equals(resultSuccess)) {
                                BaseEvent baseEvent = new BaseEvent("check_phonenumber_false");
                                // errorMsg must be present as well; without it a false reply is
                                // turned into the fail event by the catch.
                                baseEvent.setEventData(responseJson.getString("errorMsg"));
                                EventBus.getDefault().post(baseEvent);
                            } else {
                                BaseEvent baseEvent = new BaseEvent("check_phonenumber_fail");
                                EventBus.getDefault().post(baseEvent);
                            }
                        } catch (Exception e) {
                            // Catching Exception instead of only JSONException also covers a null
                            // body or an error while reading it, so a bad reply ends in the fail
                            // event instead of an exception leaving onResponse.
                            e.printStackTrace();
                            BaseEvent baseEvent = new BaseEvent("check_phonenumber_fail");
                            EventBus.getDefault().post(baseEvent);
                        }
                    }
                });
    }

    /**
     * 检查校验码是否正确。
     * 拼装参数。
     * 订阅请求，处理请求回调。
     * 发送消息给相关业务页面。
     *
     * @param phoneNumber   手机号码。
     * @param validateCode  验证码。
     */
    public static void checkValidateCode(final String phoneNumber, final String validateCode) {
        // Phone number and code are both appended as path segments in that order, giving
        // base/123/4567 for number 123 and code 4567. Swapping the arguments changes the URL, and
        // neither value is encoded.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(UserRequest.checkMobileCode.getHttpMethod(),
                UserRequest.checkMobileCode.getUrl() + "/" + phoneNumber + "/" + validateCode, UserRequest.checkMobileCode.name(), new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        // A call that cannot complete, for example with no connection or a
                        // timeout, posts the same check_validate_fail as an unreadable reply, so
                        // subscribers cannot tell the two apart.
                        BaseEvent baseEvent = new BaseEvent("check_validate_fail");
                        EventBus.getDefault().post(baseEvent);
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject responseJson = new JSONObject(result);
                            String resultSuccess = responseJson.getString("success");

                            if ("true".equals(resultSuccess)) {
                                // Success carries no event data; subscribers only learn that the
                                // code was accepted.
                                BaseEvent baseEvent = new BaseEvent("check_validate_success");
                                EventBus.getDefault().post(baseEvent);
                            } else if ("false".equals(resultSuccess)) {
                                BaseEvent baseEvent = new BaseEvent("check_validate_false");
                                baseEvent.setEventData(responseJson.getString("errorMsg"));
                                EventBus.getDefault().post(baseEvent);
                            } else {
                                BaseEvent baseEvent = new BaseEvent("check_validate_fail");
                                EventBus.getDefault().post(baseEvent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BaseEvent baseEvent = new BaseEvent("check_validate_fail");
                            EventBus.getDefault().post(baseEvent);
                        }
                    }
                });
    }

    /**
     * 获取用户生成ID。
     * 拼装参数。
     * 订阅请求，处理请求回调。
     * 发送消息给相关业务页面。
     */
    public static void getUserId() {
        // No parameters are added to the getUserId URL, and this reply is judged by other fields
        // than the rest of the class.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(UserRequest.getUserId.getHttpMethod(),
                UserRequest.getUserId.getUrl(), UserRequest.getUserId.name(), new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        // This request has no separate fail name: transport errors, parse errors
                        // and empty fields all post get_user_id_false.
                        BaseEvent baseEvent = new BaseEvent("get_user_id_false");
                        EventBus.getDefault().post(baseEvent);
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject jsonObject = new JSONObject(result);
                            // The reply has no success flag here. Both login and userId must
                            // exist, otherwise getString throws and the catch posts
                            // get_user_id_false.
                            String resultSuccess = jsonObject.getString("login");
                            String userId = jsonObject.getString("userId");

                            // Both values must also be non-empty. {"login":"","userId":"7"} parses
                            // but goes to the else branch, while any non-empty login, even
                            // "false", counts because its value is never compared.
                            if (!TextUtils.isEmpty(resultSuccess) && !TextUtils.isEmpty(userId)) {
                                BaseEvent baseEvent = new BaseEvent("get_user_id_success");
                                // The whole raw body is forwarded, not only userId, so subscribers
                                // parse login and userId again themselves.
                                baseEvent.setEventData(result);
                                EventBus.getDefault().post(baseEvent);
                            } else {
                                BaseEvent baseEvent = new BaseEvent("get_user_id_false");
                                EventBus.getDefault().post(baseEvent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BaseEvent baseEvent = new BaseEvent("get_user_id_false");
                            EventBus.getDefault().post(baseEvent);
                        }
                    }
                });
    }

    /**
     * 请求服务器发送验证码至待验证手机。
     * 拼装参数。
     * 订阅请求，处理请求回调。
     * 发送消息给相关业务页面。
     *
     * @param phoneNumber 手机号码。
     */
    public static void getValidateCode(final String phoneNumber){
        // Asks the sendMessage endpoint for a text-message code, with the phone number appended as
        // a path segment as in checkPhoneNumber.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(UserRequest.sendMessage.getHttpMethod(),
                UserRequest.sendMessage.getUrl() + "/" + phoneNumber, UserRequest.sendMessage.name(), new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        BaseEvent baseEvent = new BaseEvent("validate_code_fail");
                        EventBus.getDefault().post(baseEvent);
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            JSONObject responseJson = new JSONObject(result);
                            String resultSuccess = responseJson.getString("success");

                            if ("true".equals(resultSuccess)) {
                                BaseEvent baseEvent = new BaseEvent("validate_code_success");
                                // The data field is passed on as a string; if it is missing the
                                // reply ends in validate_code_fail even when success is "true".
                                baseEvent.setEventData(responseJson.getString("data"));
                                EventBus.getDefault().post(baseEvent);
                            } else if ("false".equals(resultSuccess)) {
                                BaseEvent baseEvent = new BaseEvent("validate_code_false");
                                // The false branch carries the server's errorMsg, which
                                // subscribers can show to the user as it is.
                                baseEvent.setEventData(responseJson.getString("errorMsg"));
                                EventBus.getDefault().post(baseEvent);
                            } else {
                                BaseEvent baseEvent = new BaseEvent("validate_code_fail");
                                EventBus.getDefault().post(baseEvent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BaseEvent baseEvent = new BaseEvent("validate_code_fail");
                            EventBus.getDefault().post(baseEvent);
                        }
                    }
                });
    }

    /**
     * 调用接口通知服务器向用户发送语音验证码。
     * 拼装参数。
     * 订阅请求，处理请求回调。
     * 发送消息给相关业务页面。
     *
     * @param phoneNumber 手机号码。
     */
    public static void getVoiceCode(final String phoneNumber){
        // Reuses the sendMessage endpoint and only adds the voice=1 query, so phone 123 gives
        // base/123?voice=1. The results come back under voice_code names, which keeps them apart
        // from getValidateCode's events even though both use the same endpoint and name argument.
        String url = UserRequest.sendMessage.getUrl() + "/" + phoneNumber + "?voice=1";

        HttpRequestHelper.getInstance().asyncOkHttpRequest(UserRequest.sendMessage.getHttpMethod(),
                url, UserRequest.sendMessage.name(), new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        BaseEvent baseEvent = new BaseEvent("voice_code_fail");
                        EventBus.getDefault().post(baseEvent);
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        try {
                            String result = response.body().string();
                            // The raw body is logged at debug level before parsing, so a reply
                            // that later fails to parse still appears in the log.
                            Log.d("获取语音验证码", result);
                            JSONObject responseJson = new JSONObject(result);
                            String resultSuccess = responseJson.getString("success");

                            if ("true".equals(resultSuccess)) {
                                BaseEvent baseEvent = new BaseEvent("voice_code_success");
                                // As in getValidateCode, a missing data field sends this reply to
                                // the catch and posts voice_code_fail.
                                baseEvent.setEventData(responseJson.getString("data"));
                                EventBus.getDefault().post(baseEvent);
                            } else if ("false".equals(resultSuccess)) {
                                BaseEvent baseEvent = new BaseEvent("voice_code_false");
                                baseEvent.setEventData(responseJson.getString("errorMsg"));
                                EventBus.getDefault().post(baseEvent);
                            } else {
                                BaseEvent baseEvent = new BaseEvent("voice_code_fail");
                                EventBus.getDefault().post(baseEvent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BaseEvent baseEvent = new BaseEvent("voice_code_fail");
                            EventBus.getDefault().post(baseEvent);
                        }
                    }
                });
    }

    /**
     * 用户登陆。
     * 拼装参数。
     * 订阅请求，处理请求回调。
     * 发送消息给相关业务页面。
     *
     * @param username 用户名。
     * @param password 密码。
     */
    public static void login(String username, String password) {
        // addEncoded sends names and values exactly as given, without form-encoding them.
        // Credentials containing characters such as &, = or % must already be encoded by the
        // caller, or the body is split or decoded differently on receipt.
        RequestBody requestBody = new FormEncodingBuilder()
                .addEncoded("username", username)
                .addEncoded("password", password)
                .build();
        // Unlike the requests above, this overload takes the UserRequest constant and a request
        // body instead of an HTTP method and URL string.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(UserRequest.authenticate, requestBody, UserRequest.authenticate.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                BaseEvent baseEvent = new BaseEvent("login_fail");
                EventBus.getDefault().post(baseEvent);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    String result = response.body().string();
                    JSONObject loginResult = new JSONObject(result);
                    String resultSuccess = loginResult.getString("success");
                    if ("true".equals(resultSuccess)) {
                        BaseEvent baseEvent = new BaseEvent("login_success");
                        // On success the whole login reply is forwarded, not just data, so
                        // subscribers can read any field of it.
                        baseEvent.setEventData(result);
                        EventBus.getDefault().post(baseEvent);
                    } else if ("false".equals(resultSuccess)) {
                        BaseEvent baseEvent = new BaseEvent("login_false");
                        // A false reply forwards only errorMsg; a reply without it becomes
                        // login_fail through the catch.
                        baseEvent.setEventData(loginResult.getString("errorMsg"));
                        EventBus.getDefault().post(baseEvent);
                    } else {
                        BaseEvent baseEvent = new BaseEvent("login_fail");
                        EventBus.getDefault().post(baseEvent);
                    }
                } catch (Exception e) {
                    // Any parsing problem ends in login_fail, the same name as a failed call, so
                    // subscribers handle both the same way.
                    e.printStackTrace();
                    BaseEvent baseEvent = new BaseEvent("login_fail");
                    EventBus.getDefault().post(baseEvent);
                }
            }
        });
    }

    public static void loginV2(String username, String password) {
        RequestBody requestBody = new FormEncodingBuilder()
                .addEncoded("username", username)
                .addEncoded("password", password)
                .build();
    }

    /**
     * 重置用户支付密码。
     * 拼装参数。
     * 订阅请求，处理请求回调。
     * 发送消息给相关业务页面。
     *
     * @param newPassword 新密码。
     */
    public static void reSetPayCardPwd(String newPassword) {

        PayCardPwd payCardPwd = new PayCardPwd();
        // Only the new password is filled in, in contrast to updatePayCardPwd, which also sends
        // the old one.
        payCardPwd.setNewPassword(newPassword);

        // The body is the JSON text of payCardPwd produced by JsonUtil.toJson, so its field names
        // follow the PayCardPwd model.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(UserRequest.reSetPayCardPwd, JsonUtil.toJson(payCardPwd), UserRequest.reSetPayCardPwd.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                BaseEvent baseEvent = new BaseEvent("reset_paycard_pwd_fail");
                EventBus.getDefault().post(baseEvent);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    String result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    String resultSus = jsonObject.getString("success");

                    if ("true".equals(resultSus)) {
                        BaseEvent baseEvent = new BaseEvent("reset_paycard_pwd_success");
                        // Success carries no event data; the reset_paycard_pwd prefix is what
                        // subscribers must listen for.
                        EventBus.getDefault().post(baseEvent);
                    } else if ("false".equals(resultSus)) {
                        BaseEvent baseEvent = new BaseEvent("reset_paycard_pwd_false");
                        baseEvent.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(baseEvent);
                    } else {
                        BaseEvent baseEvent = new BaseEvent("reset_paycard_pwd_fail");
                        EventBus.getDefault().post(baseEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseEvent baseEvent = new BaseEvent("reset_paycard_pwd_fail");
                    EventBus.getDefault().post(baseEvent);
                }
            }
        });
    }

    /**
     * 调用接口完成用户注册。
     * 拼装参数。
     * 订阅请求，处理请求回调。
     * 发送消息给相关业务页面。
     * @param username  用户名。
     * @param password  密码。
     * @param rCode 推荐码。
     */
    public static void register(String username, String password, String rCode) {

        Newuser newuser = new Newuser();
        newuser.setUsername(username);
        newuser.setPassword(password);
        // The username is also sent as the mobile number, so callers pass the phone number as the
        // username.
        newuser.setMobile(username);
        // rCode must not be null, because trim() is called on it. A blank value such as "  "
        // leaves the field unset, while " AB " is non-blank after trimming and is stored with its
        // spaces, since the untrimmed rCode is passed to setRCode.
        if (!TextUtils.isEmpty(rCode.trim())) {
            newuser.setRCode(rCode);
        }

        // Registration sends the Newuser object as JSON, built from the fields set above.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(UserRequest.create, JsonUtil.toJson(newuser), UserRequest.create.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                BaseEvent baseEvent = new BaseEvent("register_fail");
                EventBus.getDefault().post(baseEvent);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try{
                    String result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    String resultSuceess = jsonObject.getString("success");

                    if ("true".equals(resultSuceess)) {
                        BaseEvent baseEvent = new BaseEvent("register_success");
                        // As with login, success forwards the full raw body so subscribers can
                        // read whatever the registration reply contains.
                        baseEvent.setEventData(result);
                        EventBus.getDefault().post(baseEvent);
                    } else if ("false".equals(resultSuceess)) {
                        BaseEvent baseEvent = new BaseEvent("register_false");
                        // A false reply passes on errorMsg; if the server omits it, the catch
                        // posts register_fail instead.
                        baseEvent.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(baseEvent);
                    } else {
                        BaseEvent baseEvent = new BaseEvent("register_fail");
                        EventBus.getDefault().post(baseEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseEvent baseEvent = new BaseEvent("register_fail");
                    EventBus.getDefault().post(baseEvent);
                }
            }
        });
    }

    /**
     * 重设用户密码。
     * 拼装参数。
     * 订阅请求，处理请求回调。
     * 发送消息给相关业务页面。
     *
     * @param username     手机号码。
     * @param password     新密码。
     * @param validateCode 验证码。
     */
    public static void resetUserPassWord(String username, String password, String validateCode) {
        // Newuser is reused as the request body, carrying the username (the phone number), the new
        // password and the validation code; mobile and rCode are not set here.
        Newuser newuser = new Newuser();
        newuser.setUsername(username);
        newuser.setPassword(password);
        newuser.setValidateCode(validateCode);

        // The code check and the password change travel in one request, so this method does not
        // depend on an earlier checkValidateCode call in the shown code.
        HttpRequestHelper.getInstance().asyncOkHttpRequest(UserRequest.resetUserPwd, JsonUtil.toJson(newuser), UserRequest.resetUserPwd.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                BaseEvent baseEvent = new BaseEvent("reset_pwd_fail");
                EventBus.getDefault().post(baseEvent);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    String result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    String resultSuccess = jsonObject.getString("success");

                    if ("true".equals(resultSuccess)) {
                        BaseEvent baseEvent = new BaseEvent("reset_pwd_success");
                        // Success carries no event data, only the reset_pwd_success name.
                        EventBus.getDefault().post(baseEvent);
                    } else if ("false".equals(resultSuccess)) {
                        BaseEvent baseEvent = new BaseEvent("reset_pwd_false");
                        baseEvent.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(baseEvent);
                    } else {
                        BaseEvent baseEvent = new BaseEvent("reset_pwd_fail");
                        EventBus.getDefault().post(baseEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseEvent baseEvent = new BaseEvent("reset_pwd_fail");
                    EventBus.getDefault().post(baseEvent);
                }
            }
        });
    }

    /**
     * 保存用户设备信息。
     * 拼装参数。
     * 订阅请求，处理请求回调。
     * 发送消息给相关业务页面。
     *
     * @param username 用户名。
     * @param deviceUserId 用户设备ID。
     * @param deviceChannelId  频道ID。
     * @param deviceUUID 设备ID。
     * @param deviceType 设备类型。
     * @param currentVersion 当前版本。
     */
    public static void saveUserDevice(String username, String deviceUserId, String deviceChannelId
            , String deviceUUID, int deviceType, String currentVersion) {

        // The device record is filled from all six arguments and serialised to JSON by
        // JsonUtil.toJson, so its field names follow the UserDevice model.
        UserDevice userDevice = new UserDevice();
        userDevice.setUsername(username);
        userDevice.setDeviceUserId(deviceUserId);
        userDevice.setDeviceChannelId(deviceChannelId);
        userDevice.setDeviceUUID(deviceUUID);
        userDevice.setDeviceType(deviceType);
        userDevice.setCurrentVersion(currentVersion);

        HttpRequestHelper.getInstance().asyncOkHttpRequest(UserRequest.saveUserDevice, JsonUtil.toJson(userDevice), UserRequest.updatePayCardPwd.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                BaseEvent baseEvent = new BaseEvent("save_device_fail");
                EventBus.getDefault().post(baseEvent);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    String result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    String resulSuccess = jsonObject.getString("success");

                    if ("true".equals(resulSuccess)) {
                        BaseEvent baseEvent = new BaseEvent("save_device_success");
                        // Success carries no event data; subscribers only learn that the device
                        // record was accepted.
                        EventBus.getDefault().post(baseEvent);
                    } else if ("false".equals(resulSuccess)) {
                        BaseEvent baseEvent = new BaseEvent("save_device_false");
                        baseEvent.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(baseEvent);
                    } else {
                        BaseEvent baseEvent = new BaseEvent("save_device_fail");
                        EventBus.getDefault().post(baseEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseEvent baseEvent = new BaseEvent("save_device_fail");
                    EventBus.getDefault().post(baseEvent);
                }
            }
        });
    }

    /**
     * 设置用户支付密码。
     * 拼装参数。
     * 订阅请求，处理请求回调。
     * 发送消息给相关业务页面。
     *
     * @param newPassword 新密码。
     */
    public static void setPayCardPwd(String newPassword) {
        PayCardPwd payCardPwd = new PayCardPwd();
        // Only newPassword is set, the same body shape as reSetPayCardPwd, but it is sent to the
        // setPayCardPwd request instead.
        payCardPwd.setNewPassword(newPassword);

        HttpRequestHelper.getInstance().asyncOkHttpRequest(UserRequest.setPayCardPwd, JsonUtil.toJson(payCardPwd), UserRequest.setPayCardPwd.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // The names here use the prefix setpaycard_pwd without an underscore between pay
                // and card, unlike reset_paycard_pwd, so subscribers must match each spelling
                // exactly.
                BaseEvent baseEvent = new BaseEvent("setpaycard_pwd_fail");
                EventBus.getDefault().post(baseEvent);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    String result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    String resultSuccess = jsonObject.getString("success");
                    if ("true".equals(resultSuccess)) {
                        BaseEvent baseEvent = new BaseEvent("setpaycard_pwd_success");
                        // Success carries no event data for this request.
                        EventBus.getDefault().post(baseEvent);
                    } else if ("false".equals(resultSuccess)) {
                        BaseEvent baseEvent = new BaseEvent("setpaycard_pwd_false");
                        baseEvent.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(baseEvent);
                    } else {
                        BaseEvent baseEvent = new BaseEvent("setpaycard_pwd_fail");
                        EventBus.getDefault().post(baseEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseEvent baseEvent = new BaseEvent("setpaycard_pwd_fail");
                    EventBus.getDefault().post(baseEvent);
                }
            }
        });
    }

    /***
     * 更新用户支付密码。
     * 拼装参数。
     * 订阅请求，处理请求回调。
     * 发送消息给相关业务页面。
     *
     * @param password 旧密码。
     * @param newPassword 新密码。
     */
    public static void updatePayCardPwd(String password, String newPassword) {

        PayCardPwd payCardPwd = new PayCardPwd();
        // Both the old password and the new one go into the body, unlike setPayCardPwd and
        // reSetPayCardPwd, which send only newPassword.
        payCardPwd.setNewPassword(newPassword);
        payCardPwd.setPassword(password);

        HttpRequestHelper.getInstance().asyncOkHttpRequest(UserRequest.updatePayCardPwd, JsonUtil.toJson(payCardPwd), UserRequest.updatePayCardPwd.name(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // This request's events use the prefix updatepay_pwd, which differs from the
                // method name, so subscribers must listen for that exact string.
                BaseEvent baseEvent = new BaseEvent("updatepay_pwd_fail");
                EventBus.getDefault().post(baseEvent);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                try {
                    String result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    String resultSuccess = jsonObject.getString("success");
                    if ("true".equals(resultSuccess)) {
                        BaseEvent baseEvent = new BaseEvent("updatepay_pwd_success");
                        EventBus.getDefault().post(baseEvent);
                    } else if ("false".equals(resultSuccess)) {
                        BaseEvent baseEvent = new BaseEvent("updatepay_pwd_false");
                        // A false reply forwards errorMsg; if it is missing, getString throws and
                        // the catch posts updatepay_pwd_fail.
                        baseEvent.setEventData(jsonObject.getString("errorMsg"));
                        EventBus.getDefault().post(baseEvent);
                    } else {
                        BaseEvent baseEvent = new BaseEvent("updatepay_pwd_fail");
                        EventBus.getDefault().post(baseEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    BaseEvent baseEvent = new BaseEvent("updatepay_pwd_fail");
                    EventBus.getDefault().post(baseEvent);
                }
            }
        });
    }
}
