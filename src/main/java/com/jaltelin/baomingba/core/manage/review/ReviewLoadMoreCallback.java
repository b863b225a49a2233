/*
 * Receives a later page for ReviewPresenter.loadMoreReviews and passes it to the view's
 * showContentUpdate, which appends it, or a failure with a prefixed message; nothing is delivered
 * once the view stops showing.
 */
package com.jaltelin.baomingba.core.manage.review;

import com.jaltelin.baomingba.model.ReviewContentModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;

class ReviewLoadMoreCallback extends ApiSubscriber {
    final ReviewPresenter presenter;

    ReviewLoadMoreCallback(ReviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast assumes the request this subscribes to emits a ReviewContentModel.
        deliverMoreReviews((ReviewContentModel) result);
    }

    public void deliverMoreReviews(ReviewContentModel result) {
        if (presenter.isViewShowing()) {
            presenter.getActiveView().showContentUpdate(true, result, null);
        }
    }

    @Override
    public void onFail(NetworkResponse result) {
        if (presenter.isViewShowing()) {
            presenter.getActiveView().showContentUpdate(false, null, "加载失败:" + result.getMessage());
        }
    }

}
