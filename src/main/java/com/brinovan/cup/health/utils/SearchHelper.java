/*
 * Splits text into runs of non-Han characters and single Han characters, attaching the toneless
 * pinyin of each Han character for search matching. All callers share one lazily created instance
 * and its Transliterator.
 */
package com.brinovan.cup.health.utils;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/**
 * 把文本切成汉字与非汉字段，汉字附带不带声调的拼音，供搜索历史按拼音匹配
 */
public class SearchHelper {
    private static SearchHelper instance;
    /**
     * "Han-Latin" turns Han characters into pinyin, and "Latin-ASCII" then strips the tone marks.
     * android.icu requires API 24.
     */
    private final Transliterator toPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static synchronized SearchHelper getInstance() {
        if (instance == null) {
            instance = new SearchHelper();
        }
        return instance;
    }

    /**
     * 例如 "张a1" 得到 [2,"张","zhang"]、[1,"a1",null]
     */
    public ArrayList<TextSegment> segment(String input) {
        ArrayList<TextSegment> result = new ArrayList<>();
        if (input == null) {
            return result;
        }
        StringBuilder other = new StringBuilder();
        // Steps by code point so that characters outside the BMP are not split into surrogate
        // halves.
        for (int i = 0; i < input.length(); ) {
            int cp = input.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
                // Pending non-Han text is flushed first so segments keep input order. Example:
                // "x张三y" gives "x", "张", "三", then "y", which is flushed after the loop.
                if (other.length() > 0) {
                    result.add(new TextSegment(1, other.toString(), null));
                    other.setLength(0);
                }
                // Type 2 marks a Han segment; trim strips any surrounding whitespace from the
                // transliteration.
                result.add(new TextSegment(2, ch, toPinyin.transliterate(ch).trim()));
            } else {
                other.append(ch);
            }
            i += ch.length();
        }
        if (other.length() > 0) {
            result.add(new TextSegment(1, other.toString(), null));
        }
        return result;
    }
}
