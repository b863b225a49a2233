/*
 * Delivers the result of GoodsPayPresenter.loadLastOrder. It casts the untyped success value to
 * GoodsOrderLastResponse and passes it to the active view.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.GoodsOrderLastResponse;

class GoodsLastOrderCallback extends ApiSubscriber {

    final GoodsPayPresenter presenter;

    GoodsLastOrderCallback(GoodsPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object bmbNetworkResponse) {
        // A success value of any other type makes this cast throw ClassCastException.
        GoodsOrderLastResponse response = (GoodsOrderLastResponse) bmbNetworkResponse;
        handleLastOrder(response);
    }

    public void handleLastOrder(GoodsOrderLastResponse response) {
        // Unlike onFail, success is delivered even when the view isn't showing, as long as one is
        // attached.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showLastOrder(response);
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewShowing() && presenter.getActiveView() != null) {
            presenter.getActiveView().showError(networkResponse);
        }
    }
}
