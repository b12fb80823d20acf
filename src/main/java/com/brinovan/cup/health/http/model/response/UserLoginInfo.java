package com.brinovan.cup.health.http.model.response;

/**
 * Login response of /v1/authenticate: the same shape as UserLoginInfoV2 (name, token and the
 * user's counters in data).
 */
public class UserLoginInfo extends UserLoginInfoV2 {
}
