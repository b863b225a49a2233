/*
 * Callbacks from the photo pager to its host: a click, a delete or like toggle on one photo, and a
 * save-or-share request.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import com.jaltelin.baomingba.model.EventGalleryPhotoModel;

public interface PhotoActionListener{
    void onPhotoClick(EventGalleryPhotoModel photoModel);
    void onPhotoDelete(EventGalleryPhotoModel photoModel);
    void onPhotoChecked(EventGalleryPhotoModel photoModel, boolean isAdding);
    void requestSavePhoto(boolean isShare);
}
