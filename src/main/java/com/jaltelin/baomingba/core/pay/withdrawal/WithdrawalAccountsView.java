/*
 * Contract for a withdrawal-accounts screen, letting other code ask it to load accounts and hand
 * it the loaded accounts or the errors from loading and deleting.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.pay.WithdrawalAccountsResponse;

public interface WithdrawalAccountsView extends BaseView {

    void loadAccounts();

    void showLoadError(NetworkResponse response);

    void showAccounts(WithdrawalAccountsResponse response);

    void showDeleteError(NetworkResponse response);
}
