/*
 * Holds a recharge order reply: the WxPayModel under orderResult, and the WeChat trade number as a
 * string under wxOutTradeNo. Both are plain fields, read back unchanged.
 */
package com.jaltelin.baomingba.network.response.pay;

import com.jaltelin.baomingba.model.WxPayModel;

/**
 * 用户充值，请求订单的结果.
 */
public class BmbWxPayResponse {
    WxPayModel orderResult;
    /**
     * 微信的订单号
     */
    String wxOutTradeNo;

    public void setOrderResult(WxPayModel orderResult) {
        this.orderResult = orderResult;
    }

    public void setWxOutTradeNo(String wxOutTradeNo) {
        this.wxOutTradeNo = wxOutTradeNo;
    }

    public WxPayModel getOrderResult() {
        return orderResult;
    }

    public String getWxOutTradeNo() {
        return wxOutTradeNo;
    }
}
