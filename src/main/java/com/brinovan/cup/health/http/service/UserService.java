package com.brinovan.cup.health.http.service;

import com.brinovan.cup.health.core.RequestEnumInterface;

import com.squareup.okhttp.ResponseBody;

import retrofit.Call;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface UserService {

    /**
     * Logs in with the given credentials.
     */
    @FormUrlEncoded
    @POST("/api/v1/authenticate")
    Call<ResponseBody> authenticate(@Field("username") String username, @Field("password") String password);

    /**
     * Retrofit replaces {userId} with the argument, so "42" gives "/user/42/collection/doctors";
     * this path has no "/api" prefix, unlike authenticate.
     */
    @GET("/user/{userId}/collection/doctors")
    Call<ResponseBody> getFavDoctors(@Path("userId") String userId);

    /**
     * Same substitution as getFavDoctors, e.g. "42" gives "/user/42".
     */
    @GET("/user/{userId}")
    Call<ResponseBody> getUserInfo(@Path("userId") String userId);

    public enum UserRequest implements RequestEnumInterface {
        authenticate("/v1/authenticate", "POST"),
        authenticateV2("/v2/authenticate", "POST"),
        getUserId("/v1/account", "GET"),
        create("/v1/outUser/create", "POST"),
        sendMessage("/v1/outUser/sendMessage", "GET"),
        checkUserUnique("/v1/outUser/checkUserUnique", "GET"),
        resetUserPwd("/v1/outUser/resetUserPwd", "POST"),
        checkMobileCode("/v1/outUser/checkMobileCode", "GET"),
        /**
         * Same paths as HospitalRequest.getScheduleHospitals and getTodayScheduleHospitals, so
         * both enums yield identical URLs ending in "cityId=".
         */
        getScheduleHospitals("/v1/opc/hospitals?cityId=", "GET"),
        getTodayScheduleHospitals("/v1/opc/hospitals/today?cityId=", "GET"),
        getListUserPayItemPageList("/v1/pay/payOrder/listUserPayItemPageList", "POST"),
        setPayCardPwd("/v1/pay/ybCard/setPayCardPwd", "POST"),
        updatePayCardPwd("/v1/pay/ybCard/updatePayCardPwd", "POST"),
        reSetPayCardPwd("/v1/pay/ybCard/reSetPayCardPwd", "POST"),
        saveUserDevice("/v1/outUser/saveUserDevice", "POST");

        private String mUrl;
        private String mHttpMethod;

        UserRequest(String url, String httpMethod) {
            mUrl = url;
            mHttpMethod = httpMethod;
        }

        @Override
        public String getHttpMethod() {
            return mHttpMethod;
        }

        @Override
        public String getUrl() {

            return "https://service.example/api" + mUrl;
        }
    }
}
