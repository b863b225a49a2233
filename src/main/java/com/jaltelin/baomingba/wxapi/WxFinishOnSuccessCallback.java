package com.jaltelin.baomingba.wxapi;

import com.jaltelin.baomingba.account.DialogCallback;

class WxFinishOnSuccessCallback implements DialogCallback {
    final WXEntryActivity activity;

    WxFinishOnSuccessCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.finish();
    }
}
