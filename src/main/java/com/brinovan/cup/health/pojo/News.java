/*
 * Serializable, as is PictureEntity, so a whole item with its images can be passed as one
 * serialized object.
 */
package com.brinovan.cup.health.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 新闻列表页传来的一条新闻。
 */
public class News implements Serializable {
    private String title;
    private String detailUrl;
    private List<PictureEntity> imageUrls;

    public String getTitle() {
        return title;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public List<PictureEntity> getImageUrls() {
        return imageUrls;
    }
}
