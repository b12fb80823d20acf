/*
 * Mutable holder for a pay callback URL, a mall URL and a back-handling flag. Until they are set,
 * both URLs are null and isBackHandH5 is false.
 */
package com.brinovan.cup.health.pojo;

/**
 * WebNativeConstant 在内存中保存的H5数据。
 */
public class H5ConstantBean {
    private String payCallBackUrl;
    private String mallUrl;
    private boolean isBackHandH5;

    public String getPayCallBackUrl() {
        return payCallBackUrl;
    }

    public void setPayCallBackUrl(String payCallBackUrl) {
        this.payCallBackUrl = payCallBackUrl;
    }

    public String getMallUrl() {
        return mallUrl;
    }

    public void setMallUrl(String mallUrl) {
        this.mallUrl = mallUrl;
    }

    public boolean isBackHandH5() {
        return isBackHandH5;
    }

    public void setIsBackHandH5(boolean isBackHandH5) {
        this.isBackHandH5 = isBackHandH5;
    }
}
