/*
 * Abstract base whose subclasses handle a raw string response.
 */
package com.brinovan.cup.health.utils;

import java.util.Map;

public abstract class NetRequest {

	private String method, url;
	private Map<String, String> params;

	abstract public void handleResponse(String response);
}
