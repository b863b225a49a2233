/*
 * Handles a page of wholesale goods for WholesaleEventPresenter. A response is appended to the
 * active view's goods, while a null response or a failed request is shown as an error.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.network.response.recommend.WholesaleEventsResponse;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;

class WholesaleEventsCallback extends ApiSubscriber {
    final WholesaleEventPresenter presenter;

    WholesaleEventsCallback(WholesaleEventPresenter wePre) {
        presenter = wePre;
    }

    @Override
    public void onSuccess(Object responce) {
        onWholesaleEventsLoaded((WholesaleEventsResponse) responce);
    }


    public void onWholesaleEventsLoaded(WholesaleEventsResponse wholesaleEventsResponse) {
        // With 12 goods the more flag is true and with 7 it is false. When there is no active
        // view, neither branch reaches any view.
        if(presenter.getActiveView() != null && wholesaleEventsResponse != null) {
            // a full page of 10 goods means more may follow
            presenter.getActiveView().appendGoods(wholesaleEventsResponse.getGoods(),wholesaleEventsResponse.getGoods().size()>=10);
        } else if(presenter.getActiveView()!=null) {
            // A null response leads here and is shown with an empty message.
            presenter.getActiveView().showError("");
        }
    }


    @Override
    public void onFail(NetworkResponse errorResponse) {
        // A failed request passes the error response's message to the view.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showError(errorResponse.getMessage());
        }
    }
}
