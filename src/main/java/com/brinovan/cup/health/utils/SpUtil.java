/*
 * Wraps five private SharedPreferences files: user session data, app config, cached network
 * strings, stored orders and search strings. Each file sits behind typed getters and setters that
 * commit synchronously. Each file is opened on first use with whatever context is passed, then
 * cached in a static field and reused for every later call. The user file holds login state, user
 * id, name, mobile, token and password under fixed keys. Generic long and boolean values, and
 * getFlag, all use the config file.
 */
package com.brinovan.cup.health.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
	/**
	 * File names; renaming one points the app at a new, empty file and leaves the old data in
	 * place.
	 */
	private static final String USER_FILE = "com_sun_health";
	private static final String ORDER_FILE = "com_sun_health_orderitem";
	private static final String SEARCH_FILE = "search";
	private static final String CONFIG_FILE = "config";
	private static final String NET_FILE = "http_net";

	/**
	 * Filled lazily by the getters below and never reset. Clearing a file empties its contents but
	 * keeps the same instance.
	 */
	private static SharedPreferences userPrefs;
	private static SharedPreferences configPrefs;
	private static SharedPreferences searchPrefs;
	private static SharedPreferences netPrefs;
	private static SharedPreferences orderPrefs;


	/**
	 * 获取 config 配置文件Sp
	 *
	 * @param context
	 * @return
	 */
	private static SharedPreferences getConfigPrefs(Context context) {
		// Only the first caller's context opens the file; after that, the cached instance is
		// returned for any context.
		if (configPrefs == null)
			// 配置信息数据SharedPreferences
			configPrefs = context.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);

		return configPrefs;
	}

	/**
	 * 获取 user 配置文件Sp
	 *
	 * @param context
	 * @return
	 */
	private static SharedPreferences getUserPrefs(Context context) {
		if (userPrefs == null)
			// 用户信息
			userPrefs = context.getSharedPreferences(USER_FILE, Context.MODE_PRIVATE);

		return userPrefs;
	}

	/**
	 * 获取 网络 配置文件Sp
	 *
	 * @param context
	 * @return
	 */
	private static SharedPreferences getNetPrefs(Context context) {
		if (netPrefs == null)
			netPrefs = context.getSharedPreferences(NET_FILE, Context.MODE_PRIVATE);

		return netPrefs;
	}

	/**
	 * 获取 订单内容 配置文件Sp
	 *
	 * @param context
	 * @return
	 */
	private static SharedPreferences getOrderPrefs(Context context) {
		if (orderPrefs == null)
			orderPrefs = context.getSharedPreferences(ORDER_FILE, Context.MODE_PRIVATE);

		return orderPrefs;
	}

	/**
	 * 获取 搜索记录 配置文件Sp
	 *
	 * @param context
	 * @return
	 */
	private static SharedPreferences getSearchPrefs(Context context) {
		if (searchPrefs == null)
			searchPrefs = context.getSharedPreferences(SEARCH_FILE, Context.MODE_PRIVATE);

		return searchPrefs;
	}

	/**
	 * 清理 搜索记录
	 *
	 * @param context
	 */
	public static void clearSearch(Context context) {

		// Clears only the search file. Records kept by SearchRecordUtil live in a different file
		// and are not affected.
		getSearchPrefs(context).edit().clear().commit();
	}

	/**
	 * 清理 订单内容
	 *
	 * @param context
	 */
	public static void clearOrderItems(Context context) {
		// clear() removes every stored order at once; this class offers no way to remove a single
		// order.
		SharedPreferences.Editor editor = getOrderPrefs(context).edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * 获取登录状态
	 *
	 * @param context
	 * @return
	 */
	public static boolean isLoggedIn(Context context) {
		SharedPreferences prefs = getUserPrefs(context);
		// Returns false until setLoginStatus(true) has been committed, and returns false again
		// after clearUser or clearAll.
		return prefs.getBoolean("loginStat", false);
	}

	/**
	 * 获取 userId
	 *
	 * @param context
	 * @return
	 */
	public static String getUserId(Context context) {
		SharedPreferences prefs = getUserPrefs(context);

		// Null means no id has been saved, or the user file has been cleared.
		return prefs.getString("userId", null);
	}

	/**
	 * 获取 是否设置了交易密码
	 *
	 * @param context
	 * @return
	 */
	public static boolean isTransPwdSet(Context context) {
		SharedPreferences prefs = getUserPrefs(context);
		return prefs.getBoolean("isSetTransPwd", false);
	}

	/**
	 * 获取 手机号码
	 *
	 * @param context
	 * @return
	 */
	public static String getMobile(Context context) {
		SharedPreferences prefs = getUserPrefs(context);

		return prefs.getString("mobile", null);
	}

	/**
	 * 获取 用户名
	 *
	 * @param context
	 * @return
	 */
	public static String getUsername(Context context) {
		SharedPreferences prefs = getUserPrefs(context);

		// Returns the placeholder 请登录 when no name has been saved, so callers get display text
		// instead of null.
		return prefs.getString("username", "请登录");
	}

	/**
	 * 获取 token
	 *
	 * @param context
	 * @return
	 */
	public static String getToken(Context context) {
		SharedPreferences prefs = getUserPrefs(context);

		// Null when no token has been saved, or after clearUser.
		return prefs.getString("token", null);
	}

	/**
	 * 清理 用户 缓存
	 *
	 * @param context
	 */
	public static void clearUser(Context context) {
		// Removes login state, ids, name, mobile, token and password in one commit.
		SharedPreferences.Editor editor = getUserPrefs(context).edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * 清理 配置信息 缓存
	 *
	 * @param context
	 */
	public static void clearConfig(Context context) {
		SharedPreferences.Editor editor = getConfigPrefs(context).edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * 清理 所有环境 缓存
	 *
	 * @param context
	 */
	public static void clearAll(Context context) {
		// Clears the config, user, order and network files but not the search file, so saved
		// search strings remain after a full clear. Each file commits separately.
		SharedPreferences configPrefs = getConfigPrefs(context);
		SharedPreferences userPrefs = getUserPrefs(context);
		SharedPreferences netPrefs = getNetPrefs(context);
		SharedPreferences orderPrefs = getOrderPrefs(context);
		configPrefs.edit().clear().commit();
		userPrefs.edit().clear().commit();
		orderPrefs.edit().clear().commit();
		netPrefs.edit().clear().commit();
	}

	/**
	 * Reads a boolean from the config file, not the user file, and defaults to false.
	 */
	public static boolean getFlag(Context context, String key) {
		return getBooleanPref(context, key, false);
	}

	/**
	 * Writes one string into the search file. getSearchString reads it back, defaulting to an
	 * empty string instead of null.
	 */
	public static void putSearchString(Context context, String key, String value) {
		SharedPreferences.Editor editor = getSearchPrefs(context).edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static void putUserString(Context context, String key, String value) {
		SharedPreferences.Editor editor = getUserPrefs(context).edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * 存储 订单内容
	 *
	 * @param orderString
	 */
	public static void putOrderString(Context context, String id, String orderString) {
		// Orders are keyed by id in their own file, so storing the same id again replaces the
		// earlier string.
		SharedPreferences.Editor editor = getOrderPrefs(context).edit();
		editor.putString(id, orderString);
		editor.commit();
	}

	public static void putNetString(Context context, String key, String value) {
		SharedPreferences.Editor editor = getNetPrefs(context).edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * 获取配置缓存信息
	 *
	 * @param context
	 * @param key
	 * @param defValue
	 * @return
	 */
	public static String getConfigString(Context context, String key, String defValue) {
		SharedPreferences prefs = getConfigPrefs(context);

		return prefs.getString(key, defValue);
	}

	/**
	 * Overload that returns null for a missing key.
	 */
	public static String getConfigString(Context context, String key) {
		return getConfigString(context, key, null);
	}

	public static String getUserString(Context context, String key, String defValue) {
		SharedPreferences prefs = getUserPrefs(context);

		return prefs.getString(key, defValue);
	}

	/**
	 * 存储 配置信息
	 *
	 * @param context
	 * @param key
	 * @param value
	 */
	public static void putConfigString(Context context, String key, String value) {
		SharedPreferences.Editor editor = getConfigPrefs(context).edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * 获取 搜索记录
	 *
	 * @param context
	 * @param key
	 * @return
	 */
	public static String getSearchString(Context context, String key) {
		SharedPreferences prefs = getSearchPrefs(context);

		// Unlike the other string getters, a missing key here yields an empty string.
		return prefs.getString(key, "");
	}

	public static String getNetString(Context context, String key) {
		SharedPreferences prefs = getNetPrefs(context);

		return prefs.getString(key, null);
	}

	/**
	 * 获取 对应订单号订单类
	 *
	 * @param id
	 * @return
	 */
	public static String getOrderString(Context context, String id) {
		SharedPreferences prefs = getOrderPrefs(context);

		return prefs.getString(id, null);
	}

	/**
	 * Boxes the stored long and returns 0, not null, when the key is missing.
	 */
	public static Long getLongValue(Context context, String key) {
		return getLongPref(context, key, 0);
	}

	/**
	 * Long values live in the config file, so clearConfig and clearAll remove them along with the
	 * configuration strings.
	 */
	public static long getLongPref(Context context, String key, long defValue) {
		SharedPreferences prefs = getConfigPrefs(context);

		return prefs.getLong(key, defValue);
	}

	public static boolean getBooleanPref(Context context, String key, boolean defValue) {
		SharedPreferences prefs = getConfigPrefs(context);

		return prefs.getBoolean(key, defValue);
	}

	/**
	 * 存储long类型数据
	 *
	 * @param context
	 * @param key
	 * @param value
	 */
	public static void putLongPref(Context context, String key, long value) {
		// commit writes to disk before returning, so calling this on the main thread blocks until
		// the write finishes.
		SharedPreferences.Editor editor = getConfigPrefs(context).edit();
		editor.putLong(key, value);
		editor.commit();
	}

	/**
	 * 存储boolean类型数据
	 *
	 * @param context
	 * @param key
	 * @param value
	 */
	public static void putBooleanPref(Context context, String key, boolean value) {
		SharedPreferences.Editor editor = getConfigPrefs(context).edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * 保存 userId
	 *
	 * @param context
	 * @param userId
	 * @return
	 */
	public static boolean saveUserId(Context context, String userId) {
		// Returns the result of commit, which is true only if the new value was written to
		// storage.
		SharedPreferences.Editor localEditor = getUserPrefs(context).edit();
		localEditor.putString("userId", userId);
		return localEditor.commit();
	}

	/**
	 * 保存 userId、用户名和密码
	 *
	 * @param context
	 * @param userId
	 * @param username
	 * @param password
	 * @return
	 */
	public static boolean saveUsernamePassword(Context context, String userId, String username, String password) {
		// All three keys go through one editor, so they are committed together in a single write.
		SharedPreferences.Editor localEditor = getUserPrefs(context).edit();
		localEditor.putString("username", username);
		localEditor.putString("password", password);
		localEditor.putString("userId", userId);
		return localEditor.commit();
	}

	/**
	 * 保存 用户名和token
	 *
	 * @param context
	 * @param username
	 * @param token
	 * @return
	 */
	public static boolean saveUsernameToken(Context context, String username, String token) {
		// Saves the name and token together; the stored user id is left unchanged.
		SharedPreferences.Editor localEditor = getUserPrefs(context).edit();
		localEditor.putString("username", username);
		localEditor.putString("token", token);
		return localEditor.commit();
	}

	/**
	 * 保存 手机号码
	 *
	 * @param context
	 * @param mobile
	 * @return
	 */
	public static boolean saveMobile(Context context, String mobile) {
		SharedPreferences.Editor localEditor = getUserPrefs(context).edit();
		localEditor.putString("mobile", mobile);
		return localEditor.commit();
	}

	/**
	 * Sets the flag that isTransPwdSet reads, under the key isSetTransPwd.
	 */
	public static boolean setTransPwdSet(Context context, boolean isTransPwdSet) {
		SharedPreferences.Editor localEditor = getUserPrefs(context).edit();
		localEditor.putBoolean("isSetTransPwd", isTransPwdSet);
		return localEditor.commit();
	}

	/**
	 * Sets the loginStat flag that isLoggedIn reads. It is stored separately from the token and
	 * user id, so each must be updated on its own.
	 */
	public static boolean setLoginStatus(Context context, boolean loginStatus) {
		SharedPreferences.Editor localEditor = getUserPrefs(context).edit();
		localEditor.putBoolean("loginStat", loginStatus);
		return localEditor.commit();
	}
}
