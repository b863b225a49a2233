/*
 * Fetches the ID-check counts once per loadCount call. The request runs on an IO thread, and its
 * result is delivered on the Android main thread to the view held by BasePresenter. On success,
 * the left, all and used counts go to onValidateCountLoad in that order. On failure, only the
 * message goes to onValidateCountLoadFail.
 */
package com.jaltelin.baomingba.core.pay.vidpackage;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.HttpClient;
import com.jaltelin.baomingba.network.response.pay.ValidateIdCountResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the left, all and used ID-check counts for ValidateIdActivity.
 */
public class ValidateIdCountPresenter extends BasePresenter<IValidateIdCountView> {

    public ValidateIdCountPresenter(IValidateIdCountView view) {
        super(view);
    }

    /**
     * The returned subscription is not kept, so each call starts its own request, and every result
     * reaches the view if it is still active.
     */
    public void loadCount() {
        HttpClient.getService().getValidateIdCounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ValidateIdCountResponse>() {
                    @Override
                    public void onSuccess(ValidateIdCountResponse response) {
                        // When getActiveView returns null at delivery time, the counts are
                        // dropped.
                        if (getActiveView() != null) {
                            getActiveView().onValidateCountLoad(response.getVidLeftCount(),
                                    response.getVidAllCount(), response.getVidUseCount());
                        }
                    }

                    @Override
                    public void onFail(NetworkResponse fail) {
                        if (getActiveView() != null) {
                            getActiveView().onValidateCountLoadFail(fail.getMessage());
                        }
                    }
                });
    }
}
