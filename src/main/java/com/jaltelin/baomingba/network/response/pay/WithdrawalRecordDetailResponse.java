/*
 * Wraps one CashWithdrawalRecordModel; the getter returns null until setCashInfo is called, and
 * after that it returns exactly the reference that was stored.
 */
package com.jaltelin.baomingba.network.response.pay;

import com.jaltelin.baomingba.model.CashWithdrawalRecordModel;

public class WithdrawalRecordDetailResponse {
    CashWithdrawalRecordModel cashInfo;

    public void setCashInfo(CashWithdrawalRecordModel cashInfo) {
        this.cashInfo = cashInfo;
    }

    public CashWithdrawalRecordModel getCashInfo() {
        return cashInfo;
    }
}
