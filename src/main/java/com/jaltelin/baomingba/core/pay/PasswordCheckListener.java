/*
 * When the dialog is clicked and the account already has a pay password, opens the activity's
 * password dialog with the cost filled in as its amount. It asks for the keyboard after a 200 ms
 * delay. Without a pay password the click does nothing.
 */
package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.utils.NavigationUtils;

class PasswordCheckListener implements DialogClickListener {

    final BMBPayActivity activity;

    PasswordCheckListener(BMBPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        if (AccountManager.getInstance().getAccountInfo().isHasPayPasswd()) {
            try {
                // If setting the amount throws, the stack trace is printed and the dialog is still
                // shown.
                activity.passwordDialog.setAmount(String.valueOf(activity.cost));
            } catch (Exception e) {
                e.printStackTrace();
            }
            NavigationUtils.showKeyboardDelayed(activity, 200L);
            activity.passwordDialog.show();
        }
    }
}
