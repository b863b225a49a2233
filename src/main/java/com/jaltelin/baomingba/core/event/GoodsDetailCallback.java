/*
 * Receives the reply to GoodsDetailPresenter's goods detail request and hands the GoodsModel from
 * getGood to the presenter's active view.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.model.GoodsModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiCallback;
import com.jaltelin.baomingba.network.response.events.GoodsGenericResponse;

class GoodsDetailCallback extends ApiCallback<GoodsGenericResponse<GoodsModel>> {

    final GoodsDetailPresenter presenter;

    GoodsDetailCallback(GoodsDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(GoodsGenericResponse<GoodsModel> bmbNetworkResponse, okhttp3.Headers response) {
        GoodsModel goods = bmbNetworkResponse.getGood();
        // Success is delivered whenever a view is attached, even while that view is not showing.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showGoods(goods);
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        // Failures are shown only while the view is both attached and showing. Otherwise the error
        // is dropped.
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().showGoodsError(networkResponse);
        }
    }
}
