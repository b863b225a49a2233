/*
 * Ends the account picker with the bound WeChat account as its result: a fixed display label under
 * LATEST_SELECTED_ACCOUNT and type 3. Type 3 sets this result apart from the type 2 used for
 * accounts picked from the list. The result is set before finish so that it reaches the caller.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.app.Activity;
import android.content.Intent;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class WechatAccountPickListener implements DialogClickListener {

    final WithdrawalAllAccountActivity activity;

    WechatAccountPickListener(WithdrawalAllAccountActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        Intent i = new Intent();
        i.putExtra("LATEST_SELECTED_ACCOUNT", "微信账号（已绑定）");
        i.putExtra("LATEST_SELECTED_ACCOUNT_TYPE", 3);
        activity.setResult(Activity.RESULT_OK, i);
        activity.finish();
    }
}
