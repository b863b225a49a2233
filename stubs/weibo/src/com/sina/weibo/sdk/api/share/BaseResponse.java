package com.sina.weibo.sdk.api.share;

import android.os.Bundle;

/**
 * Plain stand-in for the Sina Weibo share service, written from this app's caller
 * (WBShareActivity): a share result, errCode 0 success, 1 cancelled, 2 failed.
 */
public class BaseResponse {

    /** Intent extras that carry a response back to the sharing app. */
    public static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";
    public static final String EXTRA_ERR_MSG = "_weibo_resp_errstr";

    public int errCode;
    public String errMsg;

    /** Reads the response from the extras, or null when they carry none. */
    static BaseResponse fromBundle(Bundle extras) {
        if (extras == null || !extras.containsKey(EXTRA_ERR_CODE)) {
            return null;
        }
        BaseResponse response = new BaseResponse();
        response.errCode = extras.getInt(EXTRA_ERR_CODE);
        response.errMsg = extras.getString(EXTRA_ERR_MSG);
        return response;
    }
}
