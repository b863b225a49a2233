/*
 * Delivers a later page of gallery photos to onMorePageLoaded, or calls onMoreLoadFailed on
 * failure. It uses the same full-page test as the first-page callback.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventGalleryResponse;

class PhotoListMorePageCallback extends ApiSubscriber{
    final EventGalleryPhotoListPresenter presenter;

    PhotoListMorePageCallback(EventGalleryPhotoListPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(Object t) {
        handleMorePage((EventGalleryResponse) t);
    }

    public void handleMorePage(EventGalleryResponse response) {
        // A short page, such as 12 of 20, or a missing list leaves loadMore false, which signals
        // the view to stop paging.
        boolean loadMore = false;
        if(null != response.getPhotos() && response.getPhotos().size() >= presenter.pageSize){
            loadMore = true;
        }
        if (presenter.isViewActive()) {
            // Prefix, upload flag and photo count are taken from this response, so the view gets
            // fresh values with every page.
            presenter.getActiveView().onMorePageLoaded(presenter.copyPhotos(response.getPhotos()), response.getPhotoPrefix(), loadMore, response.isUploadPrevilege(), response.getPhotoCount());
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().onMoreLoadFailed(networkResponse);
        }
    }
}
