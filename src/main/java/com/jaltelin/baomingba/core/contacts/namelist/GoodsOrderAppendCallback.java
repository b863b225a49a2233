/*
 * Receives the result of loadMoreOrders and forwards the order list to the active view's
 * onLoadedMore, or the failure to onLoadMoreFailed.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.GoodsOrderListResponse;

class GoodsOrderAppendCallback extends ApiSubscriber {
    GoodsOrderAppendCallback(GoodsOrderListPresenter presenter) {
        this.presenter = presenter;
    }

    final GoodsOrderListPresenter presenter;

    @Override
    public void onSuccess(Object t) {
        // The cast requires the request to emit a GoodsOrderListResponse; any other type throws
        // ClassCastException.
        handleOrdersAppend((GoodsOrderListResponse) t);
    }

    public void handleOrdersAppend(GoodsOrderListResponse t) {
        // The view is read fresh on each callback, so a response that arrives after the view is
        // gone is dropped instead of hitting null.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onLoadedMore(t.getGoodorders());
        }
    }

    @Override
    public void onFail(NetworkResponse errorResponse) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onLoadMoreFailed(errorResponse);
        }
    }
}
