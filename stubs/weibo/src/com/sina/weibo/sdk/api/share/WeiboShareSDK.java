package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;

/**
 * Plain stand-in for the Sina Weibo share service, written from this app's caller
 * (WBShareActivity). No Weibo client is present here: registerApp answers false, and a response
 * is handed on only when the intent carries one (BaseResponse.EXTRA_ERR_CODE).
 */
public class WeiboShareSDK {

    /**
     * Context and appKey are ignored here; the Weibo SDK uses the app key to register the app.
     */
    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new ShareApi();
    }

    private static class ShareApi implements IWeiboShareAPI {

        @Override
        public boolean registerApp() {
            return false;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            BaseResponse response = intent == null ? null : BaseResponse.fromBundle(intent.getExtras());
            if (response == null || handler == null) {
                return false;
            }
            handler.onResponse(response);
            return true;
        }
    }
}
