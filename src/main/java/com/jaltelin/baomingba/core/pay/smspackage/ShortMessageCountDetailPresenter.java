package com.jaltelin.baomingba.core.pay.smspackage;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShortMessageCountDetailPresenter extends BasePresenter<IShortMessageCountDetailView> {
    public static final int PAGE_SIZE = 20;

    public ShortMessageCountDetailPresenter(IShortMessageCountDetailView view) {
        super(view);
    }

    public void refreshData() {
        HttpClient.getService().getShortMessageFlows(null, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FlowsRefreshCallback(this));
    }

    public void loadBalanceNextPage(String lastAnchor) {
        HttpClient.getService().getShortMessageFlows(lastAnchor, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FlowsNextPageCallback(this));
    }
}
