/*
 * Broadcast receiver that, on any broadcast, creates a WeChat API instance with no app id. It then
 * registers that instance under a fixed app id string.
 */
package com.jaltelin.baomingba.core.pay.wxpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class BmbWxPayReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        // The intent's action and extras are ignored; every broadcast triggers the same
        // registration.
        api.registerApp("YOUR_WX_APP_ID");
    }
}
