/*
 * Handles the response of loadOrdersFiltered, turning a GoodsOrderListResponse or a
 * NetworkResponse error into a call on the presenter's active view.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.GoodsOrderListResponse;

/**
 * Passes results to onSearchLoadedMore and a failure to onSearchLoadMoreFailed. Both are dropped
 * when no view is active.
 */
class GoodsOrderPageCallback extends ApiSubscriber {
    GoodsOrderPageCallback(GoodsOrderListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only getActiveView is used on it, and it is called again in each callback, so a view
     * detached between request and response receives nothing.
     */
    final GoodsOrderListPresenter presenter;

    @Override
    public void onSuccess(Object t) {
        // The cast requires the emitted object to be a GoodsOrderListResponse, or it throws
        // ClassCastException.
        handlePageOrders((GoodsOrderListResponse) t);
    }

    public void handlePageOrders(GoodsOrderListResponse t) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onSearchLoadedMore(t.getGoodorders());
        }
    }

    @Override
    public void onFail(NetworkResponse errorResponse) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onSearchLoadMoreFailed(errorResponse);
        }
    }
}
