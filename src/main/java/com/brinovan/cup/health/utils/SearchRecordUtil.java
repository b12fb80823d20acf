/*
 * Keeps a most-recent-last list of search terms in a private preferences file named searchRecords,
 * stored as one comma-joined string under the key records. addRecord reads the list, moves or
 * appends the term to the end, and writes the whole string back. This file is separate from the
 * search file that SpUtil clears.
 */
package com.brinovan.cup.health.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索记录
 */

public class SearchRecordUtil {

	/**
	 * 添加搜索记录
	 *
	 * @param context
	 * @param item
	 */
	public static void addRecord(Context context, String item) {
		SharedPreferences prefs = getRecordPrefs(context);
		List<String> list = readRecords(prefs);
		// Repeating a search moves it to the end instead of duplicating it: stored a,b,c plus b
		// gives a,c,b. The list has no size limit.
		moveToEnd(list, item);
		StringBuilder builder = new StringBuilder();
		for (String record : list) {
			if (builder.toString().length() > 0)
				builder.append(",");
			builder.append(record);
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("records", builder.toString());
		editor.commit();
	}

	/**
	 * 获取 搜索记录 配置文件Sp
	 *
	 * @param context
	 * @return
	 */
	private static SharedPreferences getRecordPrefs(Context context) {

		return context.getSharedPreferences("searchRecords",
				Context.MODE_PRIVATE);
	}

	/**
	 * 加载所有搜索记录
	 *
	 * @param context
	 * @return
	 */
	public static List<String> loadRecords(Context context) {

		return readRecords(getRecordPrefs(context));
	}

	/**
	 * 清理所有搜索记录
	 *
	 * @param context
	 */
	public static void clearRecords(Context context) {

		SharedPreferences.Editor editor = getRecordPrefs(context).edit();
		editor.remove("records");
		editor.commit();
	}

	private static void moveToEnd(List<String> list, String item) {
		int index = -1;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals(item)) {
				index = i;
				break;
			}
		}

		if (index >= 0) {
			list.remove(index);
		}

		list.add(item);
	}

	private static List<String> readRecords(SharedPreferences prefs) {
		List<String> list = new ArrayList<String>();
		String records = "";
		records = prefs.getString("records", "");
		if (records != "") {
			if (records.contains(",")) {
				// A term that contains a comma comes back split into several records, because the
				// stored string has no escaping.
				String[] recordsArray = records.split(",");
				for (String item : recordsArray) {
					list.add(item);
				}
			} else {
				list.add(records);
			}
		}

		return list;
	}

}
