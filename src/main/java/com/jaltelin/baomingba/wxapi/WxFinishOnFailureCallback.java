/*
 * Confirm handler for the deregistered-account dialog; confirming the dialog closes the WeChat
 * entry activity.
 */
package com.jaltelin.baomingba.wxapi;

import com.jaltelin.baomingba.account.ConfirmCallback;

class WxFinishOnFailureCallback implements ConfirmCallback {
    final WXEntryActivity activity;

    WxFinishOnFailureCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
