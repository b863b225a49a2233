/*
 * Last step of the upload chain for a user's photo wall. When the upload layer reports completion,
 * an error goes to the view as a failed upload. A success hands the uploaded names, with the event
 * id kept from construction, to submitUserPhotos.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import com.jaltelin.baomingba.network.upload.UploadCompletionListener;

import java.util.List;

/**
 * Works like UploadAndSubmitListener, but on success the uploaded names go to submitUserPhotos.
 * An error reports onUploadFailed(null).
 */
class UploadAndSubmitUserListener implements UploadCompletionListener {
    final EventGalleryPhotoListPresenter presenter;
    final String eventId;

    UploadAndSubmitUserListener(EventGalleryPhotoListPresenter presenter, String eventId) {
        this.presenter = presenter;
        this.eventId = eventId;
    }

    @Override
    public void onUploadCompleted(List<String> list, boolean error) {
        // When error is true the list is never looked at, so a partly uploaded batch is not
        // submitted.
        if (error) {
            if (presenter.isViewActive()) {
                presenter.getActiveView().onUploadFailed(null);
            }
        } else {
            // No view check is made here; the check for an active view happens later, in the
            // submit callback.
            presenter.submitUserPhotos(eventId, list);
        }
    }
}
