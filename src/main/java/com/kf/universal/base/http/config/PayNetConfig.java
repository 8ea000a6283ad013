package com.kf.universal.base.http.config;

/**
 * 支付网络配置
 */
public class PayNetConfig {

    /**
     * 公共接口域名
     */
    public static final String commonHost = "https://common.payservice.example";

    /**
     * 支付接口域名
     */
    public static final String payHost = "https://pay.payservice.example";

    /**
     * 乘客支付路径
     */
    public static final String passengerPayPath = "/web_wallet/passenger/pay";

    /**
     * 客户端支付路径
     */
    public static final String clientPayPath = "/gulfstream/pay/v1/client/";

    /**
     * 滴滴支付路径
     */
    public static final String didiPayPath = "/gulfstream/pay/v1/didipay/";
}
