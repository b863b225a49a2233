package com.jaltelin.baomingba.wxapi;

import com.jaltelin.baomingba.account.DialogCallback;

class WxFinishOnFailureCallback implements DialogCallback {
    final WXEntryActivity activity;

    WxFinishOnFailureCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
