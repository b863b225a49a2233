/*
 * Holds what the server returns for an Alipay order: the order string, its signature and the
 * merchant trade number. All are plain strings set by fastjson through the setters.
 */
package com.jaltelin.baomingba.network.response.pay;

/**
 * 支付宝下单结果：待签名的订单串、签名和商户订单号
 */
public class BmbAliPayResponse {

    String orderInfo;
    String sign;
    String outTradeNo;

    public BmbAliPayResponse() {
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
