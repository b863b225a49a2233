/*
 * First step of adding photos to a user's wall: the upload-token response arrives here. A
 * non-empty token passes the event id, the photo names and the token on to uploadAndSubmitUser. An
 * empty token or a network failure ends the chain with onUploadFailed on the view, if one is
 * active.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.qiniu.QiniuTokenResponse;

import java.util.List;

/**
 * Token step of adding photos to a user's wall. On success it starts uploadAndSubmitUser, which
 * ends in submitUserPhotos instead of submitPhotos.
 */
class UploadTokenForUserCallback extends ApiSubscriber {
    final EventGalleryPhotoListPresenter presenter;
    final String eventId;
    /**
     * Raw List as received; its element type is not checked here, only handed on to
     * uploadAndSubmitUser.
     */
    final List photoNames;

    UploadTokenForUserCallback(EventGalleryPhotoListPresenter presenter, String eventId, List photoNames) {
        this.presenter = presenter;
        this.eventId = eventId;
        this.photoNames = photoNames;
    }

    @Override
    public void onSuccess(Object t) {
        // The subscriber is raw-typed, so the response is cast here; a reply of any other type
        // would throw ClassCastException.
        handleUploadTokenForUser((QiniuTokenResponse) t);
    }

    public void handleUploadTokenForUser(QiniuTokenResponse response) {
        String uptoken = response.getUptoken();
        // A missing or zero-length token fails through onFail(null), so the view receives a null
        // response here too.
        if (uptoken != null && uptoken.length() > 0) {
            presenter.uploadAndSubmitUser(eventId, photoNames, uptoken);
        } else {
            onFail(null);
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        // Shared by the network-failure path and the empty-token path; with no active view both
        // end silently.
        if (presenter.isViewActive()) {
            presenter.getActiveView().onUploadFailed(networkResponse);
        }
    }
}
