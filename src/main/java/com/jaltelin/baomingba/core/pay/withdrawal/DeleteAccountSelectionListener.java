/*
 * Runs the delete chosen from the long-press menu. Index 0 is the only item
 * AccountLongClickListener offers, so any other index does nothing. For that item it shows the
 * activity's loading dialog, stores the account as selectedAccount, and asks the presenter to
 * delete a one-element id list.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.view.View;

import com.jaltelin.baomingba.component.dialog.DialogSelectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

import java.util.Arrays;

class DeleteAccountSelectionListener implements DialogSelectionListener {
    final AccountLongClickListener parentListener;

    DeleteAccountSelectionListener(AccountLongClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onSelection(SmartDialog smartDialog, View view, int which, CharSequence charSequence) {
        if (which == 0) {
            parentListener.adapter.activity.loadingDialog.setTitle("正在删除...");
            parentListener.adapter.activity.loadingDialog.show();
            parentListener.adapter.activity.selectedAccount = parentListener.adapter.activity.accounts.get(parentListener.position);
            parentListener.adapter.activity.presenter.deleteAccounts(Arrays.asList(parentListener.adapter.activity.accounts.get(parentListener.position).getAccountId()));
        }
    }
}
