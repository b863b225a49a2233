/*
 * Finishes the image step of publishing. On error it dismisses the loading dialog and shows a
 * failure toast without submitting. Otherwise it merges the new image keys into the pending list,
 * rebuilds the event's photos from that list and submits the event.
 */
package com.jaltelin.baomingba.core.publish;

import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.model.PhotoModel;
import com.jaltelin.baomingba.network.upload.UploadCompletionListener;

import java.util.List;

class ImageUploadListener implements UploadCompletionListener {
    final PublishFragment fragment;
    final List pendingImages;

    ImageUploadListener(final PublishFragment fragment, final List pendingImages) {
        this.fragment = fragment;
        this.pendingImages = pendingImages;
    }

    @Override
    public void onUploadCompleted(List<String> newImages, boolean error) {
        if (error) {
            fragment.loadingDialog.dismiss();
            ToastUtil.show(fragment.getContext(), R.string.fail_upload_image, Toast.LENGTH_SHORT);
        } else {
            if (newImages != null) {
                // pendingImages is changed in place: keys held at construction come first and new
                // ones are appended. A null list skips the photo update but still submits.
                pendingImages.addAll(newImages);
                List<PhotoModel> photoModels = PhotoModel.patchFromKeys(pendingImages);
                fragment.eventModel.setPhotos(photoModels);
            }
            fragment.submitEvent();
        }
    }
}
