package com.jaltelin.baomingba.component.video;

import com.alibaba.fastjson.JSONObject;
import com.onegravity.rteditor.utils.c;
import com.onegravity.rteditor.utils.d;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Video Url Resolver
 *
 */

public class VideoUrlResolver implements d{

    @Override
    public void a(String url, final c callback) {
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
