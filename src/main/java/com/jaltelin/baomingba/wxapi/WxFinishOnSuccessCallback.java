/*
 * Confirm handler for the banned-account dialog; confirming it closes the WeChat entry activity
 * and ends the login attempt.
 */
package com.jaltelin.baomingba.wxapi;

import com.jaltelin.baomingba.account.ConfirmCallback;

class WxFinishOnSuccessCallback implements ConfirmCallback {
    final WXEntryActivity activity;

    WxFinishOnSuccessCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
