/*
 * Receives the result of the applicable-stores request. A success is cast to the store response
 * and shown by the presenter's active view, and a failure passes its message to that view's error
 * display. When the view is no longer active, both paths do nothing, so a reply that arrives late
 * is dropped.
 */
package com.jaltelin.baomingba.core.coupon;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ResponseCallback;
import com.jaltelin.baomingba.network.response.coupon.ApplicableStoreResponse;

class ApplicableStoresCallback extends ResponseCallback {

    final ApplicableStoresPresenter presenter;

    ApplicableStoresCallback(ApplicableStoresPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object resultObject) {
        showStores((ApplicableStoreResponse) resultObject);
    }

    public void showStores(ApplicableStoreResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showApplicableStores(response);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showError(response.getMessage());
        }
    }
}
