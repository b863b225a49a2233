/*
 * Returns the bound WeChat account with type 3 and finishes the picker, in the same way as
 * WechatAccountPickListener. Before that, it calls UserPrefs.setWxPayTipShown, so the preference
 * is stored before the activity goes away.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.app.Activity;
import android.content.Intent;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.data.session.UserPrefs;

class WechatBindConfirmListener implements DialogClickListener {

    final WithdrawalAllAccountActivity activity;

    WechatBindConfirmListener(WithdrawalAllAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        UserPrefs.getInstance().setWxPayTipShown();
        Intent i = new Intent();
        i.putExtra("LATEST_SELECTED_ACCOUNT", "微信账号（已绑定）");
        i.putExtra("LATEST_SELECTED_ACCOUNT_TYPE", 3);
        activity.setResult(Activity.RESULT_OK, i);
        activity.finish();
    }
}
