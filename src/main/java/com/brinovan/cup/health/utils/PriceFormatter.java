/*
 * Formats an amount given in hundredths as a decimal string with exactly two places. For example,
 * 12345 becomes 123.45 and 5 becomes 0.05.
 */
package com.brinovan.cup.health.utils;

import com.brinovan.cup.health.http.ResponseCacheManager;

import java.text.DecimalFormat;

public class PriceFormatter {

	private static DecimalFormat formatter;

	public static String formatPrice(double originalPrice) {
		double price = originalPrice / 100;
		formatter = getFormatter();
		return formatter.format(price);
	}

	public static DecimalFormat getFormatter() {
		if (formatter == null) {
			synchronized (ResponseCacheManager.class) {
				if (formatter == null) {
					formatter = new DecimalFormat("#0.00");
				}
			}
		}
		return formatter;
	}

}
