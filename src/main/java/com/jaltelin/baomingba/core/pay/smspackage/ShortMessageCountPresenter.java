package com.jaltelin.baomingba.core.pay.smspackage;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShortMessageCountPresenter extends BasePresenter<IShortMessageCountView> {

    public ShortMessageCountPresenter(IShortMessageCountView view) {
        super(view);
    }

    public void loadCount() {
        HttpClient.getService().getSmsAllCounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ShortMessageCountCallback(this)
        );
    }
}
