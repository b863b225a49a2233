/*
 * Reports the outcome of a like request for one photo. It passes true as the likeAction flag to
 * both view methods so the view can tell it from an unlike.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class PhotoLikeCallback extends ApiSubscriber{
    final EventGalleryManagePhotoPresenter presenter;
    final int photoId;

    PhotoLikeCallback(EventGalleryManagePhotoPresenter presenter, int photoId){
        this.presenter = presenter;
        this.photoId = photoId;
    }

    @Override
    public void onSuccess(Object t) {
        handleLikeSuccess((EmptyResponse) t);
    }

    public void handleLikeSuccess(EmptyResponse response){
        // Delivered only while the view is active; otherwise the result is discarded.
        if(presenter.isViewActive()){
            presenter.getActiveView().onLikeResult(true, photoId);
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse){
        if(presenter.isViewActive()){
            presenter.getActiveView().onLikeFailed(true, photoId, networkResponse);
        }
    }
}
