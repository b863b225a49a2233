/*
 * Receives the result of an order action request, such as deletion, for GoodsOrderPresenter and
 * reports either success or the failure message to the presenter's active view. Both paths check
 * for a null active view first, so a result that arrives once no view is active is dropped.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class GoodsOrderActionCallback extends ApiSubscriber {

    final GoodsOrderPresenter presenter;

    GoodsOrderActionCallback(GoodsOrderPresenter goodsorderpresenter) {
        presenter = goodsorderpresenter;
    }

    @Override
    public void onSuccess(Object response) {
        // The response is cast to EmptyResponse, and its contents are never read.
        handleActionResult((EmptyResponse) response);
    }

    public void handleActionResult(EmptyResponse emptyresponse) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showActionSuccess();
        }
    }

    @Override
    public void onFail(NetworkResponse networkresponse) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showActionError(networkresponse.getMessage());
        }
    }
}
