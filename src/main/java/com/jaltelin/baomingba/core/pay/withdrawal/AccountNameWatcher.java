/*
 * Adds nothing to AccountIdCardWatcher; every edit calls refreshConfirmButton on the same
 * activity.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

/**
 * Re-dims the confirm button after each edit of the account name field, as AccountIdCardWatcher
 * does for the ID card number.
 */
class AccountNameWatcher extends AccountIdCardWatcher {

    AccountNameWatcher(WithdrawalCashAddAccountActivity activity) {
        super(activity);
    }
}
