/*
 * Immutable pair of an index letter and display text; both are fixed in the constructor, and null
 * stays null.
 */
package com.brinovan.cup.health.ui.model;

/**
 * 带索引的列表项：label 为分组索引字母，value 为显示的内容
 */
public class ListItemWithIndex {
    private final String label;
    private final String value;

    public ListItemWithIndex(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
