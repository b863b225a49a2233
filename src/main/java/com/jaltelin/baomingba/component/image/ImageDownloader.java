/*
 * Downloads a URL to a file through one lazily created singleton that shares a single
 * OkHttpClient. A URL that HttpUrl cannot parse fails at once on the caller's thread; otherwise
 * the request is enqueued and DownloadCallback reports the outcome later from OkHttp's background
 * thread.
 */
package com.jaltelin.baomingba.component.image;

import java.io.File;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ImageDownloader {
    private static ImageDownloader instance;
    private ImageDownloader(){

    }
    /**
     * Synchronized so two threads making the first call cannot create two instances.
     */
    public synchronized static ImageDownloader getInstance(){
        if(instance==null){
            instance=new ImageDownloader();
        }
        return  instance;
    }

    private OkHttpClient client=new OkHttpClient();

    public void download(String url,final File target,final DownloadListener listener){
        HttpUrl httpUrl=HttpUrl.parse(url);
        if(httpUrl==null){
            if(listener!=null){
                listener.onFailure();
            }
            return;
        }
        Request request=new Request.Builder().url(httpUrl).build();
        Call call=client.newCall(request);
        call.enqueue(new DownloadCallback(this,listener,target));
    }
}
