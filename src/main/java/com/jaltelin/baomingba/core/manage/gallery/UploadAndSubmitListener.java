/*
 * Bridges the upload step to the submit step when photos are added to an event.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import com.jaltelin.baomingba.network.upload.UploadCompletionListener;

import java.util.List;

class UploadAndSubmitListener implements UploadCompletionListener {
    final EventGalleryPhotoListPresenter presenter;
    final String eventId;

    UploadAndSubmitListener(EventGalleryPhotoListPresenter presenter, String eventId) {
        this.presenter = presenter;
        this.eventId = eventId;
    }

    @Override
    public void onUploadCompleted(List<String> list, boolean error) {
        // On error nothing is submitted, and the view gets onUploadFailed with a null response, so
        // its handler must accept null.
        if(error) {
            if (presenter.isViewActive()) {
                presenter.getActiveView().onUploadFailed(null);
            }
        }else {
            // Submits even if the view is inactive; the submit callback checks the view when the
            // result arrives.
            presenter.submitPhotos(eventId, list);
        }
    }
}
