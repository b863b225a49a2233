/*
 * Turns the video info response requested by VideoUrlResolver into an RTHttpVideo for the editor's
 * VideoLinkCallback. A response without video info and a failed request both go to onFailure;
 * otherwise the source URL, thumbnail and embedded URL become the video's title, poster and URL,
 * and onResolved is called. A null callback drops the result.
 */
package com.jaltelin.baomingba.component.video;

import com.onegravity.rteditor.utils.RTHttpVideo;
import com.onegravity.rteditor.utils.VideoLinkCallback;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.publish.VideoInfoResponse;

class VideoInfoCallback extends ApiSubscriber {
    final VideoUrlResolver resolver;
    final VideoLinkCallback callback;

    VideoInfoCallback(VideoUrlResolver resolver, VideoLinkCallback callback) {
        this.resolver = resolver;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object response) {
        // The response object is cast to VideoInfoResponse; any other type throws
        // ClassCastException.
        handleResponse((VideoInfoResponse) response);
    }

    public void handleResponse(VideoInfoResponse response) {
        RTHttpVideo video = new RTHttpVideo();

        VideoInfoResponse.VideoInfo videoInfo = response.getVideoinfo();

        if (videoInfo == null) {
            if (callback != null) {
                callback.onFailure("");
            }

            return;
        }

        video.setTitle(videoInfo.getSourceURL());
        video.setPoster(videoInfo.getThumbnail());
        video.setUrl(videoInfo.getEmbeddedURL());

        if (callback != null) {
            callback.onResolved(video);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (callback != null) {
            callback.onFailure("");
        }
    }
}
