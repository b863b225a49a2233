/*
 * Turns the response to a first-page gallery request into onFirstPageLoaded, or into onLoadFailed
 * when the request fails.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventGalleryResponse;

class PhotoListFirstPageCallback extends ApiSubscriber{
    final EventGalleryPhotoListPresenter presenter;

    PhotoListFirstPageCallback(EventGalleryPhotoListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object t) {
        handleFirstPage((EventGalleryResponse) t);
    }

    public void handleFirstPage(EventGalleryResponse response) {
        // loadMore is true only for a full page. With pageSize 20, a page of 20 photos sets it,
        // while 19 photos or a null list leave it false.
        boolean loadMore = false;
        if (null != response.getPhotos() && response.getPhotos().size() >= presenter.pageSize) {
            loadMore = true;
        }
        if (presenter.isViewActive()) {
            // copyPhotos turns a null photo list into an empty one, so the view always receives a
            // list.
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
