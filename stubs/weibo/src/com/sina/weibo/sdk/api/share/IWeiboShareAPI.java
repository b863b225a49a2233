package com.sina.weibo.sdk.api.share;

import android.content.Intent;

/**
 * Plain stand-in for the Sina Weibo share service, written from this app's caller
 * (WBShareActivity): the share handle WeiboShareSDK.createWeiboAPI gives.
 */
public interface IWeiboShareAPI {

    /** Registers the app with the Weibo client; false when no client is installed. */
    boolean registerApp();

    /**
     * Hands the share response the intent carries to the handler; false (and no call) when the
     * intent carries none.
     */
    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
