/*
 * Handles the response of loadOrders by sending the order list to onRefreshed, or a failure to
 * onRefreshFailed, on the presenter's active view. The view is checked for null first, so a
 * response that outlives its view is ignored.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.GoodsOrderListResponse;

class GoodsOrderSetCallback extends ApiSubscriber {
    GoodsOrderSetCallback(GoodsOrderListPresenter presenter) {
        this.presenter = presenter;
    }

    final GoodsOrderListPresenter presenter;

    @Override
    public void onSuccess(Object t) {
        // The cast requires a GoodsOrderListResponse; anything else throws ClassCastException.
        handleOrdersSet((GoodsOrderListResponse) t);
    }

    public void handleOrdersSet(GoodsOrderListResponse t) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onRefreshed(t.getGoodorders());
        }
    }

    @Override
    public void onFail(NetworkResponse errorResponse) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onRefreshFailed(errorResponse);
        }
    }
}
