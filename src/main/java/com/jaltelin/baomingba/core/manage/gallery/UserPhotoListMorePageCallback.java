/*
 * Handles a later page of a user's photo wall with the same cast and full-page rule as the first
 * page. The result is passed through onMorePageLoaded instead, and failure is reported through
 * onMoreLoadFailed, both only while the view is active.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventGalleryResponse;

/**
 * Handles loadUserMorePage. Its output matches PhotoListMorePageCallback, so the view cannot tell
 * later pages of a user's wall from those of an event's.
 */
class UserPhotoListMorePageCallback extends ApiSubscriber{
    final EventGalleryPhotoListPresenter presenter;

    UserPhotoListMorePageCallback(EventGalleryPhotoListPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object t) {
        handleUserMorePage((EventGalleryResponse) t);
    }

    public void handleUserMorePage(EventGalleryResponse response) {
        boolean loadMore=false;
        // The full-page rule is the same: 20 or more photos set loadMore; null or fewer leave it
        // false.
        if(null != response.getPhotos() && response.getPhotos().size() >= presenter.pageSize){
            loadMore = true;
        }
        if (presenter.isViewActive()) {
            // Prefix, upload permission and total count are passed with every page, not only with
            // the first.
            presenter.getActiveView().onMorePageLoaded((presenter.copyPhotos(response.getPhotos())), response.getPhotoPrefix(), loadMore, response.isUploadPrevilege(), response.getPhotoCount());
        }
    }
    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewActive()) {
            // Uses the load-more failure path rather than onLoadFailed, which keeps a failed extra
            // page apart from a failed first load.
            presenter.getActiveView().onMoreLoadFailed(networkResponse);
        }
    }
}
