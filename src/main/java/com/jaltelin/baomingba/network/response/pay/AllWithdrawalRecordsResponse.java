/*
 * Holds the CashWithdrawalRecordModel entries of a withdrawal-records reply under the JSON key
 * cashInfoList. No filtering or sorting is applied here.
 */
package com.jaltelin.baomingba.network.response.pay;

import com.jaltelin.baomingba.model.CashWithdrawalRecordModel;

import java.util.List;

/**
 * 提现记录返回
 */
public class AllWithdrawalRecordsResponse {
    List<CashWithdrawalRecordModel> cashInfoList;

    public void setCashInfoList(List<CashWithdrawalRecordModel> cashInfoList) {
        this.cashInfoList = cashInfoList;
    }

    public List<CashWithdrawalRecordModel> getCashInfoList() {
        return cashInfoList;
    }
}
