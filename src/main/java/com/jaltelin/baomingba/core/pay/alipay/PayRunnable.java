/*
 * Runs on the thread PayLauncher starts: it passes the order string to the Alipay SDK's PayTask,
 * then sends the returned result string to the launcher's handler as a message with what = 1.
 */
package com.jaltelin.baomingba.core.pay.alipay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {
    final PayLauncher launcher;
    final String orderInfo;

    PayRunnable(PayLauncher launcher, String orderInfo) {
        this.launcher = launcher;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(launcher.activity);
        String result = alipay.pay(orderInfo);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        launcher.handler.sendMessage(msg);
    }
}
