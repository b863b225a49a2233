/*
 * Receives banner lists from an RxJava stream and forwards each emitted list to the presenter's
 * active view when one is attached. Completion and errors are ignored, so a failing stream changes
 * nothing on the view.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.model.BannerModel;

import java.util.List;

import rx.Subscriber;

class BannerSubscriber extends Subscriber<List<BannerModel>> {
    final RecommendPresenter presenter;

    BannerSubscriber(RecommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(List<BannerModel> bannerModels) {
        handleBanners(bannerModels);
    }

    public void handleBanners(List<BannerModel> banners) {
        // The view may be detached when the emission arrives; the list is then dropped.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showBanners(banners);
        }
    }
}
