/*
 * Builds searchable text from a keyword by segmenting it with SearchHelper, taking alternateText
 * for type-2 segments and text for all others, then lowercasing the result. If there are no
 * segments, the result is an empty string.
 */
package com.brinovan.cup.health.utils;

import java.util.ArrayList;

/**
 * 搜索
 */
public class SearchTextUtil {

	/**
	 * 搜索
	 * @param keyword 关键字
	 * @return 转换后的小写文本
	 */
	public static String getSearchText(String keyword) {
		ArrayList<TextSegment> resultList = SearchHelper.getInstance().segment(keyword);
		StringBuilder sb = new StringBuilder();
		if (resultList != null && resultList.size() > 0) {
			for (TextSegment re : resultList) {
				if (2 == re.type) {
					sb.append(re.alternateText);
				} else {
					sb.append(re.text);
				}
			}
		}
		return sb.toString().toLowerCase();
	}

}
