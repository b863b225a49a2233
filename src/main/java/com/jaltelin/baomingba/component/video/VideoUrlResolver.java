/*
 * Resolves a video link for the rich-text editor by sending the link as the url field of a JSON
 * body to the fetchVideoInfo service call. The request runs on RxJava's io scheduler and its
 * results are observed on the Android main thread, where VideoInfoCallback passes them to the
 * editor's callback.
 */
package com.jaltelin.baomingba.component.video;

import com.alibaba.fastjson.JSONObject;
import com.onegravity.rteditor.utils.VideoLinkCallback;
import com.onegravity.rteditor.utils.VideoLinkResolver;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Video Url Resolver
 *
 */

public class VideoUrlResolver implements VideoLinkResolver{

    @Override
    public void resolve(String url, final VideoLinkCallback callback) {
        JSONObject params=new JSONObject();
        params.put("url",url);

        HttpClient
            .getService()
            .fetchVideoInfo(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new VideoInfoCallback(this,callback)
            );
    }

}
