/*
 * Continuation of the intro photo upload: on failure it dismisses the fragment's loading dialog
 * and shows a toast; on success it inserts the uploaded photos into the intro when results exist,
 * then starts the cover photo upload with the same token.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.network.upload.UploadCompletionListener;

import java.util.List;

class UploadCompletedListener implements UploadCompletionListener {
    final PublishFragment fragment;
    /**
     * keyList and photoList are handed unchanged to insertIntroPhotos together with the upload
     * results.
     */
    final List keyList;
    final String uploadToken;
    final List photoList;

    UploadCompletedListener(PublishFragment fragment, List photoList, List keyList, String uploadToken) {
        this.fragment = fragment;
        this.photoList = photoList;
        this.keyList = keyList;
        this.uploadToken = uploadToken;
    }

    // on failure show an error, otherwise insert the uploaded photos and continue with the upload token
    @Override
    public void onUploadCompleted(List<String> results, boolean failed) {
        if (failed) {
            fragment.loadingDialog.dismiss();
            ToastUtil.show(fragment.getContext(), R.string.fail_upload_image, 0);
        } else {
            // A null result list skips the insert but still moves on to the cover upload.
            if (results != null) {
                fragment.insertIntroPhotos(photoList, results, keyList);
            }
            fragment.uploadCoverPhotos(uploadToken);
        }
    }
}
