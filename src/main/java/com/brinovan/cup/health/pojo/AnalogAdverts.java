/*
 * Parsed splash-ad reply: a status string plus a nested ResultBean holding the image, jump link
 * and display time. Fields are read through getters. jumpUrl alone has a setter, so it can be
 * replaced after parsing.
 */
package com.brinovan.cup.health.pojo;

/**
 * 开屏广告接口的返回数据；status 为 "OK" 且有图片时显示广告。
 */
public class AnalogAdverts {
    private String status;
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    @Override
    public String toString() {
        // result prints through its own toString, or as "null" when absent.
        return "AnalogAdverts{status=" + status + ", result=" + result + "}";
    }

    public static class ResultBean {
        private String imgPath;
        private String jumpUrl;
        // 广告显示的秒数
        private int time;

        public String getImgPath() {
            return imgPath;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        /**
         * When the reply has no time value, this returns 0.
         */
        public int getTime() {
            return time;
        }

        @Override
        public String toString() {
            return "ResultBean{imgPath=" + imgPath + ", jumpUrl=" + jumpUrl + ", time=" + time + "}";
        }
    }
}
