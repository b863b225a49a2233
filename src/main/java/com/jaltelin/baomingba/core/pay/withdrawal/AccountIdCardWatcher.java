/*
 * A TextWatcher that acts only after an edit has been applied, by calling refreshConfirmButton on
 * the owning activity; the two earlier callbacks do nothing.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-dims the confirm button after each edit of the ID card number field.
 */
class AccountIdCardWatcher implements TextWatcher {
    final WithdrawalCashAddAccountActivity activity;

    AccountIdCardWatcher(WithdrawalCashAddAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // do nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs for every change to the field, including a programmatic setText, so the button
        // state follows the field contents.
        activity.refreshConfirmButton();
    }
}
