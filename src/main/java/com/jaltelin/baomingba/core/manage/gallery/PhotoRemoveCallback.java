/*
 * Relays the result of a removeUserPhotos request through the same view methods as the delete
 * callback, onPhotosDeleted and onDeleteFailed, with the id list it was given.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

import java.util.List;

class PhotoRemoveCallback extends ApiSubscriber{
    final EventGalleryManagePhotoPresenter presenter;
    final List photoIds;

    PhotoRemoveCallback(EventGalleryManagePhotoPresenter presenter, List photoIds) {
        this.presenter = presenter;
        this.photoIds = photoIds;
    }

    @Override
    public void onSuccess(Object t) {
        handleRemoveSuccess((EmptyResponse) t);
    }

    public void handleRemoveSuccess(EmptyResponse response) {
        // Skipped when the view is inactive, so a late completion has no effect.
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
