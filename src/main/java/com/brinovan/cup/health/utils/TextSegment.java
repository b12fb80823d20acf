/*
 * A plain holder for one piece of a split string; the constructor is package-private, so only
 * classes in this package create segments, while the public fields can be read and changed from
 * anywhere.
 */
package com.brinovan.cup.health.utils;

/**
 * 文本分段：type 为 1 时是原文（拉丁字母、数字等），为 2 时是汉字，alternateText 为其拼音
 */
public class TextSegment {
    public int type;
    public String text;
    public String alternateText;

    TextSegment(int type, String text, String alternateText) {
        this.type = type;
        this.text = text;
        this.alternateText = alternateText;
    }
}
