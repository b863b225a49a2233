package com.jaltelin.baomingba.core.pay.withdrawal;

import android.view.View;

import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;

/**
 * Shows a one-item menu whose entry deletes the account at the stored position.
 */
class AccountLongClickListener implements View.OnLongClickListener {
    final AccountListAdapter adapter;
    final int position;

    AccountLongClickListener(AccountListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        new SmartDialogBuilder(adapter.mContext)
                .items(new String[]{"删除帐号"})
                .itemsCallback(new DeleteAccountSelectionListener(this)).show();
        // Returning true consumes the long press, so the row's click listener does not
        // fire when the finger is released.
        return true;
    }
}
