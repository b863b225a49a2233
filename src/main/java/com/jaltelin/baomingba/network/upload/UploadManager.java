package com.jaltelin.baomingba.network.upload;

import com.jaltelin.baomingba.network.errors.MessageSink;
import com.jaltelin.baomingba.utils.ImageUtils2;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Upload manager
 */
public class UploadManager {

    /**
     * Created once, inside the synchronized getInstance().
     */
    private static UploadManager instance;

    com.qiniu.android.storage.UploadManager uploader;

    /**
     * Maps a local file path to the string reported on a successful upload. All UploadTask
     * instances share it through the singleton.
     */
    public ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

    private UploadManager() {

    }

    private void initUploader() {
        uploader = new com.qiniu.android.storage.UploadManager();
    }

    /**
     * Synchronized, so only one instance and one uploader are ever built. The uploader exists
     * before the instance is returned.
     */
    public static synchronized UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
            instance.initUploader();
        }
        return instance;
    }

    public String getCached(String key) {
        return cache.get(key);
    }

    public void putCached(String key, String url) {
        cache.put(key, url);
    }

    public void upload(String filePath, String uploadKey, String uploadToken, MessageSink notificationListener) {
        // The uploaded file is the output of compressImageFile, not filePath itself.
        String actualPath = ImageUtils2.compressImageFile(filePath, 1024, 0, true);
        uploader.put(actualPath, uploadKey, uploadToken, new UploadResponseHandler(notificationListener), null);
    }

}
