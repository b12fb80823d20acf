/*
 * Holds one search-history string; setContent returns the item, so creating it and setting its
 * content can be chained.
 */
package com.brinovan.cup.health.ui.adapter;

/**
 * 一条搜索历史
 */
public class HistoryItem {
    private String content;

    public HistoryItem setContent(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return content;
    }
}
