package com.sina.weibo.sdk.api.share;

/**
 * Plain stand-in for the Sina Weibo share service, written from this app's caller
 * (WBShareActivity): the callback that receives a share result.
 */
public interface IWeiboHandler {

    interface Response {
        void onResponse(BaseResponse response);
    }
}
