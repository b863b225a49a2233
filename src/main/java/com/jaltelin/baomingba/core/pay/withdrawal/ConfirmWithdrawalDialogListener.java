/*
 * Confirms a withdrawal by opening the pay-password dialog. It first turns the typed amount into
 * cents and shows it on the dialog, and only does so when the account has a pay password.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.utils.MoneyUtil;
import com.jaltelin.baomingba.utils.NavigationUtils;

class ConfirmWithdrawalDialogListener implements DialogClickListener {
    final WithdrawalCashActivity activity;
    ConfirmWithdrawalDialogListener(WithdrawalCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        // Read before the password check; text that MoneyUtil.parseCents cannot handle fails here,
        // outside the try block.
        long cents = MoneyUtil.parseCents(
                this.activity.withdrawalNumber.getText().toString());
        // With no pay password set, the click ends here and nothing is shown.
        if (AccountManager.getInstance().getAccountInfo().isHasPayPasswd()) {
            try {
                // A formatting failure is only printed, so the dialog still opens without the
                // amount set.
                this.activity.payPasswordDialog.setAmount(MoneyUtil.centsToYuanGrouped(cents));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Asks for the keyboard 200 ms later, giving the password dialog time to appear before
            // input focus is needed.
            NavigationUtils.showKeyboardDelayed(this.activity, 200L);
            this.activity.payPasswordDialog.show();
        }
    }
}
