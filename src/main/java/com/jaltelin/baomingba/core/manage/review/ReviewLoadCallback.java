/*
 * Receives the first-page response for ReviewPresenter.loadReviews and passes it to the view's
 * showContentResult, as success with the model or as failure with a prefixed message; nothing is
 * delivered once the view stops showing.
 */
package com.jaltelin.baomingba.core.manage.review;

import com.jaltelin.baomingba.model.ReviewContentModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;

class ReviewLoadCallback extends ApiSubscriber {
    final ReviewPresenter presenter;

    ReviewLoadCallback(ReviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast assumes the request this subscribes to emits a ReviewContentModel.
        deliverReviews((ReviewContentModel) result);
    }

    public void deliverReviews(ReviewContentModel result) {
        if (presenter.isViewShowing()) {
            presenter.getActiveView().showContentResult(true, result, null);
        }
    }

    @Override
    public void onFail(NetworkResponse result) {
        if (presenter.isViewShowing()) {
            presenter.getActiveView().showContentResult(false, null, "加载失败:" + result.getMessage());
        }
    }


}
