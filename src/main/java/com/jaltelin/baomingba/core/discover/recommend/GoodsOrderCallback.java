/*
 * Passes the latest goods order reply to the presenter's view as showOrder, or a failure's message
 * as showLoadError.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.GoodsOrderLastResponse;

/**
 * Loads the latest goods order for an event. Results are dropped when no view is attached.
 */
class GoodsOrderCallback extends ApiSubscriber {

    final GoodsOrderPresenter presenter;

    GoodsOrderCallback(GoodsOrderPresenter goodsorderpresenter) {
        presenter = goodsorderpresenter;
    }

    @Override
    public void onSuccess(Object response) {
        // A result of any other type throws ClassCastException here, while a null result passes
        // the cast.
        handleOrder((GoodsOrderLastResponse) response);
    }

    public void handleOrder(GoodsOrderLastResponse goodsorderlastresponse) {
        // Only attachment is checked, not whether the view is showing.
        if (presenter.getActiveView() != null) {
            // Unlike WholesaleEventsCallback, a null response is passed to the view unchanged.
            presenter.getActiveView().showOrder(goodsorderlastresponse);
        }
    }

    @Override
    public void onFail(NetworkResponse networkresponse) {
        if (presenter.getActiveView() != null) {
            // Only the message text is passed on, not the full NetworkResponse.
            presenter.getActiveView().showLoadError(networkresponse.getMessage());
        }
    }

}
