/*
 * Fetches the cash balance from the server on the IO scheduler and delivers it on the main thread
 * to BalanceCallback, which passes it to the attached WalletBalanceView. WalletActivity calls
 * loadBalance on create and on every resume.
 */
package com.jaltelin.baomingba.core.pay.wallet;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WalletPresenter extends BasePresenter<WalletBalanceView> {

    public WalletPresenter(WalletBalanceView view) {
        super(view);
    }

    public void loadBalance() {
        HttpClient.getService().getCashBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BalanceCallback(this));
    }
}
