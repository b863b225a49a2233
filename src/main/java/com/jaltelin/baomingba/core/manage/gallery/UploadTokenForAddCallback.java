/*
 * Handles the upload-token response that starts adding photos to an event. It keeps the event id
 * and photo names until the token arrives.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.qiniu.QiniuTokenResponse;

import java.util.List;

class UploadTokenForAddCallback extends ApiSubscriber{
    final EventGalleryPhotoListPresenter presenter;
    final String eventId;
    final List photoNames;

    UploadTokenForAddCallback(EventGalleryPhotoListPresenter presenter, String eventId, List photoNames){
        this.presenter = presenter;
        this.eventId = eventId;
        this.photoNames = photoNames;
    }

    @Override
    public void onSuccess(Object t) {
        handleUploadToken((QiniuTokenResponse) t);
    }

    public void handleUploadToken(QiniuTokenResponse response){
        String uptoken = response.getUptoken();
        // A null or empty token counts as failure. onFail(null) runs, so the view sees
        // onUploadFailed with a null response and no upload starts.
        if (uptoken != null && uptoken.length() > 0) {
            // The stored photo names go to the upload task together with the token.
            presenter.uploadAndSubmit(eventId, photoNames, uptoken);
        } else {
            onFail(null);
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse){
        if (presenter.isViewActive()) {
            presenter.getActiveView().onUploadFailed(networkResponse);
        }
    }
}
