/*
 * Holds the WeChat Pay order result the server returns, one string per field, filled by fastjson
 * through the setters so the values can be copied into the SDK's payment request. Only packageName
 * has a JSON key that differs from its Java name.
 */
package com.jaltelin.baomingba.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 微信支付下单结果，用于发起 PayReq
 */
public class WxPayModel {

    String appid;
    String partnerid;
    String prepayid;
    String noncestr;
    String timestamp;
    /**
     * package is a reserved word in Java, so no field can carry that name; the annotation makes
     * fastjson read and write this field under the JSON key package.
     */
    @JSONField(name = "package")
    String packageName;
    String sign;

    public WxPayModel() {
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
