/*
 * The field name matches the JSON key, hence the underscore in the getter.
 */
package com.brinovan.cup.health.pojo;

/**
 * 浏览器打开本应用时 jsonstr 参数中的数据。
 */
public class DataFromBrowser {
    private String open_url;

    public String getOpen_url() {
        return open_url;
    }
}
