package com.jaltelin.baomingba.core.manage.gallery;

import com.jaltelin.baomingba.network.upload.UploadCompletionListener;

import java.util.List;

/**
 * Works like UploadAndSubmitListener, but on success the uploaded names go to deletePhotoRecords.
 * An error reports onUploadFailed(null).
 */
class UploadAndDeleteListener implements UploadCompletionListener {
    final EventGalleryPhotoListPresenter presenter;
    final String eventId;

    UploadAndDeleteListener(EventGalleryPhotoListPresenter presenter, String eventId) {
        this.presenter = presenter;
        this.eventId = eventId;
    }

    @Override
    public void onUploadCompleted(List<String> list, boolean error) {
        if (error) {
            if (presenter.isViewActive()) {
                presenter.getActiveView().onUploadFailed(null);
            }
        } else {
            presenter.deletePhotoRecords(eventId, list);
        }
    }
}
