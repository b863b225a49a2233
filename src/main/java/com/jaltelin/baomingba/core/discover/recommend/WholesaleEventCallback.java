/*
 * Passes the result of the first-page goods request to WholesaleEventPresenter's view. A non-null
 * response shows its goods and banners. A null response or a failure calls hideLoading and then
 * showLoading, and nothing happens when no view is attached.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.recommend.WholesaleEventsResponse;

class WholesaleEventCallback extends ApiSubscriber<WholesaleEventsResponse> {
    final WholesaleEventPresenter presenter;

    WholesaleEventCallback(WholesaleEventPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(WholesaleEventsResponse response) {
        handleWholesaleEvents(response);
    }

    public void handleWholesaleEvents(WholesaleEventsResponse response){
        if (presenter.getActiveView() != null&&response!=null) {
            // hasMore is true only when the page is full. For example, 10 goods allow another load
            // but 7 stop paging. The 10 matches the page size requested in
            // WholesaleEventPresenter.
            presenter.getActiveView().showGoods(response.getGoods(),response.getGoods().size()>=10);
            presenter.getActiveView().showBanners(response.getBanners());
        }
        else if(presenter.getActiveView() != null) {
            presenter.getActiveView().hideLoading();
            presenter.getActiveView().showLoading();
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().hideLoading();
            presenter.getActiveView().showLoading();
        }
    }
}
