/*
 * Listener for the end of an image upload batch in SignupActivity2, the last step before the form
 * is submitted.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.widget.Toast;

import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.model.PhotoModel;
import com.jaltelin.baomingba.network.upload.UploadCompletionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * End of the image upload of SignupActivity2. The uploaded names replace the local paths in the
 * condition, then the form is submitted; a failed upload stops the submit.
 */
class UploadCallback implements UploadCompletionListener {
    final SignupActivity2 activity;
    final ConditionModel condition;

    UploadCallback(SignupActivity2 activity, ConditionModel condition) {
        this.activity = activity;
        this.condition = condition;
    }

    @Override
    public void onUploadCompleted(List<String> results, boolean failed) {
        // A null result list is treated like a failure, so the loop below never sees null.
        if (failed || results == null) {
            activity.loadingDialog.dismiss();
            Toast.makeText(activity, "图片上传失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each uploaded name becomes one photo model, in the same order; for example, two names
        // give two PhotoModel entries with only the name set.
        List<PhotoModel> photos = new ArrayList<PhotoModel>();
        for (String name : results) {
            PhotoModel photo = new PhotoModel();
            photo.setName(name);
            photos.add(photo);
        }
        // The condition's value changes type here, from path strings to PhotoModel objects, so
        // submitForm sends the uploaded names instead of local paths.
        condition.setValue(photos);
        // Only this path calls submitForm; the failure branch closes the dialog and leaves the
        // form unsent.
        activity.submitForm();
    }
}
