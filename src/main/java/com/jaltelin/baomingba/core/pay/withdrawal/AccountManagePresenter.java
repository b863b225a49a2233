/*
 * Sends the account list and account delete requests for the account management screen. Each
 * request runs on the io scheduler and delivers to the main thread, so AccountListCallback and
 * AccountDeleteCallback can touch views. A successful delete leads back to loadAccounts through
 * the view.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountManagePresenter extends BasePresenter<WithdrawalAccountsView> {

    public AccountManagePresenter(WithdrawalAccountsView activeView) {
        super(activeView);
    }

    public void loadAccounts() {
        HttpClient.getService().getCashAccounts(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountListCallback(this));
    }

    public void deleteAccounts(List<String> accountIds) {
        JSONObject body = new JSONObject();
        // fastjson writes the list as a JSON array; for example, one id "a1" gives {"ids":["a1"]}.
        body.put("ids", accountIds);
        HttpClient.getService().removeCashAccount(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountDeleteCallback(this));
    }

}
