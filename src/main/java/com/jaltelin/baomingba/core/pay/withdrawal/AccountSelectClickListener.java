/*
 * Ends the account picker with the tapped account as its result. The model goes under
 * LATEST_SELECTED_ACCOUNT with type 2, then the activity sets RESULT_OK and finishes.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jaltelin.baomingba.model.CashAccountModel;

class AccountSelectClickListener implements View.OnClickListener {
    final AccountListAdapter adapter;
    final CashAccountModel account;

    AccountSelectClickListener(AccountListAdapter adapter, CashAccountModel account) {


        this.adapter = adapter;
        this.account = account;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent();
        i.putExtra("LATEST_SELECTED_ACCOUNT", account);
        i.putExtra("LATEST_SELECTED_ACCOUNT_TYPE", 2);
        // setResult has to come before finish, or the caller would not receive this intent.
        adapter.activity.setResult(Activity.RESULT_OK, i);
        adapter.activity.finish();
    }
}
