/*
 * Handles the response of loadOrdersWithTag. A success sends the order list to the active view's
 * onSearchResults and a failure sends the error to onSearchFailed; both are skipped when
 * getActiveView returns null.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.GoodsOrderListResponse;

class GoodsOrderReplaceCallback extends ApiSubscriber {
    GoodsOrderReplaceCallback(GoodsOrderListPresenter presenter) {
        this.presenter = presenter;
    }

    final GoodsOrderListPresenter presenter;

    @Override
    public void onSuccess(Object t) {
        // The cast requires a GoodsOrderListResponse; any other emitted type throws
        // ClassCastException.
        handleOrdersReplace((GoodsOrderListResponse) t);
    }

    public void handleOrdersReplace(GoodsOrderListResponse t) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onSearchResults(t.getGoodorders());
        }
    }

    @Override
    public void onFail(NetworkResponse errorResponse) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onSearchFailed(errorResponse);
        }
    }
}
