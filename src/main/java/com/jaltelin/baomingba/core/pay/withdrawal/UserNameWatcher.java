/*
 * Behaves exactly as AccountIdCardWatcher, calling the activity's refreshConfirmButton after each
 * edit of its field.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

/**
 * Re-dims the confirm button after each edit of the real name field, as AccountIdCardWatcher does
 * for the ID card number.
 */
class UserNameWatcher extends AccountIdCardWatcher {

    UserNameWatcher(WithdrawalCashAddAccountActivity activity) {
        super(activity);
    }
}
