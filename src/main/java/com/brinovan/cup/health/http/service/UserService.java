package com.brinovan.cup.health.http.service;

import retrofit.Call;
import retrofit.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

/**
 * The authenticate path "/api/v1/authenticate" is the one UserRequest.authenticate builds from the
 * shared base.
 */
public interface UserService {

    /**
     * Logs in with the given credentials.
     */
    @FormUrlEncoded
    @POST("/api/v1/authenticate")
    Call<Response> authenticate(@Field("username") String username, @Field("password") String password);

    /**
     * {userId} in the path is filled from the userId argument.
     */
    @GET("/user/{userId}/collection/doctors")
    void getFavDoctors(@Path("userId") String userId);

    @GET("/user/{userId}")
    void getUserInfo(@Path("userId") String userId);


}
