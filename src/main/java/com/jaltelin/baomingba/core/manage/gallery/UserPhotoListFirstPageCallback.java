/*
 * Turns the first page of a user's photo wall into a view update. The raw response is cast, and
 * the page counts as having more when it holds at least the presenter's pageSize photos. The
 * copied photos, prefix, upload permission and total count then go to onFirstPageLoaded.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventGalleryResponse;

/**
 * Handles loadUserFirstPage. It replaces the list through onFirstPageLoaded and reports failure
 * through onLoadFailed, just as a first load does.
 */
class UserPhotoListFirstPageCallback extends ApiSubscriber {
    final EventGalleryPhotoListPresenter presenter;

    UserPhotoListFirstPageCallback(EventGalleryPhotoListPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object t) {
        handleUserFirstPage((EventGalleryResponse) t);
    }
    public void handleUserFirstPage(EventGalleryResponse response) {
        boolean loadMore = false;
        // The full-page rule is the same as for a first load: 20 or more photos set loadMore; null
        // or fewer leave it false.
        if(null != response.getPhotos() && response.getPhotos().size() >= presenter.pageSize){
            loadMore = true;
        }
        if (presenter.isViewActive()) {
            // Photos pass through copyPhotos before reaching the view; getPhotos is read again
            // here, so a null list reaches copyPhotos unchanged.
            presenter.getActiveView().onFirstPageLoaded((presenter.copyPhotos(response.getPhotos())), response.getPhotoPrefix(), loadMore, response.isUploadPrevilege(), response.getPhotoCount());
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().onLoadFailed(networkResponse);
        }
    }
}
