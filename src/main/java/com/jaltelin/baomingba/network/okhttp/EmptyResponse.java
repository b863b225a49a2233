/*
 * fastjson fills both fields through the setters. A new instance has errCode 0, so it already
 * reads as success until the server sets another code.
 */
package com.jaltelin.baomingba.network.okhttp;

/**
 * 服务器返回的基础结构：errCode 为 0 表示成功，errMsg 为错误信息，其余字段平铺在同一层。
 * Also the response type of endpoints that carry no payload.
 */
public class EmptyResponse {

    int errCode;

    String errMsg;

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
