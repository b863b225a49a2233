/*
 * Relays the result of a removeEventPhotos request to the manage view, carrying the same id list
 * on success and on failure.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

import java.util.List;

class PhotoDeleteCallback extends ApiSubscriber {
    final EventGalleryManagePhotoPresenter presenter;
    final List photoIds;

    PhotoDeleteCallback(EventGalleryManagePhotoPresenter presenter, List photoIds) {
        this.presenter = presenter;
        this.photoIds = photoIds;
    }

    @Override
    public void onSuccess(Object t) {
        // The cast relies on this callback only being subscribed to an EmptyResponse observable.
        // The response body is never read.
        handleDeleteSuccess((EmptyResponse) t);
    }

    public void handleDeleteSuccess(EmptyResponse response) {
        // When isViewActive is false the result is dropped, so an inactive view is never called.
        if (presenter.isViewActive()) {
            presenter.getActiveView().onPhotosDeleted(photoIds);
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().onDeleteFailed(photoIds, networkResponse);
        }
    }
}
