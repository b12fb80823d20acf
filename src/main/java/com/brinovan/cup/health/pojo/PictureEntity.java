/*
 * Serializable so it can travel inside a serialized News item.
 */
package com.brinovan.cup.health.pojo;

import java.io.Serializable;

/**
 * 新闻图片；simage 为小图地址。
 */
public class PictureEntity implements Serializable {
    private String simage;

    public String getSimage() {
        return simage;
    }
}
