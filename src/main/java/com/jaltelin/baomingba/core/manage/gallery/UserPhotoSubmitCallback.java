/*
 * Last network step of adding photos to a user's wall. It receives the server's reply to the
 * submitted photo names. The returned photo ids go to the view, or the failure response goes to
 * onUploadFailed, each only while the view is active.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventGalleryUploadPhotosResponse;

/**
 * Result of submitUserPhotos. It reports success and failure through the same view methods as
 * PhotoSubmitCallback, so the view sees both flows the same way.
 */
class UserPhotoSubmitCallback extends ApiSubscriber {
    final EventGalleryPhotoListPresenter presenter;
    UserPhotoSubmitCallback(EventGalleryPhotoListPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(Object t) {
        // Raw-typed subscriber, so the reply is cast to EventGalleryUploadPhotosResponse here.
        handleUserSubmitResult((EventGalleryUploadPhotosResponse) t);
    }

    public void handleUserSubmitResult(EventGalleryUploadPhotosResponse response) {
        if (presenter.isViewActive()) {
            // Only the ids reach the view; nothing else in the response is read.
            presenter.getActiveView().onPhotoIdsReturned(response.getIds());
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().onUploadFailed(networkResponse);
        }
    }
}
