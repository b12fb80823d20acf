/*
 * Turns a JSON response string into a ResponseObj. It copies the success, errorCode, errorMsg and
 * tag fields as strings, and only when the result reports success does it convert the data field
 * into an instance of the requested class through JsonUtil. A JsonParseException is printed, and
 * the object filled so far is returned, so callers get unset fields rather than an exception.
 */
package com.brinovan.cup.health.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.brinovan.cup.health.http.model.response.ResponseObj;
import com.brinovan.cup.health.utils.JsonUtil;

/**
 * Http请求的返回json数据的处理类，统一处理返回结果
 * 
 */
public class ResponseParser {

	/**
	 * 封装数据
	 * 
	 * @param clz
	 *            数据类型
	 */
	public static <T, classofT> ResponseObj<T> parserResponseJsonStr(String json,
			Class<T> clz) {
		ResponseObj<T> restParser = new ResponseObj<T>();

		try {
			// 处理成resultObject对象
			JsonObject obj = JsonUtil.parseObject(json);

			// success节点
			JsonElement elSuccess = obj.get(RES_SUCCESS);
			if (!elSuccess.isJsonNull()) {
				restParser.setSuccess(elSuccess.getAsString());
			}
			// 错误码节点
			JsonElement elErrorCode = obj.get(RES_ERRORCODE);
			if (elErrorCode != null && !elErrorCode.isJsonNull()) {
				restParser.setErrorCode(elErrorCode.getAsString());
			}
			// 错误描述节点
			JsonElement elErrorMsg = obj.get(RES_ERRORMSG);
			if (elErrorMsg != null && !elErrorMsg.isJsonNull()) {
				restParser.setErrorMsg(elErrorMsg.getAsString());
			}
			// 标签节点
			JsonElement elTag = obj.get(RES_TAG);
			if (elTag != null && !elTag.isJsonNull()) {
				restParser.setTag(elTag.getAsString());
			}
			// 业务数据节点
			if (restParser.isSuccess()) {
				JsonElement elData = obj.get(RES_DATA);
				if (!elData.isJsonNull()) {
					// The data element is written back to a JSON string and parsed again, so
					// JsonUtil.fromJson maps it onto clz.
					T t = JsonUtil.fromJson(elData.toString(), clz);
					restParser.setData(t);
				}
			}
		} catch (JsonParseException exp) {
			exp.printStackTrace();
		}
		return restParser;
	}

	/**
	 * Field names read from the top-level JSON object.
	 */
	public static final String RES_SUCCESS = "success";
	public static final String RES_ERRORCODE = "errorCode";
	public static final String RES_ERRORMSG = "errorMsg";
	public static final String RES_TAG = "tag";
	public static final String RES_DATA = "data";
}
