/*
 * Read-only view of the home pop-up ad reply. There are no setters, so callers see only what
 * parsing filled in, and absent fields stay null.
 */
package com.brinovan.cup.health.pojo;

/**
 * 首页弹窗广告接口的返回数据。
 */
public class AdModel {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        // 广告更新时间，同一时间的广告只弹一次
        private String updateTime;
        // 点击广告打开的链接
        private String imgLink;
        private String imgPath;

        public String getUpdateTime() {
            return updateTime;
        }

        public String getImgLink() {
            return imgLink;
        }

        public String getImgPath() {
            return imgPath;
        }

        @Override
        public String toString() {
            // Meant for logging, and null fields print as "null".
            return "ResultBean{updateTime=" + updateTime + ", imgLink=" + imgLink + ", imgPath=" + imgPath + "}";
        }
    }
}
