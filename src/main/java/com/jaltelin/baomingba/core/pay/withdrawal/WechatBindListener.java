/*
 * Starts WeChat authorization from the account picker when the dialog button is clicked, by
 * handing the activity to WXEntryActivity.startWeixinAuth. It sets no result and does not finish
 * the activity.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.wxapi.WXEntryActivity;

class WechatBindListener implements DialogClickListener {
    final WithdrawalAllAccountActivity activity;

    WechatBindListener(WithdrawalAllAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        WXEntryActivity.startWeixinAuth(activity);
    }
}
