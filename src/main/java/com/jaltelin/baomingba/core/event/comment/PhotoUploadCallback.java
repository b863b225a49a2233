/*
 * Continues a comment submission after the photo upload: a failure tells the active view and
 * stops, otherwise each returned key becomes a PhotoModel name on the presenter's form and the
 * comment is posted.
 */
package com.jaltelin.baomingba.core.event.comment;

import com.jaltelin.baomingba.model.PhotoModel;
import com.jaltelin.baomingba.network.upload.UploadCompletionListener;

import java.util.ArrayList;
import java.util.List;

class PhotoUploadCallback implements UploadCompletionListener {
    final CommentSubmitPresenter presenter;

    PhotoUploadCallback(CommentSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onUploadCompleted(List<String> keys, boolean hasFailed) {
        if (hasFailed) {// if photo upload not success,return directly.
            if (presenter.isViewActive()) {
                presenter.getActiveView().onPhotoUploadFailed();
            }
            return;
        }
        List<PhotoModel> list = new ArrayList<>();
        for (String name : keys) {
            PhotoModel photo = new PhotoModel();
            photo.setName(name);
            list.add(photo);
        }
        // Photos have to be on the form before postComment, which sends the form as it stands.
        presenter.form.setPhotos(list);
        presenter.postComment();
    }
}
