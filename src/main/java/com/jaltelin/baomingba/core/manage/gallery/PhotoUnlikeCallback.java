/*
 * Reports the outcome of an unlike request for one photo. It passes false as the likeAction flag
 * so the view's shared like handlers can tell it from a like.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class PhotoUnlikeCallback extends ApiSubscriber{
    final EventGalleryManagePhotoPresenter presenter;
    final int photoId;

    PhotoUnlikeCallback(EventGalleryManagePhotoPresenter presenter, int photoId){
        this.presenter = presenter;
        this.photoId = photoId;
    }

    @Override
    public void onSuccess(Object t) {
        handleUnlikeSuccess((EmptyResponse) t);
    }

    public void handleUnlikeSuccess(EmptyResponse response){
        // Delivered only while the view is active.
        if(presenter.isViewActive()){
            presenter.getActiveView().onLikeResult(false, photoId);
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse){
        if(presenter.isViewActive()){
            presenter.getActiveView().onLikeFailed(false, photoId, networkResponse);
        }
    }
}
