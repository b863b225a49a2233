/*
 * Receives the Weibo share result: it registers the share API, passes the launch intent and any
 * later intent to it, shows a toast for success, cancel or failure, and then finishes.
 */
package com.jaltelin.baomingba;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jaltelin.baomingba.component.customView.ToastUtil;

public class WBShareActivity extends Activity implements com.sina.weibo.sdk.api.share.IWeiboHandler.Response {

    private com.sina.weibo.sdk.api.share.IWeiboShareAPI shareApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareApi = com.sina.weibo.sdk.api.share.WeiboShareSDK.createWeiboAPI(this, "WEIBO_APP_KEY_PLACEHOLDER");
        shareApi.registerApp();
        shareApi.handleWeiboResponse(getIntent(),this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Needed when the activity is already running and the share result is delivered again as a
        // new intent.
        shareApi.handleWeiboResponse(intent,this);
    }

    @Override
    public void onResponse(com.sina.weibo.sdk.api.share.BaseResponse response) {
        switch (response.errCode) {
            case 0: // 成功
                ToastUtil.show(this,"分享成功",0);
                break;
            case 1: // 取消
                ToastUtil.show(this,"取消分享",0);
                break;
            case 2: // 失败
                ToastUtil.show(this, " 分享失败: "+ response.errMsg,0);
                break;
            // Any other code finishes without a toast.
            default:
                break;
        }

        // Runs after every response, whatever the code, so this activity never stays open.
        finish();
    }
}
