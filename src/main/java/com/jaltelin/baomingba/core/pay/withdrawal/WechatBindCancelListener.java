/*
 * Takes no action when its dialog button is clicked; it neither sets a result nor finishes the
 * activity.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class WechatBindCancelListener implements DialogClickListener {

    final WithdrawalAllAccountActivity activity;

    WechatBindCancelListener(WithdrawalAllAccountActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {

    }
}
