package com.jaltelin.baomingba.core.manage.gallery;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.qiniu.QiniuTokenResponse;

import java.util.List;

/**
 * Token step of a retry. On success it starts uploadAndDelete, which ends in deletePhotoRecords
 * instead of submitPhotos.
 */
class UploadTokenForRetryCallback extends ApiSubscriber {
    final EventGalleryPhotoListPresenter presenter;
    final String eventId;
    final List photoNames;

    UploadTokenForRetryCallback(EventGalleryPhotoListPresenter presenter, String eventId, List photoNames) {
        this.presenter = presenter;
        this.eventId = eventId;
        this.photoNames = photoNames;
    }

    @Override
    public void onSuccess(Object t) {
        handleUploadTokenRetry((QiniuTokenResponse) t);
    }

    public void handleUploadTokenRetry(QiniuTokenResponse response) {
        String uptoken = response.getUptoken();
        // A missing or zero-length token fails through onFail(null), so the view receives a null
        // response here too.
        if (uptoken != null && uptoken.length() > 0) {
            presenter.uploadAndDelete(eventId, photoNames, uptoken);
        } else {
            onFail(null);
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().onUploadFailed(networkResponse);
        }
    }
}
