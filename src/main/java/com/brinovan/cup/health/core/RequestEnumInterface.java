package com.brinovan.cup.health.core;

/**
 * Enum基类。
 */
public interface RequestEnumInterface {
    /**
     * restful服务的请求方法，如："POST","PUT","GET","DELETE"
     */
    String getHttpMethod();

    /**
     * 得到与模块通信的url
     */
    String getUrl();

}
