/*
 * Small string helpers: an empty check, random digit strings, re-decoding Latin-1 text as UTF-8,
 * and joining integers as a quoted comma list such as '1','2'.
 */
package com.brinovan.cup.health.utils;

import java.util.List;
import java.util.Random;

public class StringUtils {

	public static boolean isEmpty(String s) {
		if(s == null || s.equals("")) {
			return true;
		}else {
			return false;
		}
	}

	public static String randomDigits(int num) {
		if(num<=0) {
			num=1; 
		}
		if(num>10) {
			num=10;
		}
		Random r = new Random();
		StringBuffer sb = new StringBuffer();
		for(int i=0; i<num; i++) {
			sb.append(Math.abs(r.nextInt())%10);
		}
		return sb.toString();
	}
	
	/**
	 * The result always starts with 8, followed by num further digits (num is clamped to 1..10).
	 * Any 4 or 7 is drawn again, so the result is always num+1 characters long.
	 */
	public static String randomDigitsNo47(int num) {
		if(num<=0) {
			num=1; 
		}
		if(num>10) {
			num=10;
		}
		Random r = new Random();
		StringBuffer sb = new StringBuffer();
		sb.append(8);
		for(int i=0; i<num; i++) {
			int result = Math.abs(r.nextInt())%10;
			if(result == 4 || result==7) {
				i--;
			}else {
				sb.append(result);
			}
		}
		return sb.toString();
	}

	
	
	public static String toUtf8(String str) {
		try {
			if(str!=null && !str.equals("")) {
				// Reinterprets the string's ISO-8859-1 bytes as UTF-8; null input is returned
				// unchanged.
				str = new String(str.getBytes("ISO-8859-1"), "UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}
	
	public static String joinQuoted(List<Integer> products) {
		StringBuffer sb = new StringBuffer();
		if(products != null && products.size() > 0) {
			for(Integer p: products) {
				if(sb.length()>0) {
					sb.append(",");
				}
				sb.append("'").append(p).append("'");
			}
		}
		return sb.toString();
	}
	
	

}
