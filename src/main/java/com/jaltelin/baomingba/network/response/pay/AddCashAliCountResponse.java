/*
 * Wraps the CashAccountModel returned when a withdrawal account is added. The field stays null if
 * the reply has no account key.
 */
package com.jaltelin.baomingba.network.response.pay;

import com.jaltelin.baomingba.model.CashAccountModel;

/**
 * 添加提现的支付宝账户的服务器返回.
 */
public class AddCashAliCountResponse {
    CashAccountModel account;

    public void setAccount(CashAccountModel account) {
        this.account = account;
    }

    public CashAccountModel getAccount() {
        return account;
    }
}
