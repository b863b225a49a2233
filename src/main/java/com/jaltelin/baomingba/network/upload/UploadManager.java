/*
 * Holds one lazily built Qiniu uploader and a map from local file paths to strings of files
 * already uploaded. getInstance builds the instance and its uploader under the class lock; upload
 * compresses the image and hands it over with a callback reporting to a MessageSink; reset
 * discards both uploader and map.
 */
package com.jaltelin.baomingba.network.upload;

import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.core.debug.data.ContactInfo;
import com.jaltelin.baomingba.data.session.DebugConfigStore;
import com.jaltelin.baomingba.network.errors.MessageSink;
import com.jaltelin.baomingba.utils.ImageUtils;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Upload manager
 */
public class UploadManager {

    private static UploadManager instance;

    com.qiniu.android.storage.UploadManager uploader;

    /**
     * Lives only as long as the instance, so after reset the next instance starts with an empty
     * map.
     */
    public ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

    private UploadManager() {

    }

    private void initUploader() {
        // 调试页保存的自定义服务器（host 在 phone，端口在 email）也接收上传，其余服务器上传到七牛
        ContactInfo server = DebugConfigStore.getInstance(BMBApplication.getInstance()).getServerSettings();
        if (server != null && server.isChecked()) {
            ServiceAddress up = new ServiceAddress("http://" + server.getPhone() + ":" + server.getEmail());
            uploader = new com.qiniu.android.storage.UploadManager(new Configuration.Builder().zone(new Zone(up, up)).build());
        } else {
            uploader = new com.qiniu.android.storage.UploadManager();
        }
    }

    /**
     * Drops the shared instance, so the next upload builds an uploader with the current server
     * setting (as HttpClient.reset does).
     */
    public static synchronized void reset() {
        instance = null;
    }

    public static synchronized UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
            // Both steps run inside the lock, so other callers wait until the uploader is built.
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
        // The compressed file's path, not filePath, is what gets uploaded.
        String actualPath = ImageUtils.compressImageFile(filePath, 1024, 0, true);
        uploader.put(actualPath, uploadKey, uploadToken, new UploadResponseHandler(notificationListener), null);
    }

}
