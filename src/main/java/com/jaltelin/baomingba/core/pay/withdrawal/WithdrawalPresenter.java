/*
 * Builds and sends the withdrawal screen's requests: the account list, the account status, a
 * withdrawal to a named account and a WeChat withdrawal. Each request runs on the io scheduler,
 * and its result is observed on the main thread. Each result goes to its own callback, which calls
 * the view obtained from getActiveView.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import com.alibaba.fastjson.JSONObject;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawalPresenter extends BasePresenter<WithdrawalView> {

    public WithdrawalPresenter(WithdrawalView activeView) {
        super(activeView);
    }

    public void loadWithdrawalAccounts() {
        // This is the same request with the same argument as AccountManagePresenter.loadAccounts,
        // but the result is routed to WithdrawalAccountsCallback and this presenter's view.
        HttpClient.getService().getCashAccounts(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WithdrawalAccountsCallback(this));
    }

    public void loadAccountStatus() {
        HttpClient.getService().getCashDealRefund()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WithdrawalFetchCallback(this));
    }

    /**
     * Amount, account and account name go in one JSON body. Success reaches onSubmitSuccess and
     * failure reaches showError.
     */
    public void submitWithdrawal(String account, String accountName, Long cashNum) {
        JSONObject body = new JSONObject();
        body.put("cashNum", cashNum);
        body.put("cashAccount", account);
        body.put("cashAccountName", accountName);
        HttpClient.getService().applyCash(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WithdrawalSubmitCallback(this));
    }

    public void submitWithdrawalByWx(Long cashNum) {
        JSONObject body = new JSONObject();
        // The body carries only the fixed ps value 2 and the amount; for example, a cashNum of
        // 1000 gives {"ps":2,"cashNum":1000}.
        body.put("ps", 2);
        body.put("cashNum", cashNum);
        HttpClient.getService().withdrawWeixin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WithdrawalApplyCallback(this));
    }
}
