/*
 * Ends the add-photos chain. After the uploaded names are submitted, it passes the ids from the
 * response to onPhotoIdsReturned, or reports onUploadFailed.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventGalleryUploadPhotosResponse;

class PhotoSubmitCallback extends ApiSubscriber{
    final EventGalleryPhotoListPresenter presenter;

    PhotoSubmitCallback(EventGalleryPhotoListPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(Object t) {
        handleSubmitResult((EventGalleryUploadPhotosResponse) t);
    }

    public void handleSubmitResult(EventGalleryUploadPhotosResponse response) {
        if (presenter.isViewActive()) {
            // The response's id list is handed over as is, without the copy the page callbacks
            // make.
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
