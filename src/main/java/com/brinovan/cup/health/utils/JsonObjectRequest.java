/*
 * Volley request that decodes the response body into a JSONObject and hands it to a single
 * listener. Volley first calls parseNetworkResponse on its network thread. It later calls
 * deliverResponse, which forwards the parsed object through notifyListener. The map given to the
 * constructor as headers is what getParams returns as request parameters.
 */
package com.brinovan.cup.health.utils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends Request<JSONObject> {
	private Response.Listener<JSONObject> mListener;
	private Map<String, String> headers;

	protected void notifyListener(JSONObject data) {
		mListener.onResponse(data);
	}

	public JsonObjectRequest(int method, String mUrl, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener, Map<String, String> headers) {
		super(method, mUrl, errorListener);
		mListener = listener;
		this.headers = headers;
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		notifyListener(response);
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(
			NetworkResponse response) {
		// The body bytes are decoded with the charset named in the response headers, and the cache
		// entry is built from the same headers. A bad charset or malformed JSON becomes a
		// ParseError, which goes to the error listener instead of the listener.
		try {
			String dataStr = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			JSONObject jsonObj = new JSONObject(dataStr);
			return Response.success(jsonObj,
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JSONException je) {
			return Response.error(new ParseError(je));
		}
	}

	/**
	 * Returns the map passed to the constructor, so its entries are sent as request parameters. It
	 * must be non-null whenever Volley asks for parameters.
	 */
	@Override
	protected Map<String, String> getParams() {
		for (String key : headers.keySet()) {
		}
		return headers;
	}

}
