/*
 * Starts an Alipay payment without blocking the caller: pay checks the network through PhoneUtils,
 * then either runs a PayRunnable on a new thread or sends the handler a what = 3 message.
 */
package com.jaltelin.baomingba.core.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.jaltelin.baomingba.utils.PhoneUtils;

public class PayLauncher {

    /**
     * Package-private so PayRunnable can read the activity and handler directly.
     */
    Activity activity;
    Handler handler;

    public PayLauncher(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void pay(String orderInfo) {
        // Without a network (status 0) no payment thread starts; the handler gets a message with
        // what = 3 instead.
        if (PhoneUtils.getNetworkStatus(activity) != 0) {
            PayRunnable payRunnable = new PayRunnable(this, orderInfo);
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            Message msg = new Message();
            msg.what = 3;
            handler.sendMessage(msg);
        }
    }


}
