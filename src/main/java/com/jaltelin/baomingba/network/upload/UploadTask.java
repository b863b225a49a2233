/*
 * Uploads a list of local files on a background thread and returns one result string per input
 * path, in input order. Cached paths are not uploaded again; the rest start together and the
 * thread waits on a CountDownLatch until each FileUploadHandler reports, then the listener gets
 * the list and failed flag on the main thread.
 */
package com.jaltelin.baomingba.network.upload;

import android.os.AsyncTask;

import com.jaltelin.baomingba.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Upload task
 */
public class UploadTask extends AsyncTask <Void, Integer, List<String>> {

    List<String> keys;

    String folder;

    String uploadToken;

    UploadCompletionListener listener;

    UploadManager manager;

    boolean failed;

    public UploadTask(List<String> keyList, String dir, String token, UploadCompletionListener l) {
        keys = keyList;
        folder = dir;
        uploadToken = token;
        listener = l;
        manager = UploadManager.getInstance();
        failed = false;
    }

    /**
     * Upload all files
     */
    protected List<String> uploadAll(Void... params) {
        if (keys == null || keys.size() == 0) {
            // A null or empty list gives the listener null results with failed false.
            return null;
        }

        HashMap<String, String> resultMap = new HashMap<>();
        List<String> uploadList = new ArrayList<>();
        for (String key : keys) {
            if (key == null) {
                continue;
            }
            // Duplicates and nulls are skipped here but still appear in the output, which walks
            // the original keys.
            if (resultMap.containsKey(key)) {
                continue;
            }
            String strMapping = manager.getCached(key);
            resultMap.put(key, strMapping);
            if (StringUtil.isBlank(strMapping)) {
                uploadList.add(key);
            }
        }

        // One count per started upload; with every path cached the count is 0 and await returns at
        // once.
        CountDownLatch latch = new CountDownLatch(uploadList.size());

        int index = 0;
        for (String key : uploadList) {
            String uploadKey = buildRemotePath(key, index);
            index++;
            manager.upload(key, uploadKey, uploadToken, new FileUploadHandler(UploadTask.this, latch, resultMap, key));
        }

        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            failed = true;
        }

        List<String> resultList = new ArrayList<>();
        // Example: keys [a.jpg, b.jpg, a.jpg] with a.jpg cached upload only b.jpg and return
        // [cachedA, resultB, cachedA]; a failed upload leaves its slot null or blank.
        for (int i = 0; i < keys.size(); i++) {
            resultList.add(resultMap.get(keys.get(i)));
        }

        return resultList;
    }

    protected void notifyCompleted(List<String> result) {
        if (listener != null) {
            listener.onUploadCompleted(result, failed);
        }
    }

    public String buildRemotePath(String originPath, int index) {
        long timestamp = new Date().getTime();
        // originPath must contain a '.': with none, lastIndexOf is -1 and substring throws.
        String suffix = originPath.substring(originPath.lastIndexOf("."));
        // Example: folder img/, time 1000 and index 2 give android/img/10002.jpg.
        String uploadKey = "android/" + folder + timestamp + index + suffix;
        return uploadKey;
    }

    @Override
    protected List<String> doInBackground(Void... params) {
        return uploadAll(params);
    }

    @Override
    protected void onPostExecute(List<String> strings) {
        notifyCompleted(strings);
    }
}
