/*
 * Declares the view methods that the withdrawal presenter's callbacks call. The account list
 * result goes to showAccounts or showMessage, and the status check goes to showEmptyResult or
 * showSubmitError. The WeChat withdrawal goes to onApplySuccess or showLoadError.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;
import com.jaltelin.baomingba.network.response.pay.WithdrawalAccountsResponse;

public interface WithdrawalView extends BaseView {
    void showError(NetworkResponse response);

    void showEmptyResult(EmptyResponse data);

    void showAccounts(WithdrawalAccountsResponse data);

    void showLoadError(NetworkResponse response);

    void showMessage(String currentStatus);

    void onSubmitSuccess();

    void showSubmitError(NetworkResponse response);

    void onApplySuccess();
}
