package com.jaltelin.baomingba;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jaltelin.baomingba.component.customView.ToastUtil;

/**
 * Short-lived screen that receives the share result and closes itself once it arrives.
 */
public class WBShareActivity extends Activity implements com.sina.weibo.sdk.api.share.e {

    private com.sina.weibo.sdk.api.share.f shareApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareApi = com.sina.weibo.sdk.api.share.i.a(this, "WEIBO_APP_KEY_PLACEHOLDER");
        shareApi.a();
        shareApi.a(getIntent(),this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance gets its new intent here and passes it through the same call as in
        // onCreate.
        shareApi.a(intent,this);
    }

    @Override
    public void a(com.sina.weibo.sdk.api.share.c response) {
        switch (response.b) {
            case 0: // 成功
                ToastUtil.show(this,"分享成功",0);
                break;
            case 1: // 取消
                ToastUtil.show(this,"取消分享",0);
                break;
            case 2: // 失败
                ToastUtil.show(this, " 分享失败: "+ response.c,0);
                break;
            // Other values show no message, but the activity still finishes.
            default:
                break;
        }

        finish();
    }
}
