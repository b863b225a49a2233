/*
 * Handles the outcome of the banner request for RecommendPresenter. On success it shows the
 * banners if the view is active, saves them through the presenter's dataManager and reports the
 * request finished. On failure it hides the loading state and reports the request finished.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.recommend.BannerResponse;

class BannerCallback extends ApiSubscriber<BannerResponse> {
    final RecommendPresenter presenter;

    BannerCallback(RecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BannerResponse response) {
        handleBannerResponse(response);
    }

    public void handleBannerResponse(BannerResponse response){
        if (presenter.isViewActive()) presenter.getActiveView().showBanners(response.getBanners());
        // The save starts whether or not a view is active.
        presenter.dataManager.saveBanners(response.getBanners()).subscribe();
        presenter.onRequestFinished();
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewActive()) presenter.getActiveView().hideLoading();
        presenter.onRequestFinished();
    }
}
