/*
 * Carries three independent values: a list of CashAccountModel entries, an int status and a
 * string. Each is stored and returned as given by its own setter and getter.
 */
package com.jaltelin.baomingba.network.response.pay;

import com.jaltelin.baomingba.model.CashAccountModel;

import java.util.List;

public class WithdrawalAccountsResponse {
    List<CashAccountModel> accounts;
    /**
     * Stays 0 until setBindStatus is called, so a zero here cannot be told apart from a value that
     * was never set.
     */
    int bindStatus;
    String lastWeixinWithdrawCash;

    public void setAccounts(List<CashAccountModel> accounts) {
        this.accounts = accounts;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setLastWeixinWithdrawCash(String lastWeixinWithdrawCash) {
        this.lastWeixinWithdrawCash = lastWeixinWithdrawCash;
    }

    public List<CashAccountModel> getAccounts() {
        return accounts;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public String getLastWeixinWithdrawCash() {
        return lastWeixinWithdrawCash;
    }
}
