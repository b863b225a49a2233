/*
 * Uploads the locally picked images of each sign-up form condition. doInBackground builds one
 * UploadTask per condition, posts each to the UI thread through UploadTaskRunnable, and blocks on
 * a latch sized to the condition count until every ImageUploadListener has counted down. The
 * listeners write the shared uploadFailed flag and uploadedUrls map. onPostExecute then reads
 * these to replace each condition's value with PhotoModel entries named after the uploaded items
 * and call onUploadSuccess, or to call onUploadFailure.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.app.Activity;
import android.os.AsyncTask;

import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.model.PhotoModel;
import com.jaltelin.baomingba.network.upload.UploadTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class ImageUploadTask extends AsyncTask<Void, Void, Void> {
    private List<ConditionModel> conditions;
    private String eventId;
    private Activity activity;
    private String folder;
    UploadResultListener callback;
    boolean uploadFailed;
    /**
     * Keyed by condition index; when no failure is flagged, onPostExecute expects an entry for
     * every index from 0 to size-1.
     */
    HashMap<Integer, List<String>> uploadedUrls = new HashMap<Integer, List<String>>();

    public ImageUploadTask(Activity context, List<ConditionModel> conditions, String eventId, String folder) {
        this.activity = context;
        this.conditions = conditions;
        this.eventId = eventId;
        uploadFailed = false;
        this.folder = folder;
    }

    public void setCallback(UploadResultListener callback) {
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {

        final int total = conditions.size();
        // With no conditions the count is zero and await returns at once, so onPostExecute reports
        // success and changes nothing.
        final CountDownLatch latch = new CountDownLatch(total);

        for (int index = 0; index < conditions.size(); ++index) {
            ConditionModel condition = conditions.get(index);
            // Before the upload each condition's value holds the picked local paths.
            List<String> models = (List<String>) condition.getValue();

            UploadTask task = new UploadTask(models, folder, eventId, new ImageUploadListener(this, latch, index));

            activity.runOnUiThread(new UploadTaskRunnable(this, task));
        }

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (!uploadFailed) {
            if (callback != null) {
                for (int i = 0; i < conditions.size(); ++i) {
                    List<String> keys = uploadedUrls.get(i);
                    List<PhotoModel> photos = new ArrayList<PhotoModel>();
                    for (String key: keys) {
                        PhotoModel photo = new PhotoModel();
                        photo.setName(key);
                        photos.add(photo);
                    }
                    conditions.get(i).setValue(photos);
                }

                callback.onUploadSuccess();
            }
        } else {
            if (callback != null) {
                callback.onUploadFailure();
            }
        }
    }

}
